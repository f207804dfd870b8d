package interfaz;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

//Clase que gestionara las acciones de los botones
public class Botonera extends JPanel implements ActionListener{
	private String accion; //Accion que deberan realizar los botones

	/**
	 * etiquetas must not be empty, and comandos needs an entry for every label at the same index.
	 * The ButtonGroup allows only one selected option, and the last one starts selected.
	 */
	public Botonera(String[] etiquetas,String[] comandos, Color color,
			int ancho, int alto,DialogoDibujoGrafos dialogo){
		//Configuramos el panel y los botones
		this.setLayout(new GridLayout(0,1));
		ButtonGroup grupoboton= new ButtonGroup();
		// i is kept outside the loop because afterwards it equals etiquetas.length, so
		// comandos[i-1] is the last button's command; for example, 3 labels give comandos[2].
		int i =0;
		JRadioButton radioboton=null;
		//Añadimos los radiobutton al ButtonGroup y le fijamos el texto y el comando
		for (;i<etiquetas.length;i++){
			radioboton = new JRadioButton(etiquetas[i]);
			radioboton.setActionCommand(comandos[i]);
			radioboton.setBackground(color);
			grupoboton.add(radioboton);
			this.add(radioboton);
			// Both the dialog and this panel hear each click, so getAccion follows the option
			// chosen last.
			radioboton.addActionListener(dialogo);
			radioboton.addActionListener(this);
			}
		//Indicamos que el ultimo radioboton esta seleccionado
		radioboton.setSelected(true);
		//Y su correspondiente accion
		this.setAccion(comandos[i-1]);
		this.setVisible(true);
		this.setLocation(15,10);
		this.setSize(ancho, alto);
		this.setForeground(color);
		this.setBackground(color);
		}

	/**
	 * Builds the same panel, with a VentanaEdmonds2 as the extra listener.
	 */
	public Botonera(String[] etiquetas,String[] comandos, Color color,
			int ancho, int alto,VentanaEdmonds2 dialogo){
		//Configuramos el panel y los botones
		this.setLayout(new GridLayout(0,1));
		ButtonGroup grupoboton= new ButtonGroup();
		int i =0;
		JRadioButton radioboton=null;
		//Añadimos los radiobutton al ButtonGroup y le fijamos el texto y el comando
		for (;i<etiquetas.length;i++){
			radioboton = new JRadioButton(etiquetas[i]);
			radioboton.setActionCommand(comandos[i]);
			radioboton.setBackground(color);
			grupoboton.add(radioboton);
			this.add(radioboton);
			radioboton.addActionListener(dialogo);
			radioboton.addActionListener(this);
			}
		//Indicamos que el ultimo radioboton esta seleccionado
		radioboton.setSelected(true);
		//Y su correspondiente accion
		this.setAccion(comandos[i-1]);
		this.setVisible(true);
		this.setLocation(15,10);
		this.setSize(ancho, alto);
		this.setForeground(color);
		this.setBackground(color);
		}

	private void setAccion(String comando){

		accion=comando;
		}
	public String getAccion(){

		return accion;
		}

	public void actionPerformed(ActionEvent evento) {
		this.setAccion(evento.getActionCommand());

		}

	}
