/*
 * Main window for running the CarteroChino algorithm. It shows the input graph in panel, the
 * resulting path in panelresultados and explanatory text in textoInformacion. A graph arrives
 * either from a file in abrirGrafo or from a modal DialogoDibujoGrafos, which writes it back
 * through setGrafo and redibujarGrafo. Either route then builds a fresh CarteroChino bound to
 * those three components. The play and pasos buttons set the algorithm's mode, reactivate it if
 * suspended, call step and wait on it with join.
 */
package interfaz;

import Util.Algoritmo;
import Util.Util_2;

import algoritmos.CarteroChino;

import grafos.Grafo;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;
import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;
import javax.xml.parsers.FactoryConfigurationError;

public class VentanaCarteroChino extends JFrame implements ActionListener {
	
	
	/**
	 * Passed to each new CarteroChino, which writes its explanations here.
	 */
	private JTextArea textoInformacion = new JTextArea();
	private Color colorVentana = new Color(210,210,230);
	/**
	 * Input graph view; its graph is what the drawing dialog preloads and what CarteroChino is
	 * given.
	 */
	private PanelGrafos panel = new PanelGrafos();
	private PanelGrafos panelresultados = new PanelGrafos();
	/**
	 * Stays null until a graph is opened or the drawing dialog is used; each of those replaces it
	 * with a fresh instance.
	 */
	private CarteroChino alg = null;

	
	public VentanaCarteroChino()
									throws HeadlessException {
			super("Algoritmo Cartero Chino");
			setSize(1024, 800);		
			// Closing this frame ends the application.
			setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			
			construirIGU();
	}
	
	private void construirIGU () {
		
		JPanel fondo = new JPanel ();
		fondo.setSize(getSize());
		fondo.setBackground(colorVentana);
					
            
		panel.setSize(800, 800);
		panel.setVisible(true);
		panel.setBackground(Color.WHITE);

		JScrollPane scrollPrincipal = new JScrollPane(panel);
		scrollPrincipal.setPreferredSize(new Dimension(700, 550));
		scrollPrincipal.setSize(new Dimension(700, 550));
		scrollPrincipal.setLocation(15, 15);
		scrollPrincipal.setBorder(
				new TitledBorder(new LineBorder(Color.BLACK, 2),
						"Vista del Grafo"));
		scrollPrincipal.setVisible(true);

		// Preferred size larger than the 700x550 viewport so the graph view can scroll.
		panel.setPreferredSize(new Dimension(800, 800));
		panel.revalidate();

		
		panelresultados.setSize(450, 100);
		panelresultados.setBackground(Color.WHITE);

		JScrollPane scroll = new JScrollPane(panelresultados);
		scroll.setPreferredSize(new Dimension(700, 150));
		scroll.setSize(new Dimension(700, 130));
		scroll.setLocation(15, 570);
		scroll.setBorder(
				new TitledBorder(new LineBorder(Color.BLACK,2),
						"Camino del Cartero chino"));
		scroll.setVisible(true);

		
		textoInformacion.setEditable(false);
		textoInformacion.setFont(new Font(Font.SERIF,Font.ITALIC, 14));
		textoInformacion.setLineWrap(true);
		textoInformacion.setWrapStyleWord(true);

		JScrollPane areaScrollPane = new JScrollPane(textoInformacion);
		areaScrollPane.setSize(new Dimension(280, 500));
		areaScrollPane.setLocation(725, 200);

		areaScrollPane.setVisible(true);
		areaScrollPane.setBorder(BorderFactory.createCompoundBorder(
				   BorderFactory.createCompoundBorder(
						   BorderFactory.createTitledBorder
				                 ("Panel informaci\ufffdn"),
				   BorderFactory.createEmptyBorder(5,5,5,5)),
				   areaScrollPane.getBorder()));
		
		
		BotonImagen play = new BotonImagen
			 	(new ImageIcon(this.getClass().getResource("/interfaz/img/play.gif")),
				 		"play",
				 		"Inicia la accion");
		BotonImagen pasos = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/pasos.gif")),
				 		"pasos",
				 		"Ejecutar por pasos");
		BotonImagen dibujar = new BotonImagen 
				(new ImageIcon(this.getClass().getResource("/interfaz/img/paleta.gif")),
				 		"dibujar",
				 		"Abre una ventana de dibujo");
		BotonImagen abrir = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/open.gif")),
				 		"abrir",
				 		"Abre un archivo con un grafo guardado");
		BotonImagen ayuda = new BotonImagen
				(new ImageIcon(this.getClass().getResource("/interfaz/img/ayuda.gif")),
				 		"ayuda",
				 		"Ayuda sobre el uso de la aplicacion");
		play.addActionListener(this);
		pasos.addActionListener(this);
		dibujar.addActionListener(this);
		abrir.addActionListener(this);
		ayuda.addActionListener(this);
		dibujar.setLocation(725, 15);
		dibujar.setSize(100, 105);
		JToolBar barra = new JToolBar();
		barra.setSize(200, 45);
		barra.setLocation(725, 140);
		barra.add(play);
		barra.add(pasos);
		barra.addSeparator();
		barra.add(abrir);
		barra.addSeparator();
		barra.add(ayuda);
		// The toolbar takes the buttons' background so it blends with them.
		barra.setBackground(play.getBackground());
		barra.setFloatable(false);


		setContentPane(fondo);
		getContentPane().add(areaScrollPane);
		getContentPane().add(scrollPrincipal);
		getContentPane().add(barra);
		getContentPane().add(scroll);
		getContentPane().add(dibujar);
		// Null layout: each component keeps the position and size set above.
		getContentPane().setLayout(null);

		
		setVisible(true);                  
	}
	
	/**
	 * Called by the drawing dialog on close; redibujarGrafo must follow, because this does not
	 * repaint.
	 */
	public void setGrafo (Grafo g) {
		panel.setGrafo(g);
	}
	
	/**
	 * Read by the drawing dialog to preload the current graph.
	 */
	public Grafo getGrafo() {
		return panel.getGrafo();
	}
	
	public void redibujarGrafo () {
		panel.repaint();
	}
		
	/**
	 * Dispatches on the command strings given to the buttons in construirIGU.
	 */
	public void actionPerformed (ActionEvent evento) {
				
		if (evento.getActionCommand() == "dibujar") {
			abrirDialogoDibujo();
		}
		if (evento.getActionCommand() == "play") {
			ejecutarAlgoritmoContinuo();
		}
		if (evento.getActionCommand() == "pasos") {
			ejecutarPaso();
		}
		if (evento.getActionCommand() == "abrir") {
			abrirGrafo ();
		}
		if (evento.getActionCommand() == "ayuda") {
			new DialogoAyuda (DialogoAyuda.CARTERO_CHINO);
		}
	}
	
	/**
	 * Needs a non-empty graph. The mode set depends on alg.getEstado(): in state 4 only the
	 * Edmonds2 sub-mode becomes continuous, and in state 9 the Fleury mode and the general mode
	 * both do. Then the algorithm is woken if suspended, stepped and waited on with join.
	 */
	private void ejecutarAlgoritmoContinuo() {
		if (panel.getGrafo().getNodos().size() > 0) {
			switch (alg.getEstado()) {
				case 4 :
					alg.setModoEdmonds2(Algoritmo.CONTINUO);
					break;
				case 9 :
					alg.setModoFleury(Algoritmo.CONTINUO);
					// sigue: tambien fija el modo general
				default:
					alg.setModo(Algoritmo.CONTINUO);
			}
			if (alg.enSuspension()) alg.reactivar();
			try {
				alg.step();
				alg.join();
			} catch (InterruptedException e) { e.printStackTrace(); }
		} else
			JOptionPane.showMessageDialog(
					this, 
					"No se puede ejecutar el algoritmo porque no existe un grafo " +
					"sobre el que hacerlo.\nPor favor, dibuje o abra un grafo", 
					"GRAFO NO INTRODUCIDO", 
					JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * The general mode becomes step-by-step only if no run is in progress. In state 4, before the
	 * Edmonds2 part has started, the user chooses how to watch it, and the three options map to
	 * CONTINUO, POR_PASOS and OCULTO. Dismissing the chooser returns null, so no sub-mode is set.
	 */
	private void ejecutarPaso () {
		if (panel.getGrafo().getNodos().size() > 0) {
			if (!alg.enProceso()) alg.setModo(Algoritmo.POR_PASOS);

			if ( alg.getEstado() == 4 && !alg.getEdmonds2().enProceso() ) {
				Object[] posibilidades = {"Deseo ver \ufffdnicamente el resultado final",
				"Deseo ver el avance paso a paso",
				"No quiero ver la ejecuci\ufffdn del algoritmo"};
				String s = (String)JOptionPane.showInputDialog(
						null,
						"\ufffdComo desea ver la ejecuci\ufffdn del algoritmo de Edmonds?",
						"Ejecuci\ufffdn Algoritmo de Edmonds",
						JOptionPane.PLAIN_MESSAGE,
						null,
						posibilidades,
						"Deseo ver \ufffdnicamente el resultado final");
				if (s == "Deseo ver \ufffdnicamente el resultado final")
					alg.setModoEdmonds2(Algoritmo.CONTINUO);
				if (s == "Deseo ver el avance paso a paso")
					alg.setModoEdmonds2(Algoritmo.POR_PASOS);
				if (s == "No quiero ver la ejecuci\ufffdn del algoritmo")
					alg.setModoEdmonds2(Algoritmo.OCULTO);
			}
			if (alg.enSuspension()) alg.reactivar();

			try {
				alg.step();
				alg.join();
			} catch (InterruptedException e) { e.printStackTrace(); }
		} else
			JOptionPane.showMessageDialog(
					this, 
					"No se puede ejecutar el algoritmo porque no existe un grafo " +
					"sobre el que hacerlo.\nPor favor, dibuje o abra un grafo", 
					"GRAFO NO INTRODUCIDO", 
					JOptionPane.WARNING_MESSAGE);
	}
	
	/**
	 * Blocked while a run is in progress. After a file is chosen, the graph is loaded and shown,
	 * and a new CarteroChino is built on it; cancelling keeps the previous instance.
	 */
	private void abrirGrafo () {
		if (alg != null && alg.enProceso())
			JOptionPane.showMessageDialog(
					this, 
					"No se permite abrir otro grafo hasta terminar la ejecuci\ufffdn actual del algoritmo.", 
					"ALGORITMO NO TERMINADO", 
					JOptionPane.WARNING_MESSAGE);
		else
			try {
				JFileChooser fc = new JFileChooser();
				GrafoXMLFileFilter filtro = 
					new GrafoXMLFileFilter(); 
				fc.setFileFilter(filtro);
				int returnVal = fc.showOpenDialog(this);
				
				if (returnVal == JFileChooser.APPROVE_OPTION) {
					
					panel.setGrafo( Util_2.leerGrafo(fc.getSelectedFile()) );
					panel.repaint();
					alg = new CarteroChino(panel,panelresultados,textoInformacion);
				}
			} catch (FactoryConfigurationError e) {
				e.printStackTrace();
			}
	}
	
	/**
	 * The dialog is modal, so its constructor returns only after closing. By then the drawn graph
	 * is already in panel, and the CarteroChino built next starts from it.
	 */
	private void abrirDialogoDibujo() {
		if (alg != null && alg.enProceso())
			JOptionPane.showMessageDialog(
					this, 
					"No se puede abrir una ventana de dibujo hasta que finalice la ejecuci\ufffdn del algoritmo", 
					"ALGORITMO NO TERMINADO", 
					JOptionPane.WARNING_MESSAGE);
		else {
			new DialogoDibujoGrafos(this);
			alg = new CarteroChino(panel,panelresultados,textoInformacion);
		}
	}
}
