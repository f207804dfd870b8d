/*
 * Runs an eleven-step Swing applet that shows flow being pushed through a small fixed network, one
 * path at a time, until the total flow reaches 3. init builds the starting network in gInicial and
 * hands it to the drawing zone. Each button press moves the step counter estado within 0 to 11 and
 * calls setEstado. setEstado takes the working graph from getGTrabajo, rewrites the color and flow
 * of the same five edges, passes the graph back through setGTrabajo to the drawing zone, and puts
 * the matching explanation in the side text area. Each step sets those five edges outright instead
 * of adding to them, so steps replay the same way whether reached forward or backward.
 */
package tormetro;

import grafos.AristaRed;
import grafos.Grafo;
import grafos.Nodo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * Acts as the listener for all three buttons and tells them apart by the action command strings
 * set in creaZona.
 */
public class Applet_3x01 extends JApplet implements ActionListener{
	
	//explicación de cada paso
	private static final long serialVersionUID = 6506861553208250521L;
	/**
	 * Explanation texts, shown by setEstado one per step; several steps reuse a text, for example
	 * steps 3 and 4 both show cadena02 and steps 8 to 10 all show cadena05.
	 */
	String cadena00 = "Vamos a ver como se comporta el flujo\n" +
	"en una red viendo cómo se incrementa\n" +
	"este como si de una red de tuberías de\n" +
	"agua se tratara.\n";
	String cadena01 = "Seleccionamos un camino de \"tuberias\"\n" +
	"por el que \"aun cabría más agua\". \n" +
	"Esto es un camino desde la fuente\n" +
	"hasta el sumidero en el que en todas\n" +
	"sus aristas el flujo es estrictamente\n" +
	"menor que su capacidad.\n" + 
	"(esto es un camino f-incrementable\n" +
	" esplicado posteriormente)";
	/**
	 * The 2 quoted here is the smallest capacity on the path through node positions 0, 1, 2 and 5
	 * built in init: capacities 4, 6 and 2 give min(4, 6, 2) = 2, the flow that steps 4 to 6 put
	 * on those edges.
	 */
	String cadena02 = "Siguiendo el camino desde la fuente\n" +
	"hasta el sumidero vemos que la\n" +
	"menor capacidad es de 2. Vamos a\n" +
	"abrir el grifo (s, v1) en 2 unidades\n" +
	"para que no se dañe la tuberia\n" +
	"(v2, t) de capacidad 2. Esto\n" +
	"es así porque tenemos que trabajar\n" +
	"con el supuesto de que el agua que\n" +
	"añadimos a la red va a fluir sólo\n" +
	"por el camino que estamos\n" +
	"considerando y no se va a\n" +
	"bifurcar en los nodos intermedios\n"; 
	String cadena03 = "\"El agua corre por el camino a 2 litros\npor segundo\"";
	String cadena04 = "Podemos considerar estos pasos que\n" +
	"acabamos de realizar como una\n" +
	"iteración de nuestro algoritmo\n" +
	"particular de cómo aumentar el flujo\n" +
	"de auga por una red de tuberías.\n" +
	"Si repetimos esta iteración para todos\n" +
	"los posibles caminos en los que quepa\n" +
	"más agua (camino f-incrementable) \n" +
	"obtendremos el flujo máximo.";
	String cadena05 = "Vamos a ver cómo se incrementaría\n" +
	"el flujo de agua por la red,\n" +
	"iteración a iteración, hasta\n" +
	"alcanzar el flujo máximo.";
	/**
	 * The total 3 matches step 11: the edge between 0 and 1 ends with flow 3 (2 from the first
	 * path plus 1 from the second), and the edge between 0 and 3 is never touched by setEstado and
	 * starts at 0, so 3 + 0 = 3.
	 */
	String cadena06 = "Ya no hay más caminos por los que\n" +
	"podría pasar más agua desde s a t\n" +
	"asi que este es el flujo máximo.\n" +
	"Éste es los litros por segundo que\n"+
	"salen de s o que llegan a t. La suma\n"+
	"de los flujos de las aristas que\n"+
	"salen de s o entran a t.\n"+
	"Flujo máximo = 3";
	
      	//el área de dibujo muda
	ZonaCoordenadasMuda zonaCoordM = new ZonaCoordenadasMuda();
	//indicador de paso actual
	Integer estado;
	//botones de control del applet
	JButton reset = new JButton("Volver a empezar");
	/**
	 * atras and adelante move estado down or up by one; actionPerformed keeps it inside 0 to 11.
	 */
	JButton atras = new JButton("Paso anterior");
	JButton adelante = new JButton("Paso siguiente");	 
	//area de texto para la explicación
	JTextArea resultados = new JTextArea();
	//paneles con barra de desplazamiento
	JScrollPane pane = new JScrollPane(resultados);
	
	//grafos
	Grafo gInicial = new Grafo();
	/**
	 * Graph the steps edit and draw; null until the first step past 0, and set to the gInicial
	 * reference itself by step 0.
	 */
	Grafo gTrabajo = null;
	
	//obtener el grafo de trabajo
	public Grafo getGTrabajo(){
		//generar un grafo temporal
		if(gTrabajo == null || gTrabajo == gInicial){
			// A new graph from gInicial.clonarRed() is taken whenever gTrabajo is unset or is
			// gInicial itself, so the edge edits in setEstado go to that new object and not to the
			// gInicial reference that step 0 shows.
			gTrabajo = gInicial.clonarRed();
			return gTrabajo;
		}
		//obtener el grafo existente
		else{	
			// Once a working graph exists, later steps keep editing the same object; this works
			// because each step sets color and flow on all five edges it uses, so nothing from the
			// previous step carries over.
			return gTrabajo;
		}
	}
	
	//fijar el grafo de trabajo
	public void setGTrabajo(Grafo pGrafo){
		// Keeping the field and the drawing zone on the same object is what the next getGTrabajo
		// call checks to decide between reusing and cloning.
		gTrabajo = pGrafo;
		//pasar el nuevo grafo al área de dibujo
		zonaCoordM.setGrafo(gTrabajo);
	}
	
	/**
	 * Empty, because all setup is done in init, which the applet container calls after
	 * construction.
	 */
	public Applet_3x01(){}
	
	/**
	 * Builds the interface first and the network second; setEstado is not called here, so step 0
	 * is shown by passing gInicial straight to the drawing zone at the end.
	 */
	public void init(){
		
		estado = 0;
		creaZona(getContentPane());
		
		/* definir grafo de partida,
		en la incicialización del applet se define una red 
		inicial */
		//serie de coordenadas
		Point coordenada;
		//arista auxiliar para añadir los datos para la red
		AristaRed aristaRed;

		// Six nodes are inserted in this order; setEstado refers to them by positions 0 to 5, with
		// 0 the source s and 5 the sink t, so reordering these calls changes which edges the steps
		// color.
		coordenada = new Point(50,150); 
		gInicial.insertarNodo(new Nodo("s", coordenada));
		coordenada = new Point(150,50); gInicial.insertarNodo(coordenada);
		coordenada = new Point(300,50); gInicial.insertarNodo(coordenada);
		coordenada = new Point(150,250); gInicial.insertarNodo(coordenada);
		coordenada = new Point(300,250); gInicial.insertarNodo(coordenada);
		coordenada = new Point(400,150); 
		gInicial.insertarNodo(new Nodo("t",coordenada));
		
		// Nine edges, each starting black with flow 0; setEstado later looks up five of them by
		// node pair: 0-1, 1-2, 2-5, 1-4 and 4-5.
		aristaRed = new AristaRed(1,0);
		aristaRed.setCapacidad(4);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		aristaRed = new AristaRed(3,0);
		aristaRed.setCapacidad(5);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		aristaRed = new AristaRed(2,1);
		aristaRed.setCapacidad(6);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		// Capacity 1 makes this edge the limit of the second path 0, 1, 4, 5: after the first
		// path, edge 0-1 has 4 - 2 = 2 left, then 1 here and 5 on 4-5, so the minimum is 1, the
		// flow added in step 10.
		aristaRed = new AristaRed(4,1);
		aristaRed.setCapacidad(1);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		// Capacity 2 limits the first path, as cadena02 explains.
		aristaRed = new AristaRed(5,2);
		aristaRed.setCapacidad(2);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		aristaRed = new AristaRed(1,3);
		aristaRed.setCapacidad(2);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		aristaRed = new AristaRed(4,3);
		aristaRed.setCapacidad(0);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		aristaRed = new AristaRed(2,4);
		aristaRed.setCapacidad(3);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		aristaRed = new AristaRed(5,4);
		aristaRed.setCapacidad(5);
		aristaRed.setFlujo(0);
		aristaRed.setColor(Color.black);
		gInicial.insertarAristaRed(aristaRed);

		//enviar el grafo al área de dibujo
		zonaCoordM.setGrafo(gInicial);
	}
	
	/**
	 * Lays the content pane out left to right: a fixed 500 by 300 panel with the drawing zone
	 * above the button row, then the scrolling explanation text.
	 */
	private void creaZona(Container contenedor){
		/*
		   zona incrustable con dos secciones, el contenedor
		   que lo contiene debe de tener un layout BoxLayout con
		   el eje horizontal
		*/
		
		//esquema del contenedor
		contenedor.setLayout(new BoxLayout(contenedor,BoxLayout.X_AXIS));
		
		JPanel panelZona = new JPanel();
		panelZona.setBackground(Color.white);
		panelZona.setLayout(new BoxLayout(panelZona, BoxLayout.Y_AXIS));
		// This minimum is replaced by the 500 by 300 minimum set further down.
		panelZona.setMinimumSize(zonaCoordM.getSize());
		//área de dibujo
		panelZona.add(zonaCoordM);
		
		//se crea un recuadro con los tres botones
		JPanel panelBotones = new JPanel();
		panelBotones.setLayout(new BoxLayout(panelBotones,BoxLayout.X_AXIS));
		//inicialización
		reset.setAlignmentX(Component.LEFT_ALIGNMENT);
		// actionPerformed compares this command string, not the label, so the label text can
		// change without breaking the button.
		reset.setActionCommand("reset");
		reset.addActionListener(this);
		reset.setToolTipText("Vuelve a empezar el problema");
		
		atras.setAlignmentX(Component.RIGHT_ALIGNMENT);
		atras.setActionCommand("atras");
		atras.addActionListener(this);
		atras.setToolTipText("Vuelve al paso anterior");
		
		adelante.setAlignmentX(Component.RIGHT_ALIGNMENT);
		adelante.setActionCommand("adelante");
		adelante.addActionListener(this);
		adelante.setToolTipText("Ejecutar paso siguiente");
		
		//recuadro de botones
		panelBotones.add(reset);
		panelBotones.add(atras);
		panelBotones.add(adelante);
		
		//añadimos el recuadro de botones
		panelZona.add(panelBotones);
	
		//tamaño
		//el panel principal no puede superar este tamaño
		panelZona.setMinimumSize(new Dimension(500,300));
		// Equal minimum, preferred and maximum sizes keep BoxLayout from stretching or shrinking
		// the drawing panel when the applet is resized.
		panelZona.setPreferredSize(new Dimension(500,300));
		panelZona.setMaximumSize(new Dimension(500,300));	
		//añadimos el panel principal
		contenedor.add(panelZona);
		
		   //panel con el texto de la explicación
		   JPanel panelResultados = new JPanel();
		   panelResultados.setLayout(new BoxLayout(panelResultados, BoxLayout.Y_AXIS));
		   
		   // Read-only; setEstado is the only writer of this text.
		   resultados.setEditable(false);
		   panelResultados.add(pane);
		   
		   contenedor.add(panelResultados);
	}

	//muestra el grafo y la explicación del paso indicado
	private void setEstado( Integer pEstado){
		// Step 0 points the working graph back at gInicial instead of editing it, so the next
		// forward step gets a fresh clone through getGTrabajo and starts from the initial flows.
		if (pEstado == 0){
			setGTrabajo(gInicial);
			resultados.setText("");
		}else if (pEstado == 1){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
						
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 1 sets the five tracked edges to black with flow 0, so reaching it backward
			// from step 2 clears the path highlight.
			resultados.setText(cadena00);
			
		}else if (pEstado == 2){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 2 colors green the first path 0-1, 1-2, 2-5, still with no flow on it.
			resultados.setText(cadena01);
			
		}else if (pEstado == 3){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 3 keeps the same picture and shows the text that explains why the increase is
			// 2.
			resultados.setText(cadena02);
			
		}else if (pEstado == 4){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.blue);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 4 gives flow 2 to edge 0-1 only and marks it blue; steps 5 and 6 extend this to
			// 1-2 and then 2-5, so the flow appears to advance from s toward t.
			resultados.setText(cadena02);
			
		}else if (pEstado == 5){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.blue);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.blue);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 5: edges 0-1 and 1-2 carry 2, while 2-5 is still green with flow 0.
			resultados.setText(cadena03);
			
		}else if (pEstado == 6){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.blue);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.blue);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.blue);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 6: the whole first path carries 2.
			resultados.setText(cadena03);
			
		}else if (pEstado == 7){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.red);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.red);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 7 marks the finished first path red, closing the first iteration.
			resultados.setText(cadena04);
			
		}else if (pEstado == 8){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 8 returns every edge to black but keeps flow 2 on the first path, the starting
			// point for the next iteration.
			resultados.setText(cadena05);
			
		}else if (pEstado == 9){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(0);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(0);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 9 highlights the second path 0-1, 1-4, 4-5; edge 0-1 is shared with the first
			// path and still has room, 2 used of capacity 4.
			resultados.setText(cadena05);
			
		}else if (pEstado == 10){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(3);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(1);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.green);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(1);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 10 adds the limit 1 along that path, so 0-1 goes from 2 to 3 while 1-4 and 4-5
			// go from 0 to 1.
			resultados.setText(cadena05);
			
		}else if (pEstado == 11){
			//colorear aristas
			Grafo temp = getGTrabajo() ;
			
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(0,1)).setFlujo(3);
			
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(2, 1)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 2)).setFlujo(2);
			
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(4, 1)).setFlujo(1);
			
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setColor(Color.black);
			((AristaRed) temp.getAristaByNodosIndex(5, 4)).setFlujo(1);
			//actualizar grafo de trabajo
			setGTrabajo(temp);
			// Step 11 is the final state, all black with flows 3, 2, 2, 1, 1 on 0-1, 1-2, 2-5,
			// 1-4, 4-5; at node 1, 3 in equals 2 + 1 out. A step above 11 matches no branch and
			// would change nothing, but actionPerformed never passes one.
			resultados.setText(cadena06);
			
		}
		
	}

	//botón presionado
	public void actionPerformed(ActionEvent e) {
		//botón 1: volver a empezar
		if ("reset".equals(e.getActionCommand())) {
			// Reset calls setEstado(0) even when already at step 0, so it always shows gInicial
			// again and clears the text.
			estado = 0;
			setEstado(estado);
		}
		//botón 2: paso anterior
		if ("atras".equals(e.getActionCommand())) {
			// At step 0 the counter stays put, and step 0 is shown again.
			if (estado > 0){
				estado--;
			}
			setEstado(estado);
		}
		//botón 3: paso siguiente
		if ("adelante".equals(e.getActionCommand())){
			// 11 is the last step setEstado handles; at it, adelante shows step 11 again.
			if(estado < 11){
				estado++;
			}
			setEstado(estado);
		}	
	}//actionPerformed()

}
