/*
 * Modal help dialog that shows a read-only scrolling text chosen by an integer code, plus a button
 * that closes it. The constructor sets the title and modality, then construirIGU builds the text
 * area, fills it through mensajeAyuda, adds the close button and shows the dialog. Because the
 * dialog is modal, the constructor blocks until the user closes it. The close button routes back
 * to actionPerformed, which sends a window-closing event so the blocked show call returns and the
 * dialog is disposed.
 */
package interfaz;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

//Clase que permite crear los dialogos de ayuda
public class DialogoAyuda extends JDialog implements ActionListener {
	// Caja de texto donde se leera la informacion
	private JTextArea textoInformacion;
	//Constantes para identificar para que tipo de dialogo se crean
	public static int MATRIZ_PESOS=0;
	/**
	 * The switch in mensajeAyuda matches the literal values 0 to 3, not these fields. The numbers
	 * assigned here must stay equal to those cases, or a caller passing a constant gets the wrong
	 * text or an empty one.
	 */
	public static int DIBUJO_GRAFOS=1;
	public static int EDMONDS2=2;
	public static int CARTERO_CHINO=3;
	
	/**
	 * Throws HeadlessException from the JDialog constructor when no display is available. With a
	 * display, it does not return until the dialog has been closed, because construirIGU ends by
	 * showing the modal dialog.
	 */
	public DialogoAyuda(int ayuda) throws HeadlessException {
		super();
		this.setTitle("AYUDA");
		this.setModal(true);
		// Must come after setTitle and setModal, since construirIGU makes the dialog visible and
		// modality has to be set before that.
		construirIGU(ayuda); //Construimos la interfaz de usuario
	}
	
	/**
	 * Builds and shows the whole dialog. The steps run in order: text area, scroll pane, help
	 * text, close button, content pane, size, blocking show, then dispose.
	 */
	private void construirIGU(int ayuda) {
		//Construimos la caja de texto donde se mostrar la ayuda y configuramos sus caracteristicas
		textoInformacion = new JTextArea();
		// The text is for reading only. Word wrapping keeps long paragraphs inside the
		// 380-pixel-wide scroll area, so only vertical scrolling is needed.
		textoInformacion.setEditable(false);
		textoInformacion.setLineWrap(true);
	    textoInformacion.setWrapStyleWord(true);
	    textoInformacion.setFont(new Font("Serif", Font.ITALIC, 14));
	    //Para asegurarmos que todo el texto es visible añadimos un panel de scrolling sobre el panel de texto
		JScrollPane areaScrollPane = new JScrollPane(textoInformacion);
		//Configuramos el panel con scroll
		areaScrollPane.setPreferredSize(new Dimension(380, 500));
		// Builds a compound border from the outside in: a titled border with an empty title, 5
		// pixels of empty padding, then the scroll pane's own original border innermost.
		areaScrollPane.setVisible(true);
		areaScrollPane.setBorder(
		 BorderFactory.createCompoundBorder(
		                  BorderFactory.createCompoundBorder(
		                  BorderFactory.createTitledBorder(""),
		                  BorderFactory.createEmptyBorder(5,5,5,5)),
		                  areaScrollPane.getBorder()));

		//Añadimos el texto de ayuda
		this.mensajeAyuda(ayuda);
		
		//Creamos el boton para cerrar la ventana de ayuda
		Icon icono;
		// BotonImagen supplies the blue background, the action command and the tooltip in one
		// constructor call.
		BotonImagen botonsalir;
		//Icono
	    icono= new ImageIcon(getClass().getResource("/interfaz/img/volver.gif"));
	    // The command "salir" is the exact string that actionPerformed tests before closing.
	    botonsalir = new BotonImagen(icono,"salir","Cierra el dialogo y vuelve a la ventana anterior");
	    botonsalir.addActionListener(this);
	    // Set as a preferred size because the FlowLayout of the content pane sizes components from
	    // their preferred sizes.
	    botonsalir.setPreferredSize(new Dimension(125,80));
		
	    //Asignamos al panel de ayuda el texto y el boton
	    this.setContentPane(new JPanel());
	    // The new JPanel uses FlowLayout. With gaps of 5 pixels, 5+380+5+125+5 = 520 pixels
	    // exceeds the dialog width of about 400, so the button wraps onto a second row below the
	    // text.
	    this.getContentPane().add(areaScrollPane);
	    this.getContentPane().add(botonsalir);
	    // The height of 630 fits both rows: 5+500+5+80+5 = 595 pixels plus window decorations.
	    // This size is what the user sees, since pack only runs after the modal show has returned.
	    this.setSize(400,630);
	    // Modal show. It blocks this thread until the dialog is hidden by the close button or the
	    // window's close control.
	    this.setVisible(true);
	    this.pack();
	    // Al ser modal, setVisible vuelve cuando el usuario ya ha cerrado el dialogo, asi que aqui
	    // se liberan sus recursos de ventana, que pack ha vuelto a crear.
	    this.dispose();
	}
	
	//Metodo para obtener el texto de ayuda, concretamente la cadena texto y la asignamos a la caja
	private void mensajeAyuda(int ayuda) {
		// Selects the help text by the numeric code passed to the constructor. The cases
		// correspond to MATRIZ_PESOS, DIBUJO_GRAFOS, EDMONDS2 and CARTERO_CHINO.
		switch (ayuda) {
		case 0:
			// The variable texto is declared in this first case, but its scope is the whole switch
			// block, so later cases assign to it without declaring it. Moving or removing this
			// case would require moving the declaration.
			String texto="INTRODUCCI\ufffdN\n-------------------------------------------\nEste di\ufffdlogo le permite modificar la matriz de pesos del grafo " +
					"para as\ufffd etiquetar de forma r\ufffdpido un gran n\ufffdmero de aristas. El peso debe ser un valor num\ufffdrico\n\n\ufffdC\ufffdmo utilizo la matriz de pesos?\n" +
					"-------------------------------------------\nUtilizar la matriz de pesos es muy sencillo, para etiquetar una arista (x,y) basta con situarse en la celda" +
					" intersecci\ufffdn entre la fila x y la columna y, y poner en esta posici\ufffdnel valor deseado para el peso" +
					" de la arista.\n\nPara validar este nuevo valor basta con seleccionar una " +
					"nueva celda de la matriz, lo que autom\ufffdticamente guarda el cambio realizado.\n\nDado que el grafo es" +
					" no dirigido una actualizaci\ufffdn en la celda (x,y) modifica a su vez la " +
					"celda (y,x).\n\nAl cerrar la ventana las actualizaciones se trasladan al dibujo del grafo.\n\n" +
					"Etiquetar una arista con peso 0.0 equivale a su borrado.";
			// setText replaces whatever the text area held, which is empty at this point because
			// the area was just created.
			textoInformacion.setText(texto);
			break;
		// Help for the graph drawing dialog: buttons, drawing actions and panels.
		case 1:
			texto="INTRODUCCI\ufffdN\n-------------------------------------------\nEste di\ufffdlogo le permite dibujar y modificar grafos no dirigidos, as\ufffd como guardarlos en archivos XML y obtener su representaci\ufffdn en el formato usado en Mathematica para las practicas de EMI2.\n\n" +
					"EMPLEO DE LOS BOTONES\n" +
					"-------------------------------------------\n" +
					"Botones para introducci\ufffdn de datos:\n" +
					"\n" +
					"K: (Representado por una K may\ufffdscula) Dibuja un grafo completo con el n\ufffdmero de nodos que se indique, elimina cualquier grafo que hubiera anteriormente en el panel.\n" +
					"\n" +
					"MATRIZ DE PESOS: (Representado por una tabla) Abre un di\ufffdlogo en el que se muestra la matriz de pesos del grafo.\n" +
					"\n" +
					"LIMPIAR: (Representado por una mu\ufffdeco) Limpia por completo el panel, eliminando todos los nodos y aristas.\n" +
					"\n" +
					"Botones para manejo de informaci\ufffdn:\n" +
					"\n" +
					"GUARDAR: (Representado por un disquette) Guarda el grafo actual en un archivo XML, lo que permitira acceder al grafo en otro momento.\n" +
					"\n" +
					"ABRIR: (Representado por una puerta) Abre uno de los grafos guardados en XML.\n" +
					"\n" +
					"MATHEMATICA: (Representado por el icono de Mathematica) Genera el c\ufffddigo del grafo en Mathematica de forma que un grafo dibujado en esta aplicaci\ufffdn puede portarse a Mathematica simplemente copiando y pegando.\n" +
					"\n" +
					"ACCIONES DE DIBUJO:\n" +
					"-------------------------------------------\n" +
					"\ufffdCOMO DIBUJO UN NODO? Verifique que en la botonera superior esta seleccionada la opci\ufffdn \"dibujar/borrar NODOS\", una vez hecho esto para dibujar un nodo simplemente clique con el bot\ufffdn izquierdo en el panel de dibujo.\n" +
					"\n" +
					"\ufffdCOMO DIBUJO UNA ARISTA? En este caso la funci\ufffdn elegida en la botonera debe ser \"dibujar/borrar ARISTAS\" para dibujar la arista haga click con el bot\ufffdn izquierdo del rat\ufffdn en los dos nodos en los que debe incidir la arista, otra forma de dibujar consiste en pulsar el bot\ufffdn izquierdo del rat\ufffdn sobre un nodo, mantenga el boton pulsado y arrastre el raton hacia el otro nodo, suelte el rat\ufffdn sobre este nodo y inmediatamente aparece una arista uniendo ambos nodos\n"+
					"\n" +
					"\ufffdCOMO BORRO UN NODO? Elija la opcion de nodos en la botonera, pulse con el bot\ufffdn derecho sobre el nodo a eliminar y en el men\ufffd emergente seleccione la opci\ufffdn \"Borrar el nodo\"\n"+
					"\n" +
					"\ufffdCOMO PUEDO RENOMBRAR UN NODO? El proceso es similar al de borrado de un nodo, pero en este caso seleccione la opci\ufffdn \"Cambiar el nombre\" en el menu emergente\n"+
					"\n" +
					"\ufffdCOMO MUEVO UN NODO? Con la opci\ufffdn de nodos seleciconada haga click con el bot\ufffdn izquierdo sobre un nodo y arrastrelo al lugar donde desee situarlo\n"+
					"\n" +
					"\ufffdCOMO BORRO UNA ARISTA? Con la opci\ufffdn aristas seleccionada pulse con el bot\ufffdn derecho sobre la arista a eliminar y en el men\ufffd emergente seleccione la opci\ufffdn \"Borrar arista\"\n" +
					"\n"+
					"\ufffdCOMO DOY PESO A UNA ARISTA? Habr\ufffd observado que al dibujar una arista por defecto tiene peso 1, el proceso de cambio de peso es similar al de borrado de aristas, pero en este caso seleccione la opcion \"Cambiar peso de la arista\" en el men\ufffd emergente\n"+
					"\n" +
					"\ufffdPORQUE NO APARECE EL NODO QUE QUIERO DIBUJAR? Es posible que no aparezca el nodo si lo esta dibujando muy pr\ufffdximo a uno ya existente\n"+
					"\n" +
					"\ufffdPORQUE NO APARECE LA ARISTA? En ocasiones un click de m\ufffds puede hacer que el control de aristas falle, si es asi cambie en la botonera el control a \"Dibujar/borrar NODOS\" y despu\ufffds seleccione otra vez la opci\ufffdn aristas, podr\ufffd continuar dibujando sin ning\ufffdn problema\n"+
					"\n" +
					"\n" +
					"PANELES\n" +
					"--------------------------------------------\n" +
					"PANEL DE DIBUJO: Es el panel en el cual se dibuja el grafo.\n" +
					"\n" +
					"PANEL MATHEMATICA: Muestra el c\ufffddigo del grafo en un texto comprensible por Mathematica";
			textoInformacion.setText(texto);
			break;
		// Help for the Edmonds 2 matching window: buttons, the maximize/minimize option and
		// panels.
		case 2:
			texto="INTRODUCCI\ufffdN\n" +
					"-------------------------------------------\n" +
					"El algoritmo de Edmonds 2 obtiene un acoplamiento de m\ufffdxima cardinalidad y peso m\ufffdximo o m\ufffdnimo en el grafo dado.\n" +
					"\n" +
					"Durante su ejecuci\ufffdn se emplean distintas estructuras del contexto de la Teoria de Grafos, como son el subgrafo igualdad y el \ufffdrbol alternado.\n" +
					"\n" +
					"En esta aplicaci\ufffdn los arboles alternados emplean la siguiente representacion:\n"+
					"\ufffdNodos E = Contorno rojo (relleno de rojo si es el nodo E \ufffdctivo en ese paso, en rojo m\ufffds oscuro se representa el nodo ra\ufffdz)\n"+
					"Nodos I = Contorno azul\n" +
					"\n"+
					"EMPLEO DE LOS BOTONES\n" +
					"-------------------------------------------\n" +
					"Botones para introducci\ufffdn de datos:\n" +
					"\n" +
					"ABRIR: (Representado por una puerta) Permite abrir un grafo guardado anteriormente en un archivo.\n" +
					"\n" +
					"DIBUJAR: (Representado por una paleta de pintor) Abre una di\ufffdlogo de dibujo desde el cual es posible generar un grafo nuevo o realizar modificaciones al grafo existente ya en el panel.\n" +
					"\n" +
					"Botones para avance del algoritmo:\n" +
					"\n" +
					"PLAY: (Representado por una flecha verde) Ejecuta todo el algoritmo de forma continua, mostrando \ufffdnicamente el resultado final.\n" +
					"\n" +
					"PASO: (Representado por una flecha amarilla) Ejecuci\ufffdn del algoritmo paso a paso, ofreciendo en cada uno de ellos informaci\ufffdn que permite comprender el desarrollo del algoritmo. En cualquier momento se permite el uso del boton PLAY para terminar el algoritmo.\n" +
					"\n" +
					"OPCIONES:\n" +
					"-------------------------------------------\n" +
					"La botonera Maximizar - Minimizar permite elegir que acoplamiento se buscar\ufffd, el de m\ufffdximo peso o el de m\ufffdnimo peso, esta opci\ufffdn se aplica al iniciar el algoritmo, por lo que cualquier modificaci\ufffdn durante el trascurso del mismo no tendra ningun valor.\n" +
					"\n"+
					"\n" +
					"PANELES\n" +
					"--------------------------------------------\n" +
					"VISTA DEL GRAFO: Es el panel que muestra el estado del grafo en cada momento del algoritmo.\n" +
					"\n" +
					"PANEL INFORMACION: Ofrece informaci\ufffdn textual al usuario para comprender el algoritmo en cada uno de sus pasos. Muestra el resultado final.";
	
			textoInformacion.setText(texto);
			break;
			
		// Help for the Chinese postman window: buttons and panels, including the linear path
		// panel.
		case 3:
			texto="INTRODUCCI\ufffdN\n" +
					"-------------------------------------------\n" +
					"El algoritmo cartero chino consiste en buscar un recorrido de m\ufffdnimo peso que recorra todas las aristas del grafo, comenzando y terminando en el mismo v\ufffdrtice.\n" +
					"\n" +
					"En su ejecuci\ufffdn puede necesitar hacer uso de hasta tres algoritmos, Edmonds 2, Fleury y Dijkstra aunque en algunos casos no ser\ufffd necesario emplear Edmonds 2 o Dijkstra. Para m\ufffds detalle ejecute el algoritmo por pasos.\n" +
					"\n" +
					"EMPLEO DE LOS BOTONES\n" +
					"-------------------------------------------\n" +
					"Botones para introducci\ufffdn de datos:\n" +
					"\n" +
					"ABRIR: (Representado por una puerta) Permite abrir un grafo guardado anteriormente en un archivo.\n" +
					"\n" +
					"DIBUJAR: (Representado por una paleta de pintor) Abre una di\ufffdlogo de dibujo desde el cual es posible generar un grafo nuevo o realizar modificaciones al grafo existente ya en el panel.\n" +
					"\n" +
					"Botones para avance del algoritmo:\n" +
					"\n" +
					"PLAY: (Representado por una flecha verde) Ejecuta todo el algoritmo de forma continua, mostrando \ufffdnicamente el resultado final.\n" +
					"\n" +
					"PASO: (Representado por una flecha amarilla) Ejecuci\ufffdn del algoritmo paso a paso, ofreciendo en cada uno de ellos informaci\ufffdn que permite comprender el desarrollo del algoritmo. En cualquier momento se permite el uso del boton PLAY para terminar el algoritmo.\n" +
					"\n" +
					"\n" +
					"PANELES\n" +
					"--------------------------------------------\n" +
					"VISTA DEL GRAFO: Es el panel que muestra el estado del grafo en cada momento del algoritmo.\n" +
					"\n" +
					"CAMINO DEL CARTERO CHINO: Muestra gr\ufffdficamente y de forma lineal el resultado del algoritmo.\n" +
					"\n" +
					"PANEL INFORMACION: Ofrece informaci\ufffdn textual al usuario para comprender el algoritmo en cada uno de sus pasos. Muestra el resultado final.";
			textoInformacion.setText(texto);
			break;

		// Any code outside 0 to 3 leaves the text area empty, but the dialog is still built and
		// shown.
		default:
			break;
		}
	}
	
	/**
	 * Reacts only to the close button's "salir" command; any other command is ignored.
	 */
	public void actionPerformed(ActionEvent e) {
		//cierra la pantalla de dialogo y vuelve a la ventana anterior
		if (e.getActionCommand()=="salir"){
			// Dispatching WINDOW_CLOSING through processWindowEvent applies the dialog's default
			// close operation, the same as the window's close control. For a JDialog that default
			// hides it, which releases the blocked modal show in construirIGU.
			this.processWindowEvent(new WindowEvent(this, WindowEvent.WINDOW_CLOSING));
			}		
	}
}
