/*
 * Swing button that shows an icon on a fixed blue background and carries the given action command
 * and tooltip text.
 */
package interfaz;

import java.awt.Color;

import javax.swing.Icon;
import javax.swing.JButton;

//Botones que representan imagenes
public class BotonImagen extends JButton{
	private Color colorboton=new Color(109,137,231);
	public BotonImagen(Icon icono, String comando, String ayuda){
		super(icono);
		this.setBackground(colorboton);
		this.setActionCommand(comando);
		this.setToolTipText(ayuda);
		this.setVisible(true);

		}
	}
