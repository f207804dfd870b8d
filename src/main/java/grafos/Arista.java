package grafos;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Arista no dirigida entre dos nodos, guardados por su indice en el grafo, con un peso que al
 * crearla vale 1.
 */
public class Arista {

	private int cabeza, cola;
	private double peso;

	public Arista(int cabezaN, int colaN) {
		cabeza = cabezaN;
		cola = colaN;
		peso = 1;
	}

	public int getCabeza() {
		return cabeza;
	}

	public int getCola() {
		return cola;
	}

	public void setCabeza(int cabezaN) {
		cabeza = cabezaN;
	}

	public void setCola(int colaN) {
		cola = colaN;
	}

	public double getPeso() {
		return peso;
	}

	public void setPeso(double pesoN) {
		peso = pesoN;
	}

	public void pintarArista(Graphics g, Point posNodo1, Point posNodo2) {
		pintarArista(g, posNodo1, posNodo2, Color.black);
	}

	// Pinta la arista con el color recibido, de borde a borde de los dos nodos
	public void pintarArista(Graphics g, Point posNodo1, Point posNodo2, Color color) {
		g.setColor(color);
		double rumbo = Math.atan2(posNodo1.y - posNodo2.y, posNodo1.x - posNodo2.x);
		int x1 = (int) (posNodo1.x + 6 + 6 * Math.cos(rumbo - Math.PI));
		int y1 = (int) (posNodo1.y + 6 + 6 * Math.sin(rumbo - Math.PI));
		int x2 = (int) (posNodo2.x + 6 + 6 * Math.cos(rumbo));
		int y2 = (int) (posNodo2.y + 6 + 6 * Math.sin(rumbo));
		g.drawLine(x1, y1, x2, y2);
	}
}
