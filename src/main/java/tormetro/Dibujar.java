/*
 * Applet with only the drawing panel and a button that empties it; the button's action command
 * sends each press to borrarGrafo in actionPerformed.
 */
package tormetro;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;

public class Dibujar extends JApplet implements ActionListener {
	private static final long serialVersionUID = 1L;

	JButton boton_limpiar = new JButton("limpiar grafo");
	ZonaCoordenadas zonaCoord = new ZonaCoordenadas();
	
	public void init() {
		Container contentPane = getContentPane();
		creaZona(contentPane);
	} // fin init ()

	void creaZona(Container contenedor) {
		// The panel and the button sit side by side along the x axis, both left-aligned.
		contenedor.setLayout(new BoxLayout(contenedor, BoxLayout.X_AXIS));
		zonaCoord.setAlignmentX(LEFT_ALIGNMENT);
		contenedor.add(zonaCoord);
		boton_limpiar.setAlignmentX(LEFT_ALIGNMENT);
		boton_limpiar.setAlignmentY(TOP_ALIGNMENT);
		boton_limpiar.setActionCommand("limpiar_grafo");
		boton_limpiar.addActionListener(this);
		boton_limpiar.setToolTipText("click en este bot\ufffdn para borrar el grafo");
		contenedor.add(boton_limpiar);

	} // fin creaZona()

	public void actionPerformed(ActionEvent e) {
		// Any other action command is ignored.
		if ("limpiar_grafo".equals(e.getActionCommand())) zonaCoord.borrarGrafo();
	}
	
} // fin clase Dibujar
