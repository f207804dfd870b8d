package tormetro;

import grafos.Grafo;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * 
 * Esta clase es como la clase {@link ZonaCoordenadasMuda}, pero este se usa principalmente para la zona de dibujo en donde se puede editar los puntos que son el grafo, y conectarlos
 * entre si para poder hacer un grafo. Al igual que en la otra clase, tiene un grafo que por defecto es vacío, y puede ser borrado.
 */

public class ZonaDibujo extends JPanel {

	private static final long serialVersionUID = 1L;

	Grafo gr = new Grafo();

	public ZonaDibujo() {
		setBorder(BorderFactory.createLineBorder(Color.black));
	}
	
	
	/**
	 * Borrar grafo.
	 */

	public void borrarGrafo() {

		if (gr == null) {
			return;
		}
		gr = new Grafo();

		repaint();

	}

	/**
	 * Sustituye el grafo de la zona de dibujo y lo vuelve a pintar
	 * @param _g
	 */
	public void setGrafoZDibujo(Grafo _g) {

		// _g must not be null, since paintComponent draws through it without a check.
		this.gr = _g;

		repaint();

	}

	// Pintamos el grafo
	public void paintComponent(Graphics g) {
		// The background is cleared before drawing so a replaced or erased graph leaves no trace.
		super.paintComponent(g);

		gr.pintarGrafo(g);

	}

}
