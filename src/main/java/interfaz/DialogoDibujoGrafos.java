/*
 * Lets the user draw a graph with the mouse on a PanelGrafosDibujo and, when the dialog is owned
 * by an algorithm window, hands the graph back to that window on close. The constructors record
 * the owner kind in casoventanaPadre. construirIGU then lays out every component at fixed
 * positions and preloads the owner's graph through the private setGrafo. actionPerformed routes
 * button commands to loading, saving, building a graph of k nodes, showing the adjacency matrix or
 * producing Mathematica text. Both the window X and the salir button end in windowClosing, which
 * calls devolverGrafo to write the panel's graph back to the owner.
 */
package interfaz;

import Util.Util_2;

import grafos.Grafo;

import interfaz.matricesAdyacencia.DialogoMatrizAdyacencia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.FactoryConfigurationError;

public class DialogoDibujoGrafos 
							extends JDialog 
							implements ActionListener, WindowListener {

	/**
	 * Read-only area that receives the Mathematica text of the current graph when the "math"
	 * button is pressed.
	 */
	private JTextArea textoMath = new JTextArea();
	
	/**
	 * Two-option selector whose commands "Inicio arista" and "Nodos" are forwarded to
	 * panel.setOperacion to switch between drawing edges and drawing nodes.
	 */
	private Botonera nodosAristas = null;
	/**
	 * Holds the graph being edited; every action reads or replaces the graph stored here.
	 */
	private PanelGrafosDibujo panel = null;
	private Color color = new Color(153,154,205); 
	
	/**
	 * Owner kind chosen by the constructor; it picks the exit icon and the class that setGrafo and
	 * devolverGrafo cast getOwner() to.
	 */
	private int casoventanaPadre;

	/**
	 * Values for casoventanaPadre; only the switches in setGrafo and devolverGrafo and the
	 * exit-icon choice read them.
	 */
	private static final int GRAFO_NO_DIRIGIDO = 0;
	private static final int CARTERO_CHINO = 1;
	private static final int EDMONDS_2 = 2;
	
	
	
	
	/**
	 * Ownerless, non-modal form; devolverGrafo has no case for GRAFO_NO_DIRIGIDO, so closing sends
	 * the graph nowhere.
	 */
	public DialogoDibujoGrafos()
			throws HeadlessException {
		super();
		setTitle("Dialogo de dibujo de Grafos");
		casoventanaPadre = GRAFO_NO_DIRIGIDO;
		construirIGU();
	}
	
	/**
	 * Modal, so the setVisible(true) at the end of construirIGU does not return until the dialog
	 * is closed and the graph has been handed back.
	 */
	public DialogoDibujoGrafos(VentanaCarteroChino ventanaPadre) 
						throws HeadlessException {
		super(ventanaPadre,"Dialogo de dibujo de Grafos",true);
		casoventanaPadre = CARTERO_CHINO;
		construirIGU();
	}
	
	public DialogoDibujoGrafos(VentanaEdmonds2 ventanaPadre) 
						throws HeadlessException {
		super(ventanaPadre,"Dialogo de dibujo de Grafos",true);
		casoventanaPadre = EDMONDS_2;
		construirIGU();
	}
	
	
	/**
	 * The content pane gets a null layout, so the setSize and setLocation calls here are the final
	 * geometry; setVisible is left to the end because a modal dialog blocks there.
	 */
	private void construirIGU() {
		
		setSize(925,740);
		addWindowListener (this);
		
		JPanel fondo = new JPanel();
		fondo.setSize(getSize());
		fondo.setBackground(color);
		
		
		panel = new PanelGrafosDibujo();
		panel.setSize(700,700);
		panel.setBackground(Color.WHITE);
		// The panel listens to its own mouse events, so node and edge placement is handled inside
		// PanelGrafosDibujo according to the current operation.
		panel.addMouseListener(panel);
		panel.setVisible(true);
		
		JScrollPane scrollPrincipal = new JScrollPane(panel);
		scrollPrincipal.setPreferredSize(new Dimension(650,550));
		scrollPrincipal.setSize(new Dimension(650,550));
		scrollPrincipal.setLocation(15, 15);
		scrollPrincipal.setBorder(
				new TitledBorder(new LineBorder(Color.BLACK,2),"Panel de dibujo"));
		scrollPrincipal.setVisible(true);
		
		// A 700x700 preferred size inside a 650x550 viewport makes the scroll bars appear;
		// revalidate makes the scroll pane pick up the new size.
		panel.setPreferredSize(new Dimension(700,700));
		panel.revalidate();
		
		// Must run after panel is created, because it stores the owner's graph in it.
		setGrafo();
		
		
		textoMath.setEditable(false);
		textoMath.setFont(new Font(Font.SERIF,Font.PLAIN, 16));
		textoMath.setLineWrap(true);
		textoMath.setWrapStyleWord(true);
			
		JScrollPane mathScroll = new JScrollPane(textoMath);
		mathScroll.setSize(new Dimension(775, 120));
		mathScroll.setLocation(15, 570);
		
		mathScroll.setVisible(true);
		mathScroll.setBorder(BorderFactory.createCompoundBorder(
				   BorderFactory.createCompoundBorder(
						   BorderFactory.createTitledBorder
					                	("C\ufffddigo Mathematica"),
					   	BorderFactory.createEmptyBorder(5,5,5,5)),
					   	mathScroll.getBorder()));
		
		BotonImagen mathematica = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/mathematica.gif")),
		 		"math",
		 		"Genera el codigo del grafo para usar en Mathematica");
		mathematica.setBackground(Color.WHITE);
		mathematica.addActionListener(this);
		mathematica.setLocation(800,570);
		mathematica.setSize(105,105);
		
		
		String t [] = {"Dibujar / Borrar ARISTAS", "Dibujar / Borrar NODOS"};
		String c [] = {"Inicio arista", "Nodos"};
		
		// Labels t and commands c pair up by index, so "Dibujar / Borrar ARISTAS" sends "Inicio
		// arista".
		nodosAristas = new Botonera (t, c, color, 225, 75,this);
		nodosAristas.setLocation(680,15);
		nodosAristas.setBorder(new TitledBorder(new LineBorder(Color.BLACK,2),"Elija la acci\ufffdn a realizar"));
		
		
		BotonImagen kGrafo = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/k.gif")),
				 		"k",
				 		"Genera un grafo completo");
		BotonImagen matriz = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/matriz.gif")),
		 		"matriz",
		 		"Abre la matriz de adyacencia del grafo");
		BotonImagen guardar = new BotonImagen
		 		(new ImageIcon(this.getClass().getResource("/interfaz/img/diskette.gif")),
		 		"guardar",
		 		"Guarda el grafo dibujado");
		BotonImagen abrir = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/open.gif")),
		 		"abrir",
		 		"Abre un archivo con un grafo guardado");
		BotonImagen ayuda = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/ayuda.gif")),
						 		"ayuda",
						 		"Ayuda sobre el uso de la aplicacion");
		
		kGrafo.addActionListener(this);
		matriz.addActionListener(this);
		guardar.addActionListener(this);
		abrir.addActionListener(this);
		ayuda.addActionListener(this);
		
		JToolBar barra = new JToolBar();
		barra.setSize(225,45);
		barra.setLocation(680,105);
		barra.add(kGrafo);
		barra.add(matriz);
		barra.add(guardar);
		barra.add(abrir);
		barra.add(ayuda);
		barra.setBackground(color);
		barra.setFloatable(false);
		
		
		BotonImagen borrador = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/limpia.gif")),
						 		"limpiar",
						 		"Limpia totalmente el paneld e dibujo");
		borrador.addActionListener(this);
		borrador.setLocation(680, 165);
		borrador.setSize(90,84);
		
		
		BotonImagen salir = null;
		// A standalone dialog gets a close icon; an owned one gets a return icon, since closing it
		// returns the graph to the owner.
		if (casoventanaPadre == GRAFO_NO_DIRIGIDO) {
		
			salir = new BotonImagen
					(new ImageIcon(this.getClass().getResource("/interfaz/img/cerrar.gif")),
		 		"salir",
		 		"Cierra el dialogo");
		} else {
			
		salir = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/volver.gif")),
					"salir",
					"Cierra el dialogo y vuelve a la ventana anterior");
		}
		salir.addActionListener(this);
		salir.setLocation(780, 165);
		salir.setSize(125,80);
		
		
		setContentPane(fondo);
		getContentPane().add(barra);
		getContentPane().add(borrador);
		getContentPane().add(mathematica);
		getContentPane().add(salir);
		getContentPane().add(mathScroll);
		getContentPane().add(nodosAristas);
		getContentPane().add(scrollPrincipal);
		getContentPane().setLayout(null);
		setVisible(true);
	}
	
	
	/**
	 * Each branch compares the command string set when the buttons were created; the branches are
	 * independent ifs, not else-ifs.
	 */
	public void actionPerformed (ActionEvent evento) {
	
		if (evento.getActionCommand()== "Nodos" || 
				  evento.getActionCommand() == "Inicio arista") {
			panel.setOperacion(evento.getActionCommand());
		}
		if (evento.getActionCommand() == "guardar") {
			guardarGrafo ();
		}
		if (evento.getActionCommand() == "abrir") {
			abrirGrafo ();
		}
		if (evento.getActionCommand() == "limpiar") {
			// Replaces the graph with an empty Grafo and repaints so the drawing disappears at
			// once.
			panel.setGrafo(new Grafo ());
			panel.repaint();
		}
		
		if (evento.getActionCommand() == "k") {
			dibujarKGrafo();
		}
		if (evento.getActionCommand() == "matriz") {
			abrirMatrizAdyacencia ();
		}
		
		if (evento.getActionCommand() == "limpia") {
			panel.setGrafo(new Grafo());
		}
		if (evento.getActionCommand() == "salir") {
			// cierra como si se pulsara la X
			this.processWindowEvent(new WindowEvent (this, WindowEvent.WINDOW_CLOSING));
		}
		if (evento.getActionCommand() == "ayuda") {
			new DialogoAyuda (DialogoAyuda.DIBUJO_GRAFOS);
		}
		if (evento.getActionCommand() == "math") {
			// Regenerates the text from the panel's current graph on every press, so it always
			// reflects the latest drawing.
			textoMath.setText(panel.getGrafo().toMathematica());
		}
	}

	public void windowActivated(WindowEvent evento) {
		
	}

	public void windowClosed(WindowEvent evento) {

	}
	
	public RuntimeException windowClosingDelivered(WindowEvent evento) {
		
		return null;
	}
	
	public RuntimeException windowClosingNotify(WindowEvent evento) {
		
		return null;
	}
	
	/**
	 * Reached both from the window X and from salir through processWindowEvent, so the owner
	 * receives the graph by either route.
	 */
	public void windowClosing(WindowEvent evento) {

		devolverGrafo ();
	}

	public void windowDeactivated(WindowEvent evento) {
		
	}

	public void windowDeiconified(WindowEvent evento) {

	}

	public void windowIconified(WindowEvent evento) {

	}

	public void windowOpened(WindowEvent evento) {
		
	}
	
	/**
	 * A cancelled chooser leaves the current graph untouched; a FactoryConfigurationError is only
	 * printed.
	 */
	private void abrirGrafo () {
		try {
			JFileChooser fc = new JFileChooser();
			GrafoXMLFileFilter filtro = 
				new GrafoXMLFileFilter(); 
			fc.setFileFilter(filtro);
			int returnVal = fc.showOpenDialog(this);
			
			if (returnVal == JFileChooser.APPROVE_OPTION) {
				
				panel.setGrafo( Util_2.leerGrafo(fc.getSelectedFile()) );
				panel.repaint();
			}
		} catch (FactoryConfigurationError e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * With one node or none, a warning is shown instead of the matrix dialog.
	 */
	private void abrirMatrizAdyacencia () {
		if ( (panel.getGrafo()).getNodos().size() > 1 )
			new DialogoMatrizAdyacencia(this, panel.getGrafo());
		else
			JOptionPane.showMessageDialog(
					this,
					"Debe haber mas de un nodo en el grafo para mostrar una matriz de pesos",
					"ERROR",
					JOptionPane.WARNING_MESSAGE);

	}
	
	/**
	 * Saving an empty graph is refused. When Util_2.escribirGrafo returns false, an input/output
	 * error message is shown.
	 */
	private void guardarGrafo () {
		if ( (panel.getGrafo()).getNodos().size() > 0 ) {
			JFileChooser fc = new JFileChooser();
			GrafoXMLFileFilter filtro = new GrafoXMLFileFilter();
			fc.setFileFilter(filtro);
			int returnVal = fc.showSaveDialog(this);
			if (returnVal == JFileChooser.APPROVE_OPTION)
				if(!Util_2.escribirGrafo(fc.getSelectedFile(), panel.getGrafo()))
					JOptionPane.showMessageDialog(
							this,
							"Imposible guardar los datos, fallo de Entrada/Salida",
							"ERROR",
							JOptionPane.ERROR_MESSAGE);
		} else JOptionPane.showMessageDialog(
				this, 
				"No se permite guardar grafos sin nodos", 
				"ERROR", 
				JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Asks for a node count; typing "5" builds new Grafo(5) and replaces the panel's graph.
	 * Non-numeric text raises NumberFormatException and shows the error message. Cancelling
	 * returns null, which parseInt also rejects with that exception.
	 */
	private void dibujarKGrafo () {
		String texto = null;
		int k;
		texto = JOptionPane.showInputDialog(this,
				"Indique el numero de nodos",
				"Crear K-Grafo",
				JOptionPane.QUESTION_MESSAGE);
		
		try {
			k = Integer.parseInt(texto);
			Grafo kGND = new Grafo(k);
			panel.setGrafo(kGND);
			panel.repaint();
		} catch (NumberFormatException e) {
			JOptionPane.showMessageDialog(
					this,
					"El valor indicado no es un numero de nodos valido ",
					"ERROR",
					JOptionPane.ERROR_MESSAGE);
		}
	}
	
	/**
	 * The postman window gets the panel's graph object directly, while the Edmonds window gets the
	 * result of convertirAEdmonds; each owner is then told to repaint.
	 */
	private void devolverGrafo () {
		switch (casoventanaPadre) {
			case CARTERO_CHINO: {
				VentanaCarteroChino vCC = (VentanaCarteroChino)this.getOwner();
				vCC.setGrafo(panel.getGrafo());
				vCC.redibujarGrafo();
				break;
			}
			case EDMONDS_2: {
				VentanaEdmonds2 vE2 = (VentanaEdmonds2)this.getOwner();
				vE2.setGrafo(panel.getGrafo().convertirAEdmonds());
				vE2.redibujarGrafo();
				break;
			}
		}
	}
	
	/**
	 * Public entry for replacing the drawn graph from outside; repaints so the change shows
	 * immediately.
	 */
	public void setGrafo (Grafo G) {
		panel.setGrafo(G);
		panel.repaint();
	}
	
	/**
	 * Preloads the owner's graph, if it has one, so the user edits it instead of starting blank;
	 * for EDMONDS_2 the graph is taken from getGrafoEdmonds and converted with convertirAGrafo.
	 */
	private void setGrafo () {
		switch (casoventanaPadre) {
			case CARTERO_CHINO:
				VentanaCarteroChino vCC = (VentanaCarteroChino)this.getOwner();
				if (vCC.getGrafo() != null)
					panel.setGrafo(vCC.getGrafo());
				break;
			case EDMONDS_2:
				VentanaEdmonds2 vE2 = (VentanaEdmonds2)this.getOwner();
				if (vE2.getGrafo() != null)
					panel.setGrafo(vE2.getGrafoEdmonds().convertirAGrafo());
				break;	
		}
	}
}
