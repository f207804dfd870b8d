/*
 * Drives PanelGrafosDibujo with synthetic mouse events: a click in empty space adds a node, a
 * press and release apart moves a node, and in "Inicio arista" mode two clicks or a drag between
 * nodes add an edge.
 */
package interfaz;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Point;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import org.junit.jupiter.api.Test;

class PanelGrafosDibujoTest {

	private PanelGrafosDibujo panel() {
		PanelGrafosDibujo p = new PanelGrafosDibujo();
		// Events sent with dispatchEvent reach the handlers only through a registered listener.
		p.addMouseListener(p);
		return p;
	}

	private void enviar(PanelGrafosDibujo p, int id, int x, int y) {
		// Only the press carries the button-down modifier.
		int mods = id == MouseEvent.MOUSE_PRESSED ? InputEvent.BUTTON1_DOWN_MASK : 0;
		p.dispatchEvent(new MouseEvent(p, id, 0, mods, x, y, 1, false, MouseEvent.BUTTON1));
	}

	// Pulsar y soltar en el mismo sitio produce ademas el click
	private void click(PanelGrafosDibujo p, int x, int y) {
		enviar(p, MouseEvent.MOUSE_PRESSED, x, y);
		enviar(p, MouseEvent.MOUSE_RELEASED, x, y);
		enviar(p, MouseEvent.MOUSE_CLICKED, x, y);
	}

	private void arrastrar(PanelGrafosDibujo p, int x1, int y1, int x2, int y2) {
		enviar(p, MouseEvent.MOUSE_PRESSED, x1, y1);
		enviar(p, MouseEvent.MOUSE_RELEASED, x2, y2);
	}

	@Test
	void unClickEnUnHuecoAnadeUnNodoSalvoJuntoAOtro() {
		PanelGrafosDibujo p = panel();
		click(p, 100, 100);
		click(p, 108, 104);
		assertEquals(1, p.getGrafo().nodos.size());
		// The stored position is the click point minus 6 on each axis, so (100,100) gives (94,94);
		// the click at (108,104) lands too close and adds nothing.
		assertEquals(new Point(94, 94), p.getGrafo().getNodoByIndex(0).getPos());
	}

	@Test
	void arrastrarUnNodoLoMueve() {
		PanelGrafosDibujo p = panel();
		click(p, 100, 100);
		arrastrar(p, 100, 100, 300, 250);
		assertEquals(1, p.getGrafo().nodos.size());
		assertEquals(new Point(294, 244), p.getGrafo().getNodoByIndex(0).getPos());
	}

	@Test
	void lasAristasSeDibujanConDosClicksOArrastrandoDeUnNodoAOtro() {
		PanelGrafosDibujo p = panel();
		click(p, 100, 100);
		click(p, 300, 100);
		click(p, 200, 300);
		p.setOperacion("Inicio arista");
		click(p, 100, 100);
		click(p, 300, 100);
		arrastrar(p, 300, 100, 200, 300);

		assertEquals(3, p.getGrafo().nodos.size());
		// Clicking v0 then v1 makes an edge of weight 1.0 and the drag from v1 to v2 makes the
		// second; no click in this mode adds a node.
		assertEquals(2, p.getGrafo().aristas.size());
		assertEquals(1.0, p.getGrafo().getAristaByNodosIndex(0, 1).getPeso());
		assertNotNull(p.getGrafo().getAristaByNodosIndex(1, 2));
	}
}
