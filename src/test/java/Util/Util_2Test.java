/*
 * Saves a three-node graph with Util_2.escribirGrafo into a temporary folder and reads it back
 * with Util_2.leerGrafo, checking that node names, positions, edge order, edge direction and
 * weights come back unchanged. The second test covers failure: a truncated document and a
 * well-formed one whose root is not grafo both read as a graph with no nodes, and writing under a
 * folder that does not exist returns false.
 */
package Util;

import static org.junit.jupiter.api.Assertions.*;

import grafos.Arista;
import grafos.Grafo;

import java.awt.Point;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class Util_2Test {

	/**
	 * JUnit fills this with a fresh directory for each test and removes it afterwards.
	 */
	@TempDir
	Path carpeta;

	@Test
	void elGrafoGuardadoSeLeeIgual() {
		Grafo g = new Grafo();
		g.insertarNodo(new Point(10, 20));
		g.insertarNodo(new Point(300, 40));
		g.insertarNodo(new Point(150, 200));
		g.getNodoByIndex(1).setNombre("centro");
		// Inserted as (2, 0) so that the later head and tail assertions can tell whether the
		// direction survives the round trip.
		g.insertarArista(2, 0);
		g.insertarArista(1, 2);
		g.getAristaByNodosIndex(1, 2).setPeso(2.5);
		File f = carpeta.resolve("g.xml").toFile();

		assertTrue(Util_2.escribirGrafo(f, g));
		Grafo leido = Util_2.leerGrafo(f);

		assertEquals(3, leido.nodos.size());
		assertEquals("centro", leido.getNodoByIndex(1).getNombre());
		assertEquals(new Point(150, 200), leido.getNodoByIndex(2).getPos());
		assertEquals(2, leido.aristas.size());
		Arista a = (Arista) leido.aristas.get(0);
		assertEquals(2, a.getCabeza());
		assertEquals(0, a.getCola());
		assertEquals(2.5, leido.getAristaByNodosIndex(1, 2).getPeso());
	}

	@Test
	void unArchivoQueNoEsUnGrafoDaUnGrafoVacioYSinCarpetaNoSeGuarda() throws Exception {
		Path roto = Files.writeString(carpeta.resolve("roto.xml"), "<grafo><nodo nombre=");
		// Well-formed and holding a nodo element, but under html rather than grafo; it must still
		// read as empty.
		Path otro = Files.writeString(carpeta.resolve("otro.xml"), "<html><nodo nombre=\"v0\" x=\"1\" y=\"1\"/></html>");
		assertEquals(0, Util_2.leerGrafo(roto.toFile()).nodos.size());
		assertEquals(0, Util_2.leerGrafo(otro.toFile()).nodos.size());

		assertFalse(Util_2.escribirGrafo(carpeta.resolve("no/existe.xml").toFile(), new Grafo(3)));
	}
}
