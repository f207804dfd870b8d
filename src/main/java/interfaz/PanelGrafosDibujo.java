package interfaz;

import grafos.Arista;
import grafos.Grafo;
import grafos.Nodo;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.geom.Line2D;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

/**
 * Panel del dialogo de dibujo: con el raton se dibujan, mueven, renombran y borran nodos y se
 * dibujan, borran y pesan aristas, segun la operacion elegida en la botonera.
 */
public class PanelGrafosDibujo extends PanelGrafos implements MouseListener {

	// Distancia minima entre los centros de dos nodos
	private static final int SEPARACION = 20;
	// Distancia maxima del raton a una arista para seleccionarla
	private static final int CERCANIA_ARISTA = 5;

	private String operacion = "Nodos";
	// Nodo sobre el que se pulso el raton (para mover o para arrastrar una arista)
	private Nodo nodoPulsado = null;
	// Primer nodo de una arista dibujada con dos clicks
	private Nodo nodoInicio = null;
	// Nodo o arista sobre los que se abrio el menu emergente
	private Nodo nodoMenu = null;
	private Arista aristaMenu = null;

	private JPopupMenu menuNodo = new JPopupMenu();
	private JPopupMenu menuArista = new JPopupMenu();

	public PanelGrafosDibujo() {
		super();
		JMenuItem borrarNodo = new JMenuItem("Borrar el nodo");
		borrarNodo.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				borrarNodo();
			}
		});
		JMenuItem renombrar = new JMenuItem("Cambiar el nombre");
		renombrar.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cambiarNombre();
			}
		});
		menuNodo.add(borrarNodo);
		menuNodo.add(renombrar);

		JMenuItem borrarArista = new JMenuItem("Borrar arista");
		borrarArista.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				borrarArista();
			}
		});
		JMenuItem cambiarPeso = new JMenuItem("Cambiar peso de la arista");
		cambiarPeso.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				cambiarPeso();
			}
		});
		menuArista.add(borrarArista);
		menuArista.add(cambiarPeso);
	}

	public void setGrafo(Grafo G) {
		super.setGrafo(G);
		nodoPulsado = null;
		nodoInicio = null;
	}

	// "Nodos" o "Inicio arista", los comandos de la botonera
	public void setOperacion(String operacionN) {
		operacion = operacionN;
		nodoPulsado = null;
		nodoInicio = null;
	}

	public void mousePressed(MouseEvent e) {
		if (SwingUtilities.isLeftMouseButton(e)) {
			nodoPulsado = getGrafo().getNodoByPos(e.getPoint());
		}
	}

	public void mouseReleased(MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e) || nodoPulsado == null) return;
		Nodo nodo = getGrafo().getNodoByPos(e.getPoint());
		if (nodo != nodoPulsado) {
			if (operacion.equals("Nodos")) {
				// Arrastre de un nodo: queda centrado donde se solto
				nodoPulsado.setPos(new Point(e.getX() - 6, e.getY() - 6));
				repaint();
			} else if (nodo != null) {
				// Arista arrastrada de un nodo a otro
				insertarArista(nodoPulsado, nodo);
				nodoInicio = null;
			}
		}
		nodoPulsado = null;
	}

	public void mouseClicked(MouseEvent e) {
		Nodo nodo = getGrafo().getNodoByPos(e.getPoint());
		if (operacion.equals("Nodos")) {
			if (SwingUtilities.isRightMouseButton(e) && nodo != null) {
				nodoMenu = nodo;
				menuNodo.show(this, e.getX(), e.getY());
			} else if (SwingUtilities.isLeftMouseButton(e) && nodo == null && !cercaDeUnNodo(e.getPoint())) {
				getGrafo().insertarNodo(new Point(e.getX() - 6, e.getY() - 6));
				repaint();
			}
		} else {
			if (SwingUtilities.isRightMouseButton(e)) {
				aristaMenu = getAristaByPos(e.getPoint());
				if (aristaMenu != null) menuArista.show(this, e.getX(), e.getY());
			} else if (SwingUtilities.isLeftMouseButton(e) && nodo != null) {
				// Primer click elige el nodo, el segundo cierra la arista
				if (nodoInicio == null) {
					nodoInicio = nodo;
				} else {
					insertarArista(nodoInicio, nodo);
					nodoInicio = null;
				}
			}
		}
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	// Inserta la arista de peso 1 entre los dos nodos (el grafo rechaza lazos y repetidas)
	private void insertarArista(Nodo n1, Nodo n2) {
		getGrafo().insertarArista(getGrafo().getIndexByNodo(n1), getGrafo().getIndexByNodo(n2));
		repaint();
	}

	// Un nodo nuevo centrado en p quedaria demasiado cerca de otro
	private boolean cercaDeUnNodo(Point p) {
		for (int i = 0; i < getGrafo().nodos.size(); i++) {
			Point pos = getGrafo().getNodoByIndex(i).getPos();
			if (p.distance(pos.x + 6, pos.y + 6) < SEPARACION) return true;
		}
		return false;
	}

	// Arista cuyo segmento entre los centros de sus nodos pasa cerca del punto
	private Arista getAristaByPos(Point p) {
		for (int i = 0; i < getGrafo().aristas.size(); i++) {
			Arista a = (Arista) getGrafo().aristas.get(i);
			Point p1 = getGrafo().getNodoByIndex(a.getCabeza()).getPos();
			Point p2 = getGrafo().getNodoByIndex(a.getCola()).getPos();
			if (Line2D.ptSegDist(p1.x + 6, p1.y + 6, p2.x + 6, p2.y + 6, p.x, p.y) <= CERCANIA_ARISTA) return a;
		}
		return null;
	}

	private void borrarNodo() {
		getGrafo().borrarNodoIndex(getGrafo().getIndexByNodo(nodoMenu));
		repaint();
	}

	private void cambiarNombre() {
		String nombre = (String) JOptionPane.showInputDialog(this, "Nuevo nombre del nodo", "Cambiar el nombre",
				JOptionPane.QUESTION_MESSAGE, null, null, nodoMenu.getNombre());
		// Cancelar deja el nombre como estaba
		if (nombre != null) {
			nodoMenu.setNombre(nombre);
			repaint();
		}
	}

	private void borrarArista() {
		getGrafo().aristas.remove(aristaMenu);
		repaint();
	}

	private void cambiarPeso() {
		String texto = (String) JOptionPane.showInputDialog(this, "Nuevo peso de la arista", "Cambiar peso",
				JOptionPane.QUESTION_MESSAGE, null, null, String.valueOf(aristaMenu.getPeso()));
		if (texto == null) return;
		try {
			aristaMenu.setPeso(Double.parseDouble(texto));
			repaint();
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(this, "El peso debe ser un valor numerico", "ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
