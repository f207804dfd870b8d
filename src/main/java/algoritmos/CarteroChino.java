package algoritmos;

import Util.Algoritmo;

import grafos.Arista;
import grafos.AristaColor;
import grafos.Grafo;
import grafos.GrafoEdmonds;
import grafos.Nodo;
import interfaz.PanelGrafos;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Point;
import java.util.Vector;

import javax.swing.JTextArea;

/**
 * Algoritmo del cartero chino: recorrido cerrado de peso minimo que pasa por todas las aristas.
 * Fases: 0 conexion, 1 vertices de grado impar, 2 Dijkstra entre ellos, 3 grafo completo de los
 * impares, 4 Edmonds 2 de peso minimo sobre el, 5 emparejamiento, 6 aristas duplicadas, 9 Fleury y
 * 10 resultado. Se trabaja sobre una copia del grafo del panel; el original no se modifica y vuelve
 * al panel al final.
 */
public class CarteroChino extends Algoritmo {

	private static final Color NARANJA = new Color(255, 140, 0);

	private PanelGrafos panel, panelresultados;
	private JTextArea texto;
	private Grafo original, grafo;
	private int modoEdmonds2 = CONTINUO;
	private int modoFleury = POR_PASOS;
	private Edmonds2 edmonds = null;
	private GrafoEdmonds grafoImpares;

	// Vertices de grado impar y, para cada uno, distancias y previos de Dijkstra desde el
	private int[] impares;
	private double[][] distancias;
	private int[][] previos;

	// Estado de Fleury: copias de cada arista sin recorrer, vertice actual y camino recorrido
	private int[] restantes = null;
	private int actual;
	private Vector camino, pesosCamino;
	private double pesoTotal;

	public CarteroChino(PanelGrafos panel, PanelGrafos panelresultados, JTextArea texto) {
		this.panel = panel;
		this.panelresultados = panelresultados;
		this.texto = texto;
		original = panel.getGrafo();
	}

	public void setModoEdmonds2(int modoN) {
		modoEdmonds2 = modoN;
	}

	public void setModoFleury(int modoN) {
		modoFleury = modoN;
	}

	public Edmonds2 getEdmonds2() {
		return edmonds;
	}

	protected void paso() {
		switch (estado) {
			case 0:
				comprobarConexion();
				break;
			case 1:
				buscarImpares();
				break;
			case 2:
				dijkstra();
				break;
			case 3:
				construirGrafoImpares();
				break;
			case 4:
				pasoEdmonds();
				break;
			case 5:
				leerEmparejamiento();
				break;
			case 6:
				duplicarAristas();
				break;
			case 9:
				fleury();
				break;
			case 10:
				mostrarResultado();
				break;
		}
		// Se deja a la vista la ultima explicacion
		texto.setCaretPosition(texto.getDocument().getLength());
		panel.repaint();
	}

	// Sin conexion no hay recorrido cerrado que pase por todas las aristas
	private void comprobarConexion() {
		texto.setText("");
		// Se borra el camino de una ejecucion anterior
		panelresultados.setGrafo(new Grafo());
		panelresultados.repaint();
		texto.append("Buscamos un recorrido cerrado de peso minimo que pase por todas las aristas del grafo.\n");
		if (original.cardComponentesConexas() != 1) {
			texto.append("El grafo no es conexo, por lo que no existe un recorrido cerrado que pase por todas sus aristas.\n");
			finalizar();
			return;
		}
		grafo = original.clonarColor();
		panel.setGrafo(grafo);
		texto.append("El grafo es conexo.\n");
		estado = 1;
	}

	private void buscarImpares() {
		Vector v = new Vector();
		for (int i = 0; i < grafo.nodos.size(); i++) {
			if (grafo.getGradoIndex(i) % 2 == 1) v.add(Integer.valueOf(i));
		}
		impares = new int[v.size()];
		for (int i = 0; i < impares.length; i++) {
			impares[i] = ((Integer) v.get(i)).intValue();
		}
		if (impares.length == 0) {
			texto.append("Todos los vertices tienen grado par: el grafo es euleriano y basta aplicar el algoritmo de Fleury.\n");
			estado = 9;
			return;
		}
		texto.append("Vertices de grado impar:" + nombres(impares) + "\n");
		texto.append("Hay que repetir aristas para que todos los grados sean pares. Con el algoritmo de Dijkstra se calculan los caminos minimos entre estos vertices.\n");
		estado = 2;
	}

	// Dijkstra desde cada vertice impar sobre todo el grafo
	private void dijkstra() {
		int n = grafo.nodos.size();
		distancias = new double[impares.length][n];
		previos = new int[impares.length][n];
		for (int k = 0; k < impares.length; k++) {
			double[] d = distancias[k];
			int[] p = previos[k];
			boolean[] fijo = new boolean[n];
			for (int i = 0; i < n; i++) {
				d[i] = Double.POSITIVE_INFINITY;
				p[i] = -1;
			}
			d[impares[k]] = 0;
			for (int vuelta = 0; vuelta < n; vuelta++) {
				int u = -1;
				for (int i = 0; i < n; i++) {
					if (!fijo[i] && (u < 0 || d[i] < d[u])) u = i;
				}
				fijo[u] = true;
				for (int i = 0; i < grafo.aristas.size(); i++) {
					Arista a = (Arista) grafo.aristas.get(i);
					int w = otroExtremo(a, u);
					if (w >= 0 && d[u] + a.getPeso() < d[w]) {
						d[w] = d[u] + a.getPeso();
						p[w] = u;
					}
				}
			}
		}
		for (int i = 0; i < impares.length; i++) {
			for (int j = i + 1; j < impares.length; j++) {
				texto.append("Distancia de " + nombre(impares[i]) + " a " + nombre(impares[j]) + ": "
						+ distancias[i][impares[j]] + " (camino" + nombres(camino(i, j)) + ")\n");
			}
		}
		estado = 3;
	}

	// Grafo completo de los vertices impares con la distancia como peso de cada arista
	private void construirGrafoImpares() {
		Grafo g = new Grafo();
		for (int i = 0; i < impares.length; i++) {
			Nodo n = grafo.getNodoByIndex(impares[i]);
			g.insertarNodo(new Nodo(n.getNombre(), new Point(n.getPos())));
		}
		for (int i = 0; i < impares.length; i++) {
			for (int j = i + 1; j < impares.length; j++) {
				Arista a = new Arista(i, j);
				a.setPeso(distancias[i][impares[j]]);
				g.insertarArista(a);
			}
		}
		grafoImpares = g.convertirAEdmonds();
		panel.setGrafo(grafoImpares);
		edmonds = new Edmonds2(panel, texto);
		edmonds.setMinimizar(true);
		texto.append("Se construye el grafo completo de los vertices de grado impar, con la distancia minima entre cada dos como peso. "
				+ "Con el algoritmo de Edmonds 2 se busca en el un emparejamiento perfecto de peso minimo.\n");
		estado = 4;
	}

	// Un paso de Edmonds 2 en su propio modo; se sigue en esta fase hasta que termina
	private void pasoEdmonds() {
		edmonds.setModo(modoEdmonds2);
		if (edmonds.enSuspension()) edmonds.reactivar();
		try {
			edmonds.step();
			edmonds.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		if (edmonds.terminado()) {
			if (modoEdmonds2 == OCULTO) panel.setGrafo(grafo);
			estado = 5;
		}
	}

	private void leerEmparejamiento() {
		panel.setGrafo(grafo);
		texto.append("Emparejamiento de peso minimo:");
		double peso = 0;
		for (int i = 0; i < impares.length; i++) {
			int j = grafoImpares.getPareja(i);
			if (i < j) {
				texto.append(" (" + nombre(impares[i]) + ", " + nombre(impares[j]) + ")");
				peso += distancias[i][impares[j]];
			}
		}
		texto.append("\nPeso del emparejamiento: " + peso + "\n");
		estado = 6;
	}

	// Se duplican las aristas del camino minimo entre cada pareja
	private void duplicarAristas() {
		for (int i = 0; i < impares.length; i++) {
			int j = grafoImpares.getPareja(i);
			if (i < j) {
				int[] c = camino(i, j);
				for (int k = 1; k < c.length; k++) {
					((AristaColor) grafo.getAristaByNodosIndex(c[k - 1], c[k])).incrementarMultiplicidad();
				}
				texto.append("Se duplican las aristas del camino" + nombres(c) + "\n");
			}
		}
		texto.append("Ahora todos los vertices tienen grado par y el grafo es euleriano.\n");
		estado = 9;
	}

	// Fleury: una arista por paso, o todo el recorrido si no se va por pasos
	private void fleury() {
		if (restantes == null) {
			restantes = new int[grafo.aristas.size()];
			for (int i = 0; i < restantes.length; i++) {
				restantes[i] = ((AristaColor) grafo.aristas.get(i)).getMultiplicidad();
			}
			actual = 0;
			camino = new Vector();
			camino.add(Integer.valueOf(0));
			pesosCamino = new Vector();
			pesoTotal = 0;
			texto.append("Con el algoritmo de Fleury se recorre el grafo desde " + nombre(0)
					+ ", sin cruzar un puente salvo que no haya otra opcion. Las aristas recorridas se pintan en rojo, "
					+ "y en naranja las repetidas de las que aun queda alguna copia por recorrer.\n");
		}
		boolean porPasos = modo == POR_PASOS && modoFleury == POR_PASOS;
		while (quedanAristas()) {
			avanzar(porPasos);
			if (porPasos) break;
		}
		if (!quedanAristas()) estado = 10;
	}

	private boolean quedanAristas() {
		for (int i = 0; i < restantes.length; i++) {
			if (restantes[i] > 0) return true;
		}
		return false;
	}

	// Recorre desde el vertice actual una arista que no sea puente, si la hay
	private void avanzar(boolean escribir) {
		int elegida = -1;
		for (int i = 0; i < restantes.length; i++) {
			if (restantes[i] > 0 && otroExtremo((Arista) grafo.aristas.get(i), actual) >= 0) {
				if (elegida < 0) elegida = i;
				if (!esPuente(i)) {
					elegida = i;
					break;
				}
			}
		}
		AristaColor a = (AristaColor) grafo.aristas.get(elegida);
		restantes[elegida]--;
		// Naranja si aun quedan copias de la arista por recorrer, rojo si ya no
		a.setColor(restantes[elegida] > 0 ? NARANJA : Color.red);
		int siguiente = otroExtremo(a, actual);
		if (escribir) texto.append("Se recorre la arista " + nombre(actual) + " - " + nombre(siguiente) + ".\n");
		actual = siguiente;
		camino.add(Integer.valueOf(actual));
		pesosCamino.add(Double.valueOf(a.getPeso()));
		pesoTotal += a.getPeso();
	}

	// Una arista es puente si al quitarla su otro extremo deja de alcanzarse desde el actual
	private boolean esPuente(int k) {
		if (restantes[k] > 1) return false;
		restantes[k]--;
		boolean[] visto = new boolean[grafo.nodos.size()];
		Vector pila = new Vector();
		pila.add(Integer.valueOf(actual));
		visto[actual] = true;
		while (!pila.isEmpty()) {
			int u = ((Integer) pila.remove(pila.size() - 1)).intValue();
			for (int i = 0; i < restantes.length; i++) {
				int w = otroExtremo((Arista) grafo.aristas.get(i), u);
				if (restantes[i] > 0 && w >= 0 && !visto[w]) {
					visto[w] = true;
					pila.add(Integer.valueOf(w));
				}
			}
		}
		restantes[k]++;
		return !visto[otroExtremo((Arista) grafo.aristas.get(k), actual)];
	}

	// Dibuja el recorrido en linea en el panel de resultados y lo escribe
	private void mostrarResultado() {
		Grafo resultado = new Grafo();
		String s = "";
		for (int i = 0; i < camino.size(); i++) {
			String n = nombre(((Integer) camino.get(i)).intValue());
			resultado.insertarNodo(new Nodo(n, new Point(20 + 70 * i, 40)));
			s += " " + n;
			if (i > 0) {
				Arista a = new Arista(i - 1, i);
				a.setPeso(((Double) pesosCamino.get(i - 1)).doubleValue());
				resultado.insertarArista(a);
			}
		}
		panelresultados.setGrafo(resultado);
		panelresultados.setPreferredSize(new Dimension(70 * camino.size() + 20, 80));
		panelresultados.revalidate();
		panelresultados.repaint();
		// El panel vuelve a mostrar el grafo tal como se dibujo
		panel.setGrafo(original);
		texto.append("Camino del cartero chino:" + s + "\n");
		texto.append("Peso total: " + pesoTotal + "\n");
		finalizar();
	}

	// Camino minimo del impar i al impar j, de i a j
	private int[] camino(int i, int j) {
		Vector v = new Vector();
		for (int u = impares[j]; u >= 0; u = previos[i][u]) {
			v.add(0, Integer.valueOf(u));
		}
		int[] c = new int[v.size()];
		for (int k = 0; k < c.length; k++) {
			c[k] = ((Integer) v.get(k)).intValue();
		}
		return c;
	}

	// Extremo de la arista distinto de u, o -1 si la arista no toca a u
	private int otroExtremo(Arista a, int u) {
		if (a.getCabeza() == u) return a.getCola();
		if (a.getCola() == u) return a.getCabeza();
		return -1;
	}

	private String nombre(int i) {
		return grafo.getNodoByIndex(i).getNombre();
	}

	private String nombres(int[] indices) {
		String s = "";
		for (int i = 0; i < indices.length; i++) {
			s += " " + nombre(indices[i]);
		}
		return s;
	}
}
