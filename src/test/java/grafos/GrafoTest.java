/*
 * Checks Grafo's bookkeeping on a small path v0-v1-v2 plus the isolated v3: which edges are
 * accepted, how deleting nodes renumbers edges and names new ones, that copies share no state with
 * the original, the traversal and component queries, and the complete-graph constructor and
 * Mathematica export.
 */
package grafos;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.util.Vector;

import org.junit.jupiter.api.Test;

class GrafoTest {

	// Camino v0-v1-v2 y el nodo aislado v3
	private Grafo camino() {
		Grafo g = new Grafo();
		for (int i = 0; i < 4; i++) g.insertarNodo(new Point(50 * i, 10));
		g.insertarArista(0, 1);
		g.insertarArista(1, 2);
		return g;
	}

	@Test
	void noSeInsertanLazosNiAristasRepetidas() {
		Grafo g = camino();
		g.insertarArista(1, 1);
		// A reversed pair counts as the same undirected edge, also when given as an AristaColor.
		g.insertarArista(1, 0);
		g.insertarArista(new AristaColor(2, 1));
		assertEquals(2, g.aristas.size());
		assertSame(g.getAristaByNodosIndex(0, 1), g.getAristaByNodosIndex(1, 0));
	}

	@Test
	void borrarNodoRenumeraLasAristasYElNombreNuevoNoSeRepite() {
		Grafo g = camino();
		// Deleting v0 removes v0-v1 and shifts v1-v2 down to indices 0-1, while the remaining
		// nodes keep their names.
		g.borrarNodoIndex(0);
		assertEquals(1, g.aristas.size());
		assertNotNull(g.getAristaByNodosIndex(0, 1));
		assertEquals("v1", g.getNodoByIndex(0).getNombre());
		g.insertarNodo(new Point(300, 300));
		// With v1, v2 and v3 left, the new node gets v4 rather than a name already in use.
		assertEquals("v4", g.getNodoByIndex(3).getNombre());
		g.borrarNodoNombre("v2");
		assertEquals(0, g.aristas.size());
	}

	@Test
	void lasCopiasNoTocanElOriginal() {
		Grafo g = camino();
		g.getAristaByNodosIndex(0, 1).setPeso(7);
		Grafo copia = g.clonar();
		copia.borrarNodoIndex(1);
		copia.getNodoByIndex(0).getPos().translate(5, 5);
		assertEquals(4, g.nodos.size());
		assertEquals(new Point(0, 10), g.getNodoByIndex(0).getPos());
		assertEquals(7, g.clonarColor().getAristaByNodosIndex(1, 0).getPeso());
		AristaRed red = new AristaRed(1, 0);
		red.setCapacidad(4);
		red.setFlujo(2);
		Grafo r = new Grafo();
		r.insertarNodo(new Point(0, 0));
		r.insertarNodo(new Point(50, 0));
		r.insertarAristaRed(red);
		AristaRed copiaRed = (AristaRed) r.clonarRed().getAristaByNodosIndex(0, 1);
		assertNotSame(red, copiaRed);
		assertEquals(4, copiaRed.getCapacidad());
		assertEquals(2, copiaRed.getFlujo());
		assertEquals(1, copiaRed.getCabeza());
	}

	@Test
	void recorridosYComponentes() {
		Grafo g = camino();
		Vector bfs = g.BFS(g.getNodoByIndex(1));
		assertEquals(3, bfs.size());
		assertSame(g.getNodoByIndex(1), bfs.get(0));
		assertEquals(2, g.getGradoIndex(1));
		// {v0, v1, v2} and {v3}.
		assertEquals(2, g.cardComponentesConexas());
		assertSame(g.getNodoByIndex(1), g.getNodoByPos(new Point(50, 10)));
		// Twelve pixels right of v1's stored position already misses it.
		assertNull(g.getNodoByPos(new Point(62, 10)));
	}

	@Test
	void grafoCompletoYCodigoMathematica() {
		Grafo k5 = new Grafo(5);
		// K5 has 5·4/2 = 10 edges; every node's 12-pixel box must fit inside 700 by 700.
		assertEquals(10, k5.aristas.size());
		for (int i = 0; i < 5; i++) {
			Point p = k5.getNodoByIndex(i).getPos();
			assertTrue(p.x >= 0 && p.y >= 0 && p.x + 12 <= 700 && p.y + 12 <= 700);
		}
		Grafo g = new Grafo();
		g.insertarNodo(new Point(10, 20));
		g.insertarNodo(new Point(30, 40));
		g.insertarArista(0, 1);
		// Indices are 1-based, y is negated and the default weight is 1.0.
		assertEquals("Graph[{{{1, 2}, EdgeWeight -> 1.0}}, {{{10, -20}}, {{30, -40}}}]", g.toMathematica());
	}
}
