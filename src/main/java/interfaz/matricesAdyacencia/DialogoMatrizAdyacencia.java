package interfaz.matricesAdyacencia;

import grafos.Arista;
import grafos.Grafo;

import interfaz.BotonImagen;
import interfaz.DialogoAyuda;
import interfaz.DialogoDibujoGrafos;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JScrollPane;
import javax.swing.JToolBar;

/**
 * Dialogo modal con la matriz de pesos del grafo. Al cerrarlo los pesos pasan al grafo y este
 * vuelve al dialogo de dibujo.
 */
public class DialogoMatrizAdyacencia extends JDialog implements ActionListener {

	private DialogoDibujoGrafos dialogo;
	private Grafo grafo;
	private MatrizTabla tabla;

	public DialogoMatrizAdyacencia(DialogoDibujoGrafos dialogoN, Grafo G) {
		super(dialogoN, "Matriz de pesos", true);
		dialogo = dialogoN;
		grafo = G;
		tabla = new MatrizTabla(G);

		BotonImagen ayuda = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/ayuda.gif")),
				"ayuda",
				"Ayuda sobre la matriz de pesos");
		ayuda.addActionListener(this);
		JToolBar barra = new JToolBar();
		barra.setFloatable(false);
		barra.add(ayuda);

		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(barra, BorderLayout.NORTH);
		getContentPane().add(new JScrollPane(tabla), BorderLayout.CENTER);

		// Al cerrar se guarda tambien la celda que se estuviera editando
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				if (tabla.isEditing()) tabla.getCellEditor().stopCellEditing();
				escribirPesos((MatrizTablaModel) tabla.getModel(), grafo);
				dialogo.setGrafo(grafo);
			}
		});

		// La vista se ajusta a la tabla entera, hasta un maximo de 800x500
		Dimension d = tabla.getPreferredSize();
		tabla.setPreferredScrollableViewportSize(new Dimension(Math.min(d.width, 800), Math.min(d.height, 500)));
		pack();
		setLocationRelativeTo(dialogoN);
		setVisible(true);
	}

	public void actionPerformed(ActionEvent evento) {
		if (evento.getActionCommand() == "ayuda") {
			new DialogoAyuda(DialogoAyuda.MATRIZ_PESOS);
		}
	}

	/**
	 * Pasa los pesos de la matriz al grafo: un 0 borra la arista, un peso donde no habia arista la
	 * crea y si la habia le cambia el peso.
	 */
	static void escribirPesos(MatrizTablaModel modelo, Grafo G) {
		for (int i = 0; i < G.getNodos().size(); i++) {
			for (int j = i + 1; j < G.getNodos().size(); j++) {
				double peso = modelo.getPeso(i, j);
				Arista a = G.getAristaByNodosIndex(i, j);
				if (peso == 0) {
					G.borrarAristabyNodosIndex(i, j);
				} else if (a == null) {
					Arista nueva = new Arista(i, j);
					nueva.setPeso(peso);
					G.insertarArista(nueva);
				} else {
					a.setPeso(peso);
				}
			}
		}
	}
}
