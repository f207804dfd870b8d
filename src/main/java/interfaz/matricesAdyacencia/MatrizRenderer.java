package interfaz.matricesAdyacencia;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Pinta las celdas de la matriz: los nombres de la primera columna en negrita.
 */
public class MatrizRenderer extends DefaultTableCellRenderer {

	public Component getTableCellRendererComponent(JTable tabla, Object valor, boolean seleccionada,
			boolean foco, int fila, int columna) {
		super.getTableCellRendererComponent(tabla, valor, seleccionada, foco, fila, columna);
		if (columna == 0) setFont(getFont().deriveFont(Font.BOLD));
		return this;
	}
}
