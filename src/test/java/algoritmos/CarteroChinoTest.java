/*
 * Runs CarteroChino on a graph in one PanelGrafos and checks the closed walk it leaves as a graph
 * in the second panel, plus the report in the JTextArea. grafo builds the input and puts it on the
 * panel the algorithm reads; comprobarRecorrido walks consecutive result nodes, maps their names
 * back to input indices and counts how often each input edge is used. Cases: no odd vertices, four
 * odd vertices that force duplicated paths, the same run stepped state by state with the matching
 * sub-run also stepped, and a disconnected graph.
 */
package algoritmos;

import static org.junit.jupiter.api.Assertions.*;

import Util.Algoritmo;
import grafos.Arista;
import grafos.Grafo;
import interfaz.PanelGrafos;

import java.awt.Point;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class CarteroChinoTest {

	/**
	 * JUnit builds a new test instance per method, so every test starts with fresh panels and
	 * text.
	 */
	private PanelGrafos panel = new PanelGrafos();
	private PanelGrafos resultados = new PanelGrafos();
	private JTextArea texto = new JTextArea();

	// Grafo de n nodos con las aristas {cabeza, cola, peso}
	private Grafo grafo(int n, double[][] aristas) {
		Grafo g = new Grafo();
		for (int i = 0; i < n; i++) g.insertarNodo(new Point(60 * i, 60 * (i % 2)));
		for (int i = 0; i < aristas.length; i++) {
			Arista a = new Arista((int) aristas[i][0], (int) aristas[i][1]);
			a.setPeso(aristas[i][2]);
			g.insertarArista(a);
		}
		panel.setGrafo(g);
		return g;
	}

	// Cuatro vertices impares v0..v3; la mejor pareja es (v0,v2)(v1,v3) por v4, peso 33 + 3
	private Grafo cuatroImpares() {
		// v0, v1, v2 and v3 each touch three edges. Pairing costs: (v0,v1)+(v2,v3) = 6+6,
		// (v0,v3)+(v1,v2) = 5+5, (v0,v2)+(v1,v3) = (1+1)+1 = 3, so the edges at indices 2, 3 and 4
		// are walked twice and the total is 33 + 3 = 36.
		return grafo(5, new double[][] { { 0, 1, 10 }, { 2, 3, 10 }, { 0, 4, 1 }, { 4, 2, 1 },
				{ 1, 3, 1 }, { 0, 3, 5 }, { 1, 2, 5 } });
	}

	/**
	 * Lee el recorrido del panel de resultados: comprueba que es cerrado, que cada paso es una
	 * arista de g con su peso y que la arista k se recorre veces[k] veces. Devuelve el peso.
	 */
	private double comprobarRecorrido(Grafo g, int[] veces) {
		Grafo r = resultados.getGrafo();
		int n = r.nodos.size();
		assertEquals(r.getNodoByIndex(0).getNombre(), r.getNodoByIndex(n - 1).getNombre());
		int[] cuenta = new int[g.aristas.size()];
		double peso = 0;
		for (int i = 1; i < n; i++) {
			int u = indice(g, r.getNodoByIndex(i - 1).getNombre());
			int v = indice(g, r.getNodoByIndex(i).getNombre());
			Arista a = g.getAristaByNodosIndex(u, v);
			assertNotNull(a);
			assertEquals(a.getPeso(), r.getAristaByNodosIndex(i - 1, i).getPeso());
			cuenta[g.aristas.indexOf(a)]++;
			peso += a.getPeso();
		}
		assertArrayEquals(veces, cuenta);
		return peso;
	}

	private int indice(Grafo g, String nombre) {
		for (int i = 0; i < g.nodos.size(); i++) {
			if (g.getNodoByIndex(i).getNombre().equals(nombre)) return i;
		}
		return -1;
	}

	@Test
	void grafoEulerianoSeRecorreUnaVezSinCruzarPuentes() throws InterruptedException {
		// Dos triangulos unidos en v1: tomar v1-v2 tras v0-v1 dejaria sin recorrer el segundo
		Grafo g = grafo(5, new double[][] { { 0, 1, 2 }, { 1, 2, 3 }, { 2, 0, 4 }, { 1, 3, 1 },
				{ 3, 4, 1 }, { 4, 1, 1 } });
		CarteroChino alg = new CarteroChino(panel, resultados, texto);
		alg.step();
		alg.join();
		// With no odd vertices no matching sub-run is created.
		assertNull(alg.getEdmonds2());
		assertEquals(12, comprobarRecorrido(g, new int[] { 1, 1, 1, 1, 1, 1 }));
		assertTrue(texto.getText().contains("Peso total: 12.0"));
	}

	@Test
	void cuatroImparesDuplicaLosCaminosDeLaMejorParejaSinTocarElGrafo() throws InterruptedException {
		Grafo g = cuatroImpares();
		String antes = g.toMathematica();
		CarteroChino alg = new CarteroChino(panel, resultados, texto);
		alg.step();
		alg.join();
		assertEquals(36, comprobarRecorrido(g, new int[] { 1, 1, 2, 2, 2, 1, 1 }));
		// The duplicated paths go into a copy: the input panel still holds g and its text form is
		// unchanged.
		assertSame(g, panel.getGrafo());
		assertEquals(antes, g.toMathematica());
	}

	@Test
	void porPasosDaElMismoPesoConUnaAristaPorPasoDeFleury() throws InterruptedException {
		Grafo g = cuatroImpares();
		CarteroChino alg = new CarteroChino(panel, resultados, texto);
		alg.setModo(Algoritmo.POR_PASOS);
		alg.setModoEdmonds2(Algoritmo.POR_PASOS);
		int pasosFleury = 0;
		while (!alg.terminado()) {
			if (alg.getEstado() == 4) assertNotNull(alg.getEdmonds2());
			// Ten state-9 steps match the ten edges of the walk: the seven input edges plus the
			// three duplicated ones.
			if (alg.getEstado() == 9) pasosFleury++;
			if (alg.enSuspension()) alg.reactivar();
			alg.step();
			alg.join();
		}
		assertEquals(36, comprobarRecorrido(g, new int[] { 1, 1, 2, 2, 2, 1, 1 }));
		assertEquals(10, pasosFleury);
	}

	@Test
	void grafoNoConexoNoTieneRecorrido() throws InterruptedException {
		grafo(4, new double[][] { { 0, 1, 1 }, { 2, 3, 1 } });
		CarteroChino alg = new CarteroChino(panel, resultados, texto);
		alg.step();
		alg.join();
		assertTrue(alg.terminado());
		assertTrue(texto.getText().contains("no es conexo"));
		assertEquals(0, resultados.getGrafo().nodos.size());
	}
}
