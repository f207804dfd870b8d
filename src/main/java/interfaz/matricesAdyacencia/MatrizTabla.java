package interfaz.matricesAdyacencia;

import grafos.Arista;
import grafos.Grafo;

import javax.swing.JTable;
import javax.swing.table.TableColumn;

/**
 * @brief Representa graficamente una matriz de adyacencia con una tabla
 */
public class MatrizTabla extends JTable {

	private Object[][] 			cuerpoMatriz;
	private String[] 			listaNodos;
	
	// CONTRUCTORES
	public MatrizTabla(Grafo G){
		super();
		
		// This is an n x n matrix, with n the node count, where row i and column j follow the
		// graph's node indices.
		this.cuerpoMatriz = new Double[G.getNodos().size()][G.getNodos().size()];
		this.listaNodos = new String[G.getNodos().size()];
		
		// Calculo de las matriz
		for (int i=0; i < G.getNodos().size(); i++){
			this.listaNodos[i] = G.getNodoByIndex(i).getNombre();
			for (int j = 0; j < G.getNodos().size(); j++) {
				Arista a = G.getAristaByNodosIndex(i, j);
				// A missing edge is stored as 0, so a zero-weight edge and no edge look the same.
				if (a == null) {
					cuerpoMatriz[i][j] = new Double (0); 
				} else {
					cuerpoMatriz[i][j] = new Double (a.getPeso()); 
				}
			}
		}
		
		// Construccion de la tabla
		this.setModel(new MatrizTablaModel(listaNodos, cuerpoMatriz));
		this.setDefaultRenderer(String.class, new MatrizRenderer());

		// Colocacion de las cabeceras
		this.getTableHeader().setVisible(true);

		// Ajuste de las columnas
		TableColumn column = null;
		for (int i = 0; i < this.getColumnCount(); i++) {
		    column = this.getColumnModel().getColumn(i);
		    column.setWidth(65);
		    column.setMinWidth(65);
		    column.setResizable(false);
		}
		// Auto-resize is off so the columns keep their fixed 65-pixel width instead of being
		// squeezed to fit the view.
		this.setAutoResizeMode(AUTO_RESIZE_OFF);
		
	}
	

}
