package grafos;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;

import org.junit.jupiter.api.Test;

class GrafoEdmondsTest {

	@Test
	void pintaElAcoplamientoEnRojoYLasMarcasDeLosNodos() {
		GrafoEdmonds g = new GrafoEdmonds();
		for (int i = 0; i < 3; i++) g.insertarNodo(new Point(20 + 100 * i, 50));
		g.insertarArista(0, 1);
		g.insertarArista(1, 2);
		g.setPareja(new int[] { 1, 0, -1 });
		// v0 raiz, v1 nodo I y v2 nodo E activo
		g.setMarcas(new int[] { GrafoEdmonds.RAIZ, GrafoEdmonds.I, GrafoEdmonds.E }, 2);
		BufferedImage img = new BufferedImage(300, 100, BufferedImage.TYPE_INT_RGB);
		Graphics gr = img.getGraphics();
		gr.setColor(Color.white);
		gr.fillRect(0, 0, 300, 100);
		g.pintarGrafo(gr);
		// Every sample sits on y 56; x 76 and 176 fall between the nodes, on the two edges.
		assertEquals(Color.red.getRGB(), img.getRGB(76, 56));
		assertEquals(Color.black.getRGB(), img.getRGB(176, 56));
		assertEquals(new Color(130, 0, 0).getRGB(), img.getRGB(26, 56));
		assertEquals(Color.blue.getRGB(), img.getRGB(120, 56));
		assertEquals(Color.red.getRGB(), img.getRGB(226, 56));
	}
}
