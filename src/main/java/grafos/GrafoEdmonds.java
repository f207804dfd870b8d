package grafos;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Grafo sobre el que trabaja el algoritmo de Edmonds 2. Ademas de nodos y aristas guarda lo que
 * muestra cada paso: etiquetas u(i), nodos E e I, nodo E activo y raices, aristas del subgrafo
 * igualdad, del arbol alternado y de los ciclos de los blossoms, y el acoplamiento.
 */
public class GrafoEdmonds extends Grafo {

	// Marcas de los nodos en el arbol alternado
	public static final int E = 1;
	public static final int I = 2;
	public static final int RAIZ = 3;

	private static final Color ROJO_OSCURO = new Color(130, 0, 0);
	private static final Color VERDE = new Color(0, 170, 0);
	private static final Color NARANJA = new Color(255, 140, 0);
	private static final Color TURQUESA = new Color(0, 150, 150);
	private static final Color MORADO = new Color(120, 0, 140);

	private double[] etiquetas = null;
	private int[] marcas = null;
	private int activo = -1;
	private boolean[][] igualdad = null, arbol = null, ciclo = null;
	private String[] blossoms = null;
	private int[] pareja = null;

	public GrafoEdmonds() {
		super();
	}

	// Copia simple del grafo, sin nada de lo que muestra el algoritmo
	public Grafo convertirAGrafo() {
		return clonar();
	}

	// Borra lo que mostraba una ejecucion anterior
	public void limpiarEstado() {
		etiquetas = null;
		marcas = null;
		activo = -1;
		igualdad = null;
		arbol = null;
		ciclo = null;
		blossoms = null;
		pareja = null;
	}

	public void setEtiquetas(double[] etiquetasN) {
		etiquetas = etiquetasN;
	}

	// Marca de cada nodo (0, E, I o RAIZ) y el nodo E activo del paso, o -1
	public void setMarcas(int[] marcasN, int activoN) {
		marcas = marcasN;
		activo = activoN;
	}

	// Aristas del subgrafo igualdad, del arbol alternado y de los ciclos de los blossoms
	public void setAristas(boolean[][] igualdadN, boolean[][] arbolN, boolean[][] cicloN) {
		igualdad = igualdadN;
		arbol = arbolN;
		ciclo = cicloN;
	}

	// Nombre del blossom exterior de cada nodo, o null si no esta en ninguno
	public void setBlossoms(String[] blossomsN) {
		blossoms = blossomsN;
	}

	public void setPareja(int[] parejaN) {
		pareja = parejaN;
	}

	// Indice del nodo emparejado con el nodo i, o -1 si no tiene pareja
	public int getPareja(int i) {
		if (pareja == null) return -1;
		return pareja[i];
	}

	// Numero sin decimales si es entero, y con dos como mucho si no
	public static String numero(double x) {
		if (Math.abs(x) < 1e-9) return "0";
		return new DecimalFormat("0.##", new DecimalFormatSymbols(Locale.US)).format(x);
	}

	private static boolean marcada(boolean[][] m, int i, int j) {
		return m != null && m[i][j];
	}

	// Pinta las aristas segun su papel, despues los nodos con su marca y su etiqueta
	public void pintarGrafo(Graphics g) {
		Graphics2D g2 = (Graphics2D) g;
		Stroke trazo = g2.getStroke();
		for (int k = 0; k < aristas.size(); k++) {
			Arista a = (Arista) aristas.get(k);
			int i = a.getCabeza(), j = a.getCola();
			Color color = Color.black;
			float grosor = 1;
			if (getPareja(i) == j) {
				color = Color.red;
				grosor = 4;
			} else if (marcada(arbol, i, j)) {
				color = NARANJA;
				grosor = 3;
			} else if (marcada(ciclo, i, j)) {
				color = TURQUESA;
				grosor = 3;
			} else if (marcada(igualdad, i, j)) {
				color = VERDE;
				grosor = 2;
			}
			g2.setStroke(new BasicStroke(grosor));
			a.pintarArista(g, getNodoByIndex(i).getPos(), getNodoByIndex(j).getPos(), color);
		}
		for (int i = 0; i < nodos.size(); i++) {
			g2.setStroke(trazo);
			pintarNodo(g2, i);
		}
		g2.setStroke(trazo);
		g.setColor(Color.black);
	}

	// Pinta un nodo: relleno y contorno de su marca, su etiqueta y el anillo y nombre de su blossom
	private void pintarNodo(Graphics2D g, int i) {
		Nodo nodo = getNodoByIndex(i);
		Point p = nodo.getPos();
		int marca = (marcas != null) ? marcas[i] : 0;
		if (marca == 0) {
			nodo.pintarNodo(g);
		} else {
			Color relleno = Color.white;
			Color borde = (marca == I) ? Color.blue : Color.red;
			if (marca == RAIZ) {
				relleno = ROJO_OSCURO;
				borde = ROJO_OSCURO;
			}
			if (i == activo) relleno = Color.red;
			nodo.pintarNodoRelleno(g, relleno);
			g.setColor(borde);
			g.setStroke(new BasicStroke(3));
			g.drawOval(p.x, p.y, 12, 12);
		}
		if (etiquetas != null) {
			g.setColor(MORADO);
			g.drawString("u=" + numero(etiquetas[i]), p.x + 14, p.y + 24);
		}
		if (blossoms != null && blossoms[i] != null) {
			g.setColor(TURQUESA);
			g.setStroke(new BasicStroke(2));
			g.drawOval(p.x - 5, p.y - 5, 22, 22);
			g.drawString(blossoms[i], p.x - 24, p.y + 11);
		}
	}
}
