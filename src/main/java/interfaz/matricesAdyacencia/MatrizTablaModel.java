package interfaz.matricesAdyacencia;

import javax.swing.table.AbstractTableModel;

/**
 * Modelo de la matriz de pesos: la primera columna lleva el nombre del nodo de cada fila y las
 * demas los pesos. Como el grafo es no dirigido, cambiar (x,y) cambia tambien (y,x).
 */
public class MatrizTablaModel extends AbstractTableModel {

	private String[] nombres;
	private Object[][] cuerpo;

	public MatrizTablaModel(String[] nombres, Object[][] cuerpo) {
		this.nombres = nombres;
		this.cuerpo = cuerpo;
	}

	public int getRowCount() {
		return nombres.length;
	}

	public int getColumnCount() {
		return nombres.length + 1;
	}

	public String getColumnName(int columna) {
		if (columna == 0) return "";
		return nombres[columna - 1];
	}

	// Todas las celdas como texto, para que las pinte el MatrizRenderer y se editen como texto
	public Class<?> getColumnClass(int columna) {
		return String.class;
	}

	public Object getValueAt(int fila, int columna) {
		if (columna == 0) return nombres[fila];
		return cuerpo[fila][columna - 1];
	}

	public boolean isCellEditable(int fila, int columna) {
		return columna != 0;
	}

	// Un valor que no es un numero se rechaza y la celda conserva el anterior
	public void setValueAt(Object valor, int fila, int columna) {
		double peso;
		try {
			peso = Double.parseDouble(valor.toString());
		} catch (NumberFormatException e) {
			return;
		}
		cuerpo[fila][columna - 1] = Double.valueOf(peso);
		cuerpo[columna - 1][fila] = Double.valueOf(peso);
		fireTableCellUpdated(fila, columna);
		fireTableCellUpdated(columna - 1, fila + 1);
	}

	// Peso entre los nodos de indices i y j (0 si no hay arista)
	public double getPeso(int i, int j) {
		return ((Double) cuerpo[i][j]).doubleValue();
	}
}
