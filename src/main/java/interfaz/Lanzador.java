package interfaz;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.SwingUtilities;

/**
 * Arranca la herramienta de escritorio indicada por el unico argumento.
 */
public class Lanzador {

	public static void main(String[] args) {
		// Las ventanas se construyen en el hilo de eventos
		SwingUtilities.invokeLater(() -> {
			switch (args.length == 1 ? args[0] : "") {
				case "dibujo":
					// El dialogo no tiene ventana padre: al cerrarlo termina el programa
					new DialogoDibujoGrafos().addWindowListener(new WindowAdapter() {
						public void windowClosing(WindowEvent e) {
							System.exit(0);
						}
					});
					break;
				case "edmonds":
					new VentanaEdmonds2();
					break;
				case "cartero":
					new VentanaCarteroChino();
					break;
				default:
					System.err.println("uso: java -jar grafos.jar dibujo|edmonds|cartero");
			}
		});
	}
}
