/*
 * Checks Edmonds2 against brute force on GrafoEdmonds graphs built by grafo, reading the matching
 * back through getPareja. ejecutar drives a run as the window does, resuming and stepping until
 * terminado; fuerzaBruta finds the best {size, weight}, largest size first, then highest or lowest
 * weight. Further tests check the step-by-step text around a blossom, the output of continuous and
 * hidden modes, and the empty graph.
 */
package algoritmos;

import static org.junit.jupiter.api.Assertions.*;

import Util.Algoritmo;
import grafos.Arista;
import grafos.Grafo;
import grafos.GrafoEdmonds;
import interfaz.PanelGrafos;

import java.awt.Point;
import java.util.ArrayList;
import java.util.Random;

import javax.swing.JTextArea;

import org.junit.jupiter.api.Test;

class Edmonds2Test {

	private PanelGrafos panel = new PanelGrafos();
	private JTextArea texto = new JTextArea();

	// Pone en el panel el GrafoEdmonds de n nodos con las aristas {cabeza, cola, peso}
	private GrafoEdmonds grafo(int n, int[][] aristas) {
		Grafo g = new Grafo();
		for (int i = 0; i < n; i++) g.insertarNodo(new Point(60 * i, 60 * (i % 2)));
		for (int i = 0; i < aristas.length; i++) {
			Arista a = new Arista(aristas[i][0], aristas[i][1]);
			a.setPeso(aristas[i][2]);
			g.insertarArista(a);
		}
		GrafoEdmonds ge = g.convertirAEdmonds();
		panel.setGrafo(ge);
		return ge;
	}

	// Ejecuta hasta el final como la ventana: el etiquetado ajustado se elige en el estado 2
	private void ejecutar(boolean minimizar, boolean ajustado, int modo) throws InterruptedException {
		Edmonds2 alg = new Edmonds2(panel, texto);
		alg.setMinimizar(minimizar);
		alg.setModo(modo);
		if (ajustado && modo != Algoritmo.POR_PASOS) alg.setEtiquetadoAjustado();
		alg.step();
		alg.join();
		while (!alg.terminado()) {
			if (ajustado && alg.getEstado() == 2) alg.setEtiquetadoAjustado();
			alg.reactivar();
			alg.step();
			alg.join();
		}
	}

	// {cardinalidad, peso} del acoplamiento leido con getPareja, comprobando que es valido
	private double[] acoplamiento(GrafoEdmonds g) {
		double[] r = new double[2];
		for (int i = 0; i < g.nodos.size(); i++) {
			int j = g.getPareja(i);
			if (j < 0) continue;
			assertEquals(i, g.getPareja(j));
			if (i < j) {
				r[0]++;
				r[1] += g.getAristaByNodosIndex(i, j).getPeso();
			}
		}
		return r;
	}

	// Mejor {cardinalidad, peso} entre todos los acoplamientos que usan aristas desde la k
	private double[] fuerzaBruta(int[][] ar, int k, boolean[] usado, boolean minimizar) {
		if (k == ar.length) return new double[2];
		double[] mejor = fuerzaBruta(ar, k + 1, usado, minimizar);
		int a = ar[k][0], b = ar[k][1];
		if (!usado[a] && !usado[b]) {
			usado[a] = usado[b] = true;
			double[] otro = fuerzaBruta(ar, k + 1, usado, minimizar);
			usado[a] = usado[b] = false;
			otro[0]++;
			otro[1] += ar[k][2];
			if (otro[0] > mejor[0] || (otro[0] == mejor[0] && (minimizar ? otro[1] < mejor[1] : otro[1] > mejor[1]))) mejor = otro;
		}
		return mejor;
	}

	// Grafo en el que un blossom I se expande y hay que llevar bien su z
	private static final int[][] EXPANSION = { { 0, 3, 647 }, { 0, 6, 57 }, { 1, 4, 241 }, { 1, 7, 251 }, { 2, 6, 399 },
			{ 4, 6, 542 }, { 6, 8, 757 } };

	@Test
	void coincideConLaFuerzaBrutaEnAmbosObjetivosYEtiquetados() throws InterruptedException {
		// A fixed seed keeps the 61 cases reproducible; each has 1 to 8 nodes, a random density
		// and weights 1 to 9.
		Random r = new Random(7);
		for (int caso = 0; caso <= 60; caso++) {
			int n = 1 + r.nextInt(8);
			double densidad = r.nextDouble();
			ArrayList<int[]> lista = new ArrayList<int[]>();
			for (int i = 0; i < n; i++) {
				for (int j = i + 1; j < n; j++) {
					if (r.nextDouble() < densidad) lista.add(new int[] { i, j, 1 + r.nextInt(9) });
				}
			}
			int[][] ar = lista.toArray(new int[0][]);
			if (caso == 60) {
				n = 9;
				ar = EXPANSION;
			}
			// k 0 and 1 maximize and minimize with the plain labelling, k 2 and 3 do the same with
			// the adjusted one.
			for (int k = 0; k < 4; k++) {
				boolean minimizar = k % 2 == 1;
				GrafoEdmonds g = grafo(n, ar);
				ejecutar(minimizar, k >= 2, Algoritmo.CONTINUO);
				assertArrayEquals(fuerzaBruta(ar, 0, new boolean[n], minimizar), acoplamiento(g), 1e-9, "caso " + caso);
				for (int a = 0; a < ar.length; a++) {
					assertEquals(ar[a][2], ((Arista) g.aristas.get(a)).getPeso());
				}
			}
		}
	}

	// v1 v3 v5 forman un ciclo impar que se contrae en un blossom y despues se expande
	private static final int[][] BLOSSOM = { { 0, 2, 2 }, { 0, 3, 3 }, { 1, 3, 4 }, { 1, 4, 2 }, { 1, 5, 5 },
			{ 2, 3, 3 }, { 2, 4, 2 }, { 3, 5, 5 } };

	@Test
	void porPasosContraeYExpandeElBlossomYUnaNuevaEjecucionParteDeCero() throws InterruptedException {
		GrafoEdmonds g = grafo(6, BLOSSOM);
		ejecutar(false, false, Algoritmo.POR_PASOS);
		assertTrue(texto.getText().contains("se contrae en el blossom B1"));
		assertTrue(texto.getText().contains("se expande"));
		// Maximizing gives (v0,v3), (v1,v5), (v2,v4) at 3 + 5 + 2 = 10; the minimizing run below
		// must find (v0,v2), (v1,v4), (v3,v5) at 2 + 2 + 5 = 9.
		assertArrayEquals(new double[] { 3, 10 }, acoplamiento(g));
		assertEquals(3, g.getPareja(0));
		assertTrue(texto.getText().endsWith("(v0, v3), (v1, v5), (v2, v4), con peso total 10.\n"));
		// Un Edmonds2 nuevo sobre el grafo que muestra el resultado anterior
		ejecutar(true, true, Algoritmo.POR_PASOS);
		assertTrue(texto.getText().contains("Etiquetado inicial ajustado"));
		assertArrayEquals(new double[] { 3, 9 }, acoplamiento(g));
	}

	@Test
	void enContinuoSoloSeEscribeElResultadoYOcultoNoEscribe() throws InterruptedException {
		GrafoEdmonds g = grafo(3, new int[][] { { 0, 1, 4 }, { 1, 2, 6 }, { 0, 2, 5 } });
		ejecutar(true, false, Algoritmo.CONTINUO);
		assertTrue(texto.getText().startsWith("Resultado: "));
		assertEquals(1, texto.getText().split("\n").length);
		texto.setText("");
		ejecutar(false, false, Algoritmo.OCULTO);
		assertEquals("", texto.getText());
		// Maximizing on the triangle takes the heaviest edge, v1-v2 with 6, and leaves v0
		// unmatched.
		assertEquals(2, g.getPareja(1));
		assertEquals(-1, g.getPareja(0));
	}

	@Test
	void unGrafoSinAristasTerminaConElAcoplamientoVacio() throws InterruptedException {
		GrafoEdmonds g = grafo(3, new int[0][]);
		ejecutar(false, false, Algoritmo.POR_PASOS);
		assertEquals(-1, g.getPareja(0));
		assertTrue(texto.getText().contains("el acoplamiento es vacio"));
	}
}
