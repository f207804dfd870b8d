package tormetro;

import grafos.Grafo;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * 
 * Clase que contiene el area donde se pintará el grafo, el grafo inicialmente no tiene ningun punto ni ninguna arista, sino que es un grafo vacío
 * en esta clase usamos dos metodos principales usados, uno coge el grafo y lo pinta, y si lo llamas con un grafo nuevo, lo cambia.
 */

class ZonaCoordenadasMuda extends JPanel{
	private static final long serialVersionUID = 1L;
	
	Grafo gr= new Grafo();
	
	public ZonaCoordenadasMuda() 
	{
		setBorder(BorderFactory.createLineBorder(Color.black));
	}
	// obtener grafo
	public Grafo getGrafo(){
		return gr;
	}
	/**
	 * metodo para sustituir el grafo anterior y pintar el nuevo grafo
	 * @param graf
	 */
	public void setGrafo(Grafo graf){
		// graf must not be null, since paintComponent calls pintarGrafo on it without a check.
		gr=graf;
		repaint();
	}

	/**
	 * metodo para poder borrar el grafo y dejar la zona con un grafo vacío
	 */
	public void borrarGrafo(){
		if (gr==null) return;
		gr=new Grafo();
		repaint();	
	}

	
	// Pintamos el grafo
	public void paintComponent(Graphics g) {
		// Clearing the background first keeps edges from a replaced or erased graph from staying
		// on screen.
		super.paintComponent(g);
		gr.pintarGrafo(g);

	}
	
}
