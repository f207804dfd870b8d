/*
 * Starts each applet with init() and drives it through its buttons, text fields and synthetic
 * mouse events, then checks the graphs in its drawing zones and the text it writes. dibujar lays
 * nodes out in a zig-zag and joins them by dragging; applets that paint through getGraphics() go
 * through mostrar first. The tests cover drawing, subgraphs, degree sequences, cut vertices,
 * components, matching, flow, and Hamiltonian and Eulerian checks.
 */
package tormetro;

import static org.junit.jupiter.api.Assertions.*;

import grafos.AristaColor;
import grafos.AristaRed;
import grafos.Grafo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.time.Duration;

import javax.swing.JApplet;
import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

/**
 * Cada applet se arranca con init() y se maneja con sus botones y el raton, como en el navegador.
 */
class AppletsTest {

	private static void raton(Component c, int id, int x, int y) {
		c.dispatchEvent(new MouseEvent(c, id, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	private static void clic(Component c, int x, int y) {
		raton(c, MouseEvent.MOUSE_PRESSED, x, y);
		raton(c, MouseEvent.MOUSE_RELEASED, x, y);
	}

	// Dibuja los nodos pulsando en vacio y las aristas arrastrando de un nodo a otro
	private static void dibujar(ZonaCoordenadas zona, int nodos, int[][] aristas) {
		// Node i is clicked at (20+60i, 20+40(i%2)): x steps by 60 and odd nodes sit 40 lower.
		for (int i = 0; i < nodos; i++) clic(zona, 20 + 60 * i, 20 + 40 * (i % 2));
		for (int[] a : aristas) {
			// Drags start and end 2 pixels right of and below each node's click point, so both
			// ends fall on nodes.
			raton(zona, MouseEvent.MOUSE_PRESSED, 22 + 60 * a[0], 22 + 40 * (a[0] % 2));
			raton(zona, MouseEvent.MOUSE_RELEASED, 22 + 60 * a[1], 22 + 40 * (a[1] % 2));
		}
	}

	// Los applets que pintan con getGraphics() necesitan estar en pantalla
	private static void mostrar(JApplet applet) {
		JFrame marco = new JFrame();
		marco.add(applet);
		marco.setSize(900, 400);
		applet.init();
		marco.setVisible(true);
	}

	@Test
	void holaMundoPintaElSaludo() {
		Hola_mundo h = new Hola_mundo();
		h.init();
		BufferedImage img = new BufferedImage(200, 40, BufferedImage.TYPE_INT_RGB);
		h.paint(img.getGraphics());
		boolean pintado = false;
		// Passes if any pixel in the box where the greeting is expected is not black.
		for (int x = 25; x < 90; x++) for (int y = 12; y < 26; y++) pintado |= img.getRGB(x, y) != 0xff000000;
		assertTrue(pintado);
	}

	@Test
	void dibujarAnadeNodosYAristasYLimpia() {
		Dibujar d = new Dibujar();
		d.init();
		dibujar(d.zonaCoord, 3, new int[][] {{0, 1}, {1, 2}});
		// The click on empty ground adds a fourth node; the drag from v0 to (300,300) ends on no
		// node and adds no edge.
		clic(d.zonaCoord, 200, 200);
		raton(d.zonaCoord, MouseEvent.MOUSE_PRESSED, 22, 22);
		raton(d.zonaCoord, MouseEvent.MOUSE_RELEASED, 300, 300);
		Grafo g = d.zonaCoord.getGrafo();
		assertEquals(4, g.nodos.size());
		assertEquals(2, g.aristas.size());
		d.boton_limpiar.doClick();
		assertEquals(0, d.zonaCoord.getGrafo().nodos.size());
	}

	@Test
	void subgrafosDelApplet1x01() {
		Applet_1x01 a = new Applet_1x01();
		a.init();
		dibujar(a.zonaCoord, 4, new int[][] {{0, 1}, {1, 2}, {2, 3}});
		// "1,2" keeps v1, v2 and their edge; "(0,1),(2,3)" keeps all four nodes and only those two
		// edges.
		a.vertices.setText("1,2");
		a.boton_V.doClick();
		assertEquals(2, a.zonaD1.gr.nodos.size());
		assertEquals(1, a.zonaD1.gr.aristas.size());
		a.aristas.setText("(0,1),(2,3)");
		a.boton_E.doClick();
		assertEquals(4, a.zonaD2.gr.nodos.size());
		assertEquals(2, a.zonaD2.gr.aristas.size());
		a.boton_g_e.doClick();
		// Removing edges (0,1) and (2,3) leaves only v1-v2.
		assertEquals(1, a.zonaD3.gr.aristas.size());
		// Un indice repetido se toma una sola vez: G-{1,1} solo quita v1
		a.vertices.setText("1,1");
		a.boton_g_v.doClick();
		assertEquals(3, a.zonaD3.gr.nodos.size());
		assertEquals("v2", a.zonaD3.gr.getNodoByIndex(1).getNombre());
		assertEquals(4, a.zonaCoord.getGrafo().nodos.size());
		assertEquals(3, a.zonaCoord.getGrafo().aristas.size());
	}

	@Test
	void sucesionGrafica() {
		Applet_1x02 a = new Applet_1x02();
		a.init();
		a.sucesion.setText("3,3,2,2,2");
		a.resolver.doClick();
		// 3,3,2,2,2 sums to 12 and is graphical; 3,3,1,1 sums to 8, but removing a 3 leaves 2,0,0,
		// which no graph realizes.
		assertTrue(a.texto.getText().endsWith("Si es sucesion grafica"));
		a.sucesion.setText("3,3,1,1");
		a.resolver.doClick();
		assertTrue(a.texto.getText().endsWith("No es sucesion grafica\n"));
	}

	@Test
	void verticesDeCorte() {
		Applet_1x03 a = new Applet_1x03();
		a.init();
		dibujar(a.zonaCoord, 3, new int[][] {{0, 1}, {1, 2}});
		a.analizar.doClick();
		// In the path v0-v1-v2 only v1 is a cut vertex; (22,22) hits v0 and (82,62) hits v1.
		assertEquals("1", a.vertices_a_encontrar.getText());
		clic(a.zonaCoord, 22, 22);
		assertTrue(a.resultados.getText().endsWith("FALLO! , no es un vertice de corte!\n"));
		clic(a.zonaCoord, 82, 62);
		assertTrue(a.resultados.getText().contains("CORRECTO!"));
		assertTrue(a.resultados.getText().endsWith("Fin del ejercicio\n"));
		// Acabado el ejercicio, el raton vuelve a dibujar y el ejercicio ya no responde
		String texto = a.resultados.getText();
		clic(a.zonaCoord, 200, 200);
		assertEquals(texto, a.resultados.getText());
		raton(a.zonaCoord, MouseEvent.MOUSE_PRESSED, 142, 22);
		raton(a.zonaCoord, MouseEvent.MOUSE_RELEASED, 202, 202);
		// The click at (200,200) added a node and the drag from v2 joined it, making a path of
		// four nodes.
		assertEquals(3, a.zonaCoord.getGrafo().aristas.size());
		// Analizar a medias empieza de nuevo: v1 vuelve a contar y al final se dibuja otra vez
		a.analizar.doClick();
		clic(a.zonaCoord, 82, 62);
		a.analizar.doClick();
		// The restarted exercise counts the cut vertices of the new path, v1 and v2, discarding
		// the earlier find of v1.
		assertEquals("2", a.vertices_a_encontrar.getText());
		clic(a.zonaCoord, 82, 62);
		clic(a.zonaCoord, 142, 22);
		assertTrue(a.resultados.getText().endsWith("Fin del ejercicio\n"));
		clic(a.zonaCoord, 250, 100);
		assertEquals(5, a.zonaCoord.getGrafo().nodos.size());
		// Limpiar a medias tambien devuelve el dibujo
		a.analizar.doClick();
		a.borrar.doClick();
		clic(a.zonaCoord, 250, 100);
		// Limpiar empties the graph, so the next click makes the only node.
		assertEquals(1, a.zonaCoord.getGrafo().nodos.size());
	}

	@Test
	void componentesConexasPasoAPaso() {
		Applet_1x04 a = new Applet_1x04();
		mostrar(a);
		dibujar(a.zonaCoord, 3, new int[][] {{0, 1}});
		a.analizar.doClick();
		for (int i = 0; i < 10 && a.sig_paso.isVisible(); i++) a.sig_paso.doClick();
		String texto = a.resultados.getText();
		// v0-v1 and the isolated v2 form two components; the loop stops once sig_paso hides, after
		// at most 10 steps.
		assertEquals(2, texto.split("nueva componente").length - 1);
		assertEquals(3, texto.split("un nodo adyacente").length - 1);
		assertTrue(texto.endsWith(a.cadena01));
		assertEquals(3, a.zonaCoord.getGrafo().nodos.size());
	}

	@Test
	void emparejamientoPorCaminosIncrementables() {
		Applet_2x01 a = new Applet_2x01();
		a.init();
		for (int i = 0; i < 15; i++) a.adelante.doClick();
		Grafo g = a.zonaCoordM.getGrafo();
		int[][] rojas = {{0, 1}, {2, 3}, {4, 8}, {5, 7}};
		// After 15 forward steps the matching is v0-v1, v2-v3, v4-v8 and v5-v7.
		for (int[] r : rojas) assertEquals(Color.red, ((AristaColor) g.getAristaByNodosIndex(r[0], r[1])).getColor());
		assertEquals(Color.black, ((AristaColor) g.getAristaByNodosIndex(0, 3)).getColor());
		assertEquals(a.cadena05, a.resultados.getText());
		a.atras.doClick();
		assertEquals(Color.red, ((AristaColor) g.getAristaByNodosIndex(5, 7)).getColor());
		a.reset.doClick();
		assertSame(a.gInicial, a.zonaCoordM.getGrafo());
		for (Object o : a.gInicial.aristas) assertEquals(Color.black, ((AristaColor) o).getColor());
	}

	@Test
	void flujoMaximo() {
		Applet_3x01 a = new Applet_3x01();
		a.init();
		for (int i = 0; i < 12; i++) a.adelante.doClick();
		Grafo g = a.zonaCoordM.getGrafo();
		int flujo = 0;
		for (Object o : g.aristas) {
			AristaRed r = (AristaRed) o;
			// Summing flow on edges whose tail is node 0 gives 3; gInicial still has zero flow on
			// every edge.
			if (r.getCola() == 0) flujo += r.getFlujo();
		}
		assertEquals(3, flujo);
		assertTrue(a.resultados.getText().endsWith("Flujo máximo = 3"));
		for (Object o : a.gInicial.aristas) assertEquals(0, ((AristaRed) o).getFlujo());
	}

	@Test
	void hamiltonianoAristasObligadas() {
		Applet_4x01 a = new Applet_4x01();
		mostrar(a);
		dibujar(a.zonaCoord, 3, new int[][] {{0, 1}, {1, 2}});
		a.analizar.doClick();
		assertTrue(a.resultados.getText().contains("G NO ES HAMILTONIANO"));
		assertFalse(a.sig_paso.isVisible());
		a.borrar.doClick();
		// Ciclo v0..v4 con la cuerda v1-v3, que sobra
		dibujar(a.zonaCoord, 5, new int[][] {{0, 1}, {1, 2}, {2, 3}, {3, 4}, {4, 0}, {1, 3}});
		a.analizar.doClick();
		assertTrue(a.sig_paso.isVisible());
		for (int i = 0; i < 6; i++) a.sig_paso.doClick();
		Grafo g = a.zonaCoord.getGrafo();
		// After six steps the chord v1-v3 is gone and the five cycle edges remain.
		assertEquals(5, g.aristas.size());
		assertNull(g.getAristaByNodosIndex(1, 3));
		a.borrar.doClick();
		// Casa con el tejado dibujado antes que el cuadrado: la fase 7 recorre v0 - v2 sin volver atras
		dibujar(a.zonaCoord, 5, new int[][] {{0, 1}, {0, 2}, {1, 2}, {1, 3}, {2, 4}, {3, 4}});
		a.analizar.doClick();
		// Bounded by 16 steps and by a 10-second timeout that aborts the run if a step hangs.
		assertTimeoutPreemptively(Duration.ofSeconds(10), () -> {
			for (int i = 0; i < 16 && !a.resultados.getText().contains("Hemos encontrado el ciclo"); i++) a.sig_paso.doClick();
		});
		assertTrue(a.resultados.getText().contains("Hemos encontrado el ciclo"));
		// The cycle v0-v1-v3-v4-v2-v0 does not use v1-v2, which is removed.
		assertNull(a.zonaCoord.getGrafo().getAristaByNodosIndex(1, 2));
		a.borrar.doClick();
		// v1 y v2, de grado 2 y vecinos, siguen obligados: la fase 7 quita la cuerda v0-v3
		dibujar(a.zonaCoord, 6, new int[][] {{0, 1}, {1, 2}, {2, 3}, {0, 3}, {0, 4}, {0, 5}, {3, 4}, {3, 5}, {4, 5}});
		a.analizar.doClick();
		for (int i = 0; i < 7; i++) a.sig_paso.doClick();
		assertNull(a.zonaCoord.getGrafo().getAristaByNodosIndex(0, 3));
		a.borrar.doClick();
		// Dos triangulos separados: todos de grado 2, pero no hay ciclo hamiltoniano
		dibujar(a.zonaCoord, 6, new int[][] {{0, 1}, {1, 2}, {2, 0}, {3, 4}, {4, 5}, {5, 3}});
		a.analizar.doClick();
		for (int i = 0; i < 2; i++) a.sig_paso.doClick();
		// Each triangle closes on itself, so no single cycle passes through all six nodes.
		assertFalse(a.resultados.getText().contains("Hemos encontrado el ciclo"));
	}

	@Test
	void grafoEuleriano() {
		Applet_5x01 a = new Applet_5x01();
		a.init();
		dibujar(a.zonaCoord, 3, new int[][] {{0, 1}, {1, 2}, {2, 0}});
		a.analizar.doClick();
		assertTrue(a.resultados.getText().endsWith("EL GRAFO ES EULERIANO\n"));
		// Drawing zero nodes changes nothing; the next two clicks add v3 at (200,60) and v4 at
		// (260,20), as dibujar would place them.
		dibujar(a.zonaCoord, 0, new int[][] {});
		clic(a.zonaCoord, 20 + 60 * 3, 60);
		clic(a.zonaCoord, 20 + 60 * 4, 20);
		raton(a.zonaCoord, MouseEvent.MOUSE_PRESSED, 22 + 120, 22);
		raton(a.zonaCoord, MouseEvent.MOUSE_RELEASED, 22 + 180, 62);
		a.analizar.doClick();
		// The edge v2-v3 leaves v2 with degree 3 and v3 with degree 1: two odd vertices, so a
		// trail exists but no circuit.
		assertTrue(a.resultados.getText().endsWith("EL GRAFO TIENE CADENA EULERIANA\n"));
		raton(a.zonaCoord, MouseEvent.MOUSE_PRESSED, 22, 22);
		raton(a.zonaCoord, MouseEvent.MOUSE_RELEASED, 22 + 240, 22);
		a.analizar.doClick();
		// The edge v0-v4 makes v0 and v4 odd as well, four odd vertices in all.
		assertTrue(a.resultados.getText().endsWith("NO TIENE CADENA EULERIANA\n"));
	}
}
