package interfaz;

import grafos.Arista;
import grafos.Grafo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

import javax.swing.JPanel;

/**
 * Vista de un grafo: lo pinta y escribe el peso de cada arista en su punto medio. Empieza con un
 * grafo vacio.
 */
public class PanelGrafos extends JPanel {

	private Grafo grafo = new Grafo();

	public void setGrafo(Grafo G) {
		grafo = G;
	}

	public Grafo getGrafo() {
		return grafo;
	}

	public void paintComponent(Graphics g) {
		super.paintComponent(g);
		grafo.pintarGrafo(g);
		g.setColor(Color.blue);
		for (int i = 0; i < grafo.aristas.size(); i++) {
			Arista a = (Arista) grafo.aristas.get(i);
			Point p1 = grafo.getNodoByIndex(a.getCabeza()).getPos();
			Point p2 = grafo.getNodoByIndex(a.getCola()).getPos();
			g.drawString(String.valueOf(a.getPeso()), (p1.x + p2.x) / 2 + 6, (p1.y + p2.y) / 2 + 6);
		}
		g.setColor(Color.black);
	}
}
