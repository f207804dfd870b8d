/*
 * Builds a fixed-layout Swing window where a graph is shown, opened from an XML file or drawn, and
 * an Edmonds2 algorithm runs over it either continuously or step by step, writing its messages to
 * a read-only text area. The window is its own listener, and every button reaches a private helper
 * through actionPerformed by its action command. The drawing panel and the alg field are the
 * shared state. alg is bound to that panel and text area and is rebuilt when a graph is loaded or
 * drawn, or when Min or Max is pressed after a finished run. Loading and drawing are refused while
 * the algorithm reports it is in process.
 */
package interfaz;

import Util.Algoritmo;
import Util.Util_2;

import algoritmos.Edmonds2;

import grafos.Grafo;
import grafos.GrafoEdmonds;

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

/**
 * @brief Ventana para el algoritmo Edmonds otra interfaz 
 */
public class VentanaEdmonds2 extends JFrame implements ActionListener {

	/**
	 * One background colour shared by the content panel and the Min/Max button group.
	 */
	private Color 			colorVentana = new Color (200,200,250);
	private PanelGrafos   	panel = new PanelGrafos(); 
	/**
	 * Null until a graph is opened or the drawing dialog is opened. The play and step handlers
	 * call it directly, so one of those actions has to come first.
	 */
	private Edmonds2 		alg = null;
	/**
	 * Its current action, "Min" or "Max", is read when a run starts to decide whether the
	 * algorithm minimises.
	 */
	private Botonera		maximizarMinimizar = null;
	private JTextArea 		textoInformacion = new JTextArea();
	
	
	// CONTRUCTORES
	public VentanaEdmonds2() throws HeadlessException {
		// Both constructors differ only in the window title.
		super("ALGORITMO EDMONDS 2");
		setSize(1024,800);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		construirIGU();		
	}

	public VentanaEdmonds2(String titulo) throws HeadlessException {
		super(titulo);
		setSize(1024,800);
		setDefaultCloseOperation(EXIT_ON_CLOSE);
		construirIGU();
	}

	/*
	 * Construccion de la interfaz grafica
	 */
	private void construirIGU() {
		
		// Botonera de seleccion de accion
		String [] nombres = {"Minimizar peso", "Maximizar peso"};
		// These strings are the action commands that reach actionPerformed, and they are also the
		// values getAccion is compared against when a run starts.
		String [] acciones = {"Min", "Max"};
		maximizarMinimizar = new Botonera(nombres, acciones, colorVentana, 175, 75, this);
		maximizarMinimizar.setLocation(725, 200);
		maximizarMinimizar.setBorder(new TitledBorder(new LineBorder(Color.BLACK,2), "Elija la acci\ufffdn a realizar"));
		
		// Panel de fondo de la aplicacion
		JPanel fondo = new JPanel();
		fondo.setSize(this.getSize());
		fondo.setBackground(colorVentana);
		
		// Panel de informacion
		textoInformacion.setEditable(false);
		textoInformacion.setFont(new Font("Serif", Font.ITALIC, 14));
		textoInformacion.setLineWrap(true);
		textoInformacion.setWrapStyleWord(true);
		JScrollPane areaScrollPane = new JScrollPane(textoInformacion);
		areaScrollPane.setSize(new Dimension(280, 400));
		areaScrollPane.setLocation(725, 300);
		areaScrollPane.setVisible(true);
		areaScrollPane.setBorder(BorderFactory.createCompoundBorder(
                				BorderFactory.createCompoundBorder(
                				BorderFactory.createTitledBorder("Panel informaci\ufffdn"),
                				BorderFactory.createEmptyBorder(5,5,5,5)),
                				areaScrollPane.getBorder()));
		
		// panel de grafos
		panel.setSize(800, 800);
		panel.setVisible(true);
		panel.setBackground(Color.WHITE);
		JScrollPane scrollPrincipal = new JScrollPane(panel);
		scrollPrincipal.setLocation(15, 15);
		scrollPrincipal.setSize(new Dimension(700, 685));
		scrollPrincipal.setBorder(new TitledBorder(new LineBorder(Color.BLACK,2), "Vista del Grafo"));
		scrollPrincipal.setVisible(true);
		// The preferred size of 800x800 is larger than the 700x685 viewport, so the scroll pane
		// shows scrollbars. revalidate makes the scroll pane pick up the new size.
		panel.setPreferredSize(new Dimension(800, 800));
		panel.revalidate();
		
		// Barra de herramintas
		BotonImagen play = new BotonImagen(new ImageIcon(getClass().getResource("/interfaz/img/play.gif")), "play", "Inicia la accion");
		BotonImagen pasos = new BotonImagen(new ImageIcon(getClass().getResource("/interfaz/img/pasos.gif")), "pasos", "Ejecutar por pasos");
		BotonImagen dibujar = new BotonImagen(new ImageIcon(getClass().getResource("/interfaz/img/paleta.gif")), "dibujar", "Abre una ventana de dibujo");
		BotonImagen abrir = new BotonImagen(new ImageIcon(getClass().getResource("/interfaz/img/open.gif")), "abrir", "Abre un archivo con un grafo guardado");
		BotonImagen ayuda = new BotonImagen(new ImageIcon(getClass().getResource("/interfaz/img/ayuda.gif")), "ayuda", "Ayuda sobre el uso de la aplicacion");
		
		play.addActionListener(this);
		pasos.addActionListener(this);
		dibujar.addActionListener(this);
		abrir.addActionListener(this);
		ayuda.addActionListener(this);
		
		// The drawing button is placed by itself above the toolbar rather than inside it.
		dibujar.setLocation(725, 15);
		dibujar.setSize(100,105);
		
		JToolBar barra = new JToolBar();
		barra.setSize(200, 45);
		barra.setLocation (725, 140);
		barra.add(play);
		barra.add(pasos);
		barra.addSeparator();
		barra.add(abrir);
		barra.addSeparator();
		barra.add(ayuda);
		barra.setBackground(play.getBackground());
		// A non-floatable toolbar cannot be dragged out, so it stays at its absolute position.
		barra.setFloatable(false);
		// --- final de la barra de herramientas ---
		
		// Para terminar, lo ponemos todo en la ventana
		this.setContentPane(fondo);
		getContentPane().add(areaScrollPane);
		getContentPane().add(barra);
		getContentPane().add(scrollPrincipal);
		getContentPane().add(dibujar);
		getContentPane().add(maximizarMinimizar);
		// The null layout lets the setLocation and setSize calls above take effect, because
		// JPanel's default flow layout would override them. Setting it after the adds still works,
		// since layout only happens when setVisible validates the window.
		this.getContentPane().setLayout(null);
		setVisible(true);
		
	}
	
	// METODOS PUBLICOS DE LA CLASE
	public void setGrafo(GrafoEdmonds g){
		this.panel.setGrafo(g);
	}
	
	public GrafoEdmonds getGrafoEdmonds() {
		// Converts the panel's current graph on each call, so callers get the Edmonds form of
		// whatever is being displayed.
		return this.panel.getGrafo().convertirAEdmonds();
	}
	
	public Grafo getGrafo() {
		return this.panel.getGrafo();
	}
	
	public void redibujarGrafo(){
		panel.repaint();
	}
	
	// METODOS PRIVADOS DE LA CLASE
	/*
	 * Gestion de eventos
	 */
	public void actionPerformed(ActionEvent evento){
		
		// Reiniciamos algoritmo si se ha ejecutado antes
		if (evento.getActionCommand()=="Min" && this.alg != null && alg.terminado()){
			// Min or Max rebuilds the algorithm only once a previous run has finished. Before any
			// run, or during one, the press does nothing here.
			alg = new Edmonds2(this.panel, this.textoInformacion);
		}
		if (evento.getActionCommand()=="Max" && this.alg != null && alg.terminado()){
			alg = new Edmonds2(this.panel, this.textoInformacion);
		}
		
		// Apertura de la ventana de dibujo
		if (evento.getActionCommand()=="dibujar"){
			abrirDialogoDibujo();
		}
		
		// Ejecucion continua del algoritmo
		if (evento.getActionCommand()=="play"){
			ejecutarAlgoritmoContinuo();
		}

		// Ejecucion por pasos del algoritmo
		if (evento.getActionCommand()=="pasos"){
			ejecutarPaso();
		}
		
		// Apertura de un grafo guardado a disco
		if (evento.getActionCommand()=="abrir"){
			abrirGrafo();
		}
		
		// Boton de ayuda
		if (evento.getActionCommand()=="ayuda"){
			new DialogoAyuda(DialogoAyuda.EDMONDS2);
		}	
	}
	
	/*
	 * Apertura de un grafo guardado a disco 
	 */
	private void abrirGrafo() {
		// Swapping the graph under a running algorithm is blocked. The user is warned and nothing
		// is loaded.
		if (alg!=null && alg.enProceso()){
			JOptionPane.showMessageDialog(this, "No se permite abrir otro grafo hasta terminar la ejecycuion actual del algoritmo.", "ALGORITMO NO TERMINADO", JOptionPane.WARNING_MESSAGE);
		}
		else {
			try {
				JFileChooser fc = new JFileChooser();
				GrafoXMLFileFilter filtro = new GrafoXMLFileFilter();
	 			fc.setFileFilter(filtro);
				int returnVal = fc.showOpenDialog(this);	
				if (returnVal == JFileChooser.APPROVE_OPTION){
					// Only FactoryConfigurationError is caught here. If the chooser is cancelled,
					// both the graph and the algorithm stay as they were.
					Grafo G = Util_2.leerGrafo(fc.getSelectedFile());
					panel.setGrafo(G.convertirAEdmonds());
					panel.repaint();
					// A new algorithm is bound to the panel, so no state carries over from the
					// previous graph.
					alg = new Edmonds2(this.panel, this.textoInformacion);
				}
			} catch (FactoryConfigurationError e) {
				e.printStackTrace();
			} 
		}		
	}
	
	/*
	 * Ejecucion por pasos del algoritmo 
	 */
	private void ejecutarPaso() {
		// With an empty graph, only a warning is shown and the algorithm is not touched.
		if (panel.getGrafo().getNodos().size() > 0) {
			// The mode and minimisation are set only before the run starts, so later steps keep
			// those settings. When "Max" is selected, setMinimizar is not called and the algorithm
			// keeps its own setting.
			if (!alg.enProceso()){
				alg.setModo(Algoritmo.POR_PASOS);
				if (maximizarMinimizar.getAccion() == "Min") {
					alg.setMinimizar(true);
				}
			}
			
			// Elegimos la version del algoritmo
			if (alg.getEstado()==2){
				Object[] posibilidades = {"Sencillo", "Ajustado"};
				String s = (String)JOptionPane.showInputDialog(
				                    null,
				                    "\ufffdQue etiquetado desea aplicar?",
				                    "Seleccion etiquetado",
				                    JOptionPane.PLAIN_MESSAGE,
				                    null,
				                    posibilidades,
				                    "Sencillo");
				if (s=="Ajustado"){
					alg.setEtiquetadoAjustado();
				}
			}
			
			// A suspended algorithm is resumed before the next step is requested.
			if (alg.enSuspension()) {
				alg.reactivar();
			}
			try {
				// join makes this handler wait for the algorithm before returning, and that wait
				// runs on the Swing event thread.
				alg.step();
				alg.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else {
			JOptionPane.showMessageDialog(this, "No se puede ejecutar el algoritmo porque no existe un grafo sobre el que hacerlo.\nPor favor, dibuje o abra un grafo", "GRAFO NO INTRODUCIDO", JOptionPane.WARNING_MESSAGE);
		}		
	}

	/*
	 * Ejecucion continua del algoritmo
	 */
	private void ejecutarAlgoritmoContinuo() {
		if (panel.getGrafo().getNodos().size() > 0) {
			// Unlike the step handler, this sets the mode on every press. That lets a run started
			// step by step be switched to continuous partway through.
			alg.setModo(Algoritmo.CONTINUO);
			
			if (!alg.enProceso() && maximizarMinimizar.getAccion() == "Min") {
				alg.setMinimizar(true);
			}
			
			if (alg.enSuspension()) {
				alg.reactivar();
			}
			try {
				alg.step();
				alg.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		} else {
			JOptionPane.showMessageDialog(this, "No se puede ejecutar el algoritmo porque no existe un grafo sobre el que hacerlo.\nPor favor, dibuje o abra un grafo", "GRAFO NO INTRODUCIDO", JOptionPane.WARNING_MESSAGE);
		}
	}

	/*
	 * Inicializa la aplicacion de dibujo
	 */
	private void abrirDialogoDibujo() {
		if (alg!=null && alg.enProceso()){
			JOptionPane.showMessageDialog(this, "No se puede abrir una ventana de dibujo hasta que finalice la ejecucion del algoritmo", "ALGORITMO NO TERMINADO", JOptionPane.WARNING_MESSAGE);
		}
		else {
			new DialogoDibujoGrafos(this);
			// A new algorithm is bound to the panel after the drawing dialog's constructor
			// returns.
			alg = new Edmonds2(this.panel, this.textoInformacion);
		}
	}

}
