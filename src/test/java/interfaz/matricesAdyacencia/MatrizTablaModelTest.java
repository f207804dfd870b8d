/*
 * Checks that editing MatrizTablaModel keeps the weights symmetric and ignores non-numbers, and
 * that DialogoMatrizAdyacencia.escribirPesos turns the matrix into graph edges.
 */
package interfaz.matricesAdyacencia;

import static org.junit.jupiter.api.Assertions.*;

import grafos.Grafo;

import org.junit.jupiter.api.Test;

class MatrizTablaModelTest {

	// Matriz de v0, v1, v2 con la arista v0-v1 de peso 1
	private MatrizTablaModel modelo() {
		Object[][] cuerpo = { { 0.0, 1.0, 0.0 }, { 1.0, 0.0, 0.0 }, { 0.0, 0.0, 0.0 } };
		return new MatrizTablaModel(new String[] { "v0", "v1", "v2" }, cuerpo);
	}

	@Test
	void editarUnaCeldaCambiaSuSimetricaYUnTextoSeRechaza() {
		MatrizTablaModel m = modelo();
		// Column 3 is v2 because column 0 holds names, so this writes cuerpo[0][2] and
		// cuerpo[2][0], the latter shown at table cell (2,1).
		m.setValueAt("4.5", 0, 3);
		assertEquals(4.5, m.getPeso(0, 2));
		assertEquals(4.5, m.getPeso(2, 0));
		assertEquals(4.5, m.getValueAt(2, 1));

		m.setValueAt("abc", 2, 1);
		assertEquals(4.5, m.getPeso(2, 0));
		assertEquals("v2", m.getValueAt(2, 0));
		assertFalse(m.isCellEditable(2, 0));
	}

	@Test
	void alCerrarUnCeroBorraLaAristaYUnPesoNuevoLaCrea() {
		Grafo g = new Grafo(3);
		MatrizTablaModel m = new MatrizTablaModel(new String[] { "v0", "v1", "v2" },
				new Object[][] { { 0.0, 0.0, 3.0 }, { 0.0, 0.0, 2.0 }, { 3.0, 2.0, 0.0 } });
		// Before writing, g has v0-v1 and v0-v2; the matrix has 0 for v0-v1 and weights for v0-v2
		// and v1-v2.
		g.borrarAristabyNodosIndex(1, 2);

		DialogoMatrizAdyacencia.escribirPesos(m, g);

		assertNull(g.getAristaByNodosIndex(0, 1));
		assertEquals(3.0, g.getAristaByNodosIndex(0, 2).getPeso());
		assertEquals(2.0, g.getAristaByNodosIndex(1, 2).getPeso());
		assertEquals(2, g.aristas.size());
	}
}
