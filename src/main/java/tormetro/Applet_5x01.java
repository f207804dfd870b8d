/*
 * Classifies the graph drawn in the panel by the parity of its vertex degrees when Analizar is
 * pressed. All even degrees are reported as Eulerian, exactly two odd degrees as having an
 * Eulerian trail, and anything else as neither. The test runs on a clone of the drawn graph and
 * writes its verdict to the read-only text area. Limpiar Grafo only empties the drawing.
 */
package tormetro;

import grafos.Grafo;
import grafos.Nodo;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Applet_5x01 extends JApplet implements ActionListener {

	// zona grafo
			int iteracion = 0;
			ZonaCoordenadas zonaCoord = new ZonaCoordenadas();

	// botones
			JButton borrar = new JButton("Limpiar Grafo");
			JButton analizar = new JButton("Analizar");
			JTextArea resultados = new JTextArea();
			JScrollPane pane = new JScrollPane(resultados);
	
	
	public void init() {
		Container contentPane = getContentPane();
		creaZona(contentPane);
	} // fin init ()

	private void creaZona(Container contenedor) {

		contenedor.setLayout(new BoxLayout(contenedor, BoxLayout.X_AXIS));

				
		JPanel panel0 = new JPanel();
		panel0.setBackground(Color.white);
		panel0.setLayout(new BoxLayout(panel0, BoxLayout.Y_AXIS));
		panel0.add(zonaCoord);
		
		// panel_botones
		JPanel panel0_1 = new JPanel();
		panel0_1.setLayout(new BoxLayout(panel0_1, BoxLayout.X_AXIS));

			borrar.setAlignmentX(LEFT_ALIGNMENT);
			borrar.setActionCommand("Limpiar_grafo");
			borrar.addActionListener(this);
			borrar.setToolTipText("Elimina el grafo dibujado");
		
			analizar.setAlignmentX(RIGHT_ALIGNMENT);
			analizar.setActionCommand("Analizar_grafo");
			analizar.addActionListener(this);
			analizar.setToolTipText("Analiza el grafo");
			
			panel0_1.add(borrar);
			panel0_1.add(analizar);
			panel0.add(panel0_1);
		contenedor.add(panel0);


		JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));
		resultados.setEditable(false);
		panel1.add(pane);			
		contenedor.add(panel1);	
	} // fin creaZona()
	
	public boolean todos_pares(Grafo _grafo) {
		
		// Returns false at the first odd degree; with no nodes it returns true.
		for(int i=0; i<_grafo.nodos.size(); i++) {
			Nodo n = (Nodo)_grafo.nodos.get(i);
			int grado = _grafo.getGradoIndex(_grafo.getIndexByNodo(n));
			if(grado % 2 != 0) { 
				return false;
			}
		}
		return true;
	}
	
	public boolean dos_impares(Grafo _grafo) {
		// Counts every odd-degree vertex, so three or more odd vertices give false, just as none
		// does.
		int imp=0;
		for(int i=0; i<_grafo.nodos.size(); i++) {
			Nodo n = (Nodo)_grafo.nodos.get(i);
			int grado = _grafo.getGradoIndex(_grafo.getIndexByNodo(n));
			if(grado % 2 != 0) { imp++; }
		}
		
		if(imp == 2) { return true; }
		else { return false; }
	}
	
	public void analizar_grafo(Grafo g) {
		// A graph with no nodes or no edges prints nothing.
		if(g.nodos.size() == 0) return;
		if(g.aristas.size() == 0)   return;
		
		// The even test comes first, so dos_impares is reached only when at least one degree is
		// odd. Example: a triangle has degrees 2, 2, 2 and is reported Eulerian; the path A-B-C
		// has degrees 1, 2, 1, two of them odd, so it gets the trail verdict.
		if(todos_pares(g)) {
			resultados.append("** G euleriano <-> \n Todos los vertices del grafo tienen grado par \n\n");
			resultados.append("EL GRAFO ES EULERIANO\n");
			return;
		}
		
		if(dos_impares(g)) {
			
			resultados.append("** G tiene cadena euleriana <->  \n El numero de vertices de grado impar es exactamente 2 \n\n");
			resultados.append("EL GRAFO TIENE CADENA EULERIANA\n");
			return;
		}
		resultados.append("** EL GRAFO NO ES EULERIANO, Y NO TIENE CADENA EULERIANA\n");

	}
	
	public void actionPerformed(ActionEvent e) {
		if ("Limpiar_grafo".equals(e.getActionCommand())) {	
			zonaCoord.borrarGrafo();
		}
		if ("Analizar_grafo".equals(e.getActionCommand())) {
			// Earlier output is replaced before each analysis.
			resultados.setText("\n\n");	
			analizar_grafo(zonaCoord.getGrafo().clonar());
		}
	}
}
