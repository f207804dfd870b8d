package grafos;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

/**
 * Nodo de un grafo: un nombre y la posicion de la esquina superior izquierda del circulo de 12
 * pixeles con que se dibuja.
 */
public class Nodo {

	private String nombre;
	private Point pos;

	public Nodo(String nombreN, Point posN) {
		nombre = nombreN;
		pos = posN;
	}

	public String getNombre() {
		return nombre;
	}

	public void setNombre(String nombreN) {
		nombre = nombreN;
	}

	public Point getPos() {
		return pos;
	}

	public void setPos(Point posN) {
		pos = posN;
	}

	// Pinta el circulo del nodo con su nombre al lado
	public void pintarNodo(Graphics g) {
		pintarNodoRelleno(g, Color.white);
	}

	// Pinta el nodo relleno del color recibido
	public void pintarNodoRelleno(Graphics g, Color color) {
		g.setColor(color);
		g.fillOval(pos.x, pos.y, 12, 12);
		g.setColor(Color.black);
		g.drawOval(pos.x, pos.y, 12, 12);
		g.drawString(nombre, pos.x + 14, pos.y);
	}
}
