/*
 * Steps through a hand test of whether the graph drawn in a ZonaCoordenadas panel is Hamiltonian.
 * Analizar first checks that every vertex has degree at least two, and only then shows the
 * Siguiente Paso button. Each press of that button raises clic and runs one phase of
 * paso_siguiente. The phases share the per-node marks in v, the forced edges in v_aristas and the
 * graph general: phase 2 marks degree-2 vertices, 4 marks their neighbours, 6 and 7 delete edges,
 * and 8 clears the marks for another round.
 */
package tormetro;

import grafos.Arista;
import grafos.Grafo;
import grafos.Nodo;

import java.awt.Color;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Applet_4x01 extends JApplet implements ActionListener {

	private static final long serialVersionUID = 1L;
	
	// zona grafo
			Grafo general = new Grafo();
			Grafo copia = new Grafo();
			/**
			 * Edges painted as forced in phase 2; phase 6 keeps these at a vertex and deletes its
			 * other edges.
			 */
			Vector<Arista> v_aristas = new Vector<Arista>(5,5);
			/**
			 * One mark per node index: 0 untouched, 1 next to one forced vertex, 2 forced into the
			 * cycle; no step sets a value above 2.
			 */
			Vector v = new Vector(5,5);
			/**
			 * Filled by contiene_ciclo with the two end nodes of the edge that phase 7 deletes.
			 */
			Vector nod = new Vector(2);
			/**
			 * Phase counter, raised before each paso_siguiente call and reset to 0 by phase 8;
			 * setting it to 9 stops the steps because no branch handles values above 8.
			 */
			int clic=0;
			int iteracion = 0;
			ZonaCoordenadas zonaCoord = new ZonaCoordenadas();

	// botones
			JButton borrar = new JButton("Limpiar Grafo");
			JButton analizar = new JButton("Analizar");
			JButton sig_paso = new JButton("Siguiente Paso");
			JTextArea resultados = new JTextArea();
			JScrollPane pane = new JScrollPane(resultados);
	
	
	public void init() {
		Container contentPane = getContentPane();
		creaZona(contentPane);
	} // fin init ()

	private void creaZona(Container contenedor) {

		contenedor.setLayout(new BoxLayout(contenedor, BoxLayout.X_AXIS));

				
		JPanel panel0 = new JPanel();
		panel0.setBackground(Color.white);
		panel0.setLayout(new BoxLayout(panel0, BoxLayout.Y_AXIS));
		panel0.add(zonaCoord);
		
		// panel_botones
		JPanel panel0_1 = new JPanel();
		panel0_1.setLayout(new BoxLayout(panel0_1, BoxLayout.X_AXIS));

			borrar.setAlignmentX(LEFT_ALIGNMENT);
			borrar.setActionCommand("Limpiar_grafo");
			borrar.addActionListener(this);
			borrar.setToolTipText("Elimina el grafo dibujado");
		
			analizar.setAlignmentX(RIGHT_ALIGNMENT);
			analizar.setActionCommand("Analizar_grafo");
			analizar.addActionListener(this);
			analizar.setToolTipText("Analiza el grafo");
			
			sig_paso.setAlignmentX(RIGHT_ALIGNMENT);
			sig_paso.setActionCommand("paso_siguiente");
			sig_paso.addActionListener(this);
			sig_paso.setToolTipText("Ejecutar paso siguiente");
			sig_paso.setVisible(false);
			
			panel0_1.add(borrar);
			panel0_1.add(analizar);
			panel0_1.add(sig_paso);
			panel0.add(panel0_1);
		contenedor.add(panel0);
		
		JPanel panel1 = new JPanel();
		panel1.setLayout(new BoxLayout(panel1, BoxLayout.Y_AXIS));		
		resultados.setEditable(false);
		panel1.add(pane);			
		contenedor.add(panel1);		
	} // fin creaZona()
	
	
	// Comprueba que todos los vertices tengan grado mayor o igual que dos
	public boolean vertices_grado_mayor_dos(Grafo _g) {
	
		Nodo n;
		int grado;
		// Returns false at the first vertex of degree 0 or 1; a graph with no nodes gives true.
		for(int i=0; i<_g.nodos.size(); i++) {
			n = (Nodo)_g.nodos.get(i);
			grado = _g.getGradoIndex(_g.getIndexByNodo(n));
			if(grado < 2) {
				return false;
			}
		}
		return true;
	}

	public void inicializa_paso_siguiente() {
				
		resultados.append("Veamos graficamente si el grafo es hamiltoniano\n\n");
		resultados.append("------        PASOS        ------------\n\n");
		// general is the same graph object the panel holds, not a copy, so edge deletions in later
		// phases act on the panel's own graph; copia keeps a clone.
		general = zonaCoord.getGrafo();	
		copia = zonaCoord.getGrafo().clonar();

		// inicializamos vector v		
		for(int i=0; i<general.nodos.size(); i++) {
			v.add(0);
		}
	}
	
	public void analizar_grafo(Grafo g) {
		if(g.nodos.size() == 0) return;	
		
		resultados.append("Condicion necesaria: El grado de todos los vertices debe ser mayor o igual que dos\n");
		boolean mayor_q_dos = vertices_grado_mayor_dos(g);
		
		// Passing the check does not decide the question; it only switches the applet into step
		// mode.
		if(mayor_q_dos){
			resultados.append("---> Cumple la condicion\n");		
			sig_paso.setVisible(true);
			inicializa_paso_siguiente();
			return;
		}

		resultados.append("---> No lo cumple; G NO ES HAMILTONIANO\n\n");
	}
	
	/**
	 * Paints in magenta every edge with one end at index_nodo, drawing it from n to its other end,
	 * and adds it to v_aristas; an edge between two degree-2 vertices is added twice, once from
	 * each end.
	 */
	public void pintar_aristas_asociadas(int index_nodo,Nodo n){
		
		Arista a;
		Nodo n2;
	
		// aristas de este vertice
			for (int j=0; j<general.aristas.size(); j++) {
				a = (Arista) general.aristas.get(j); 					
				if(a.getCabeza() == index_nodo) {
					n2 = general.getNodoByIndex(a.getCola());
					a.pintarArista(zonaCoord.getGraphics(),n.getPos(),n2.getPos(),Color.magenta);
					v_aristas.add(a);				
				}else if(a.getCola() == index_nodo) {
					n2 = general.getNodoByIndex(a.getCabeza());
					a.pintarArista(zonaCoord.getGraphics(),n.getPos(),n2.getPos(),Color.magenta);
					v_aristas.add(a);
				}
		}
	}
	
	
	// Devuelve TRUE si contiene un ciclo o false en caso contrario
	// La otra parte la marcamos en la variable global
	// Los dos nodos mas alejados de donde estamos
	boolean contiene_ciclo(int index) {
		
		// Walks from a forced vertex along marked-2 vertices on one side, and looks for an edge
		// from the end of that walk back to the other side. Example: A has neighbours B (mark 0)
		// and C (mark 2), and C's other neighbour D has mark 1 and touches B, so nod becomes [B,
		// D] and the method returns true.
		nod.removeAllElements();
		Nodo n = general.getNodoByIndex(index);		
		
		Vector ady = general.nodosAdyacentes(n);
		int valor1,valor2;
		// Only the first two neighbours are read, so n must have at least two.
		valor1 = (Integer)v.get(general.getIndexByNodo((Nodo)ady.get(0)));
		valor2 = (Integer)v.get(general.getIndexByNodo((Nodo)ady.get(1)));
		
			// Both sides are already forced, so there is nothing to cut here.
			if(valor1 == 2 & valor2 == 2) {return false;}
		 
		Nodo n_ciclo_cabeza, n_ciclo_cola;
		Nodo n_cola;
		
		// The walk goes through the first neighbour if it is marked 2; otherwise the first
		// neighbour becomes the head and the walk starts at the second.
		if(valor1 == 2) {
			n_ciclo_cabeza = (Nodo)ady.get(1);
			n_cola = (Nodo)ady.get(0);
		}else{
			n_ciclo_cabeza = (Nodo)ady.get(0);
			n_cola = (Nodo)ady.get(1);
		}
		
		Nodo n_anterior = n;
		while(true) {
			if(n_ciclo_cabeza == n_cola) {return true;}
			ady = general.nodosAdyacentes(n_cola);
			valor1 = (Integer)v.get(general.getIndexByNodo(n_cola));
			// The walk stops at the first vertex not marked 2, and valor1 keeps that vertex's mark
			// for the check after the loop.
			if(valor1 != 2) {break;}
			
			// A forced vertex that is already next to the head ends the search with false.
			if( ady.get(0)==n_ciclo_cabeza | ady.get(1)==n_ciclo_cabeza) {
				return false;
			}
			
			// Steps on to the neighbour, among the first two, that is not the vertex just left.
			if(ady.get(0) == n_anterior) {
					n_anterior = n_cola;
					n_cola = (Nodo)ady.get(1);
					n_ciclo_cola = n_cola;		
			} else{
					n_anterior = n_cola;
					n_cola = (Nodo)ady.get(0);
					n_ciclo_cola = n_cola;	
			}	
			
		}
		// Only an end marked 1 is tested; an end marked 0 gives false.
		if(valor1 == 1) {	
			for (int k=0; k<ady.size(); k++) {
				if(ady.get(k) == n_ciclo_cabeza) {
					n_ciclo_cola = n_cola;
					n_cola = (Nodo)ady.get(k);	
					nod.add(n_ciclo_cabeza);
					nod.add(n_ciclo_cola);
					return true;
				}
			}
			return false;
		}
		return false;
		
	}

	public void paso_siguiente () {
	
		Nodo n;
		Arista a1;
		int index;
		Vector aux = new  Vector(5,5);
			
		if(clic == 1){
			resultados.append("** Los vertices de grado 2 perteneceran obligatoriamente al ciclo. \n");
			
		}else if(clic == 2) {
			resultados.append("-> Pintamos los vertices, y las aristas que salen de el, que perteneceran seguro al ciclo \n\n");
		
			boolean existe = false;
			for(int i=0; i<general.nodos.size(); i++) {		
				n = (Nodo)general.nodos.get(i);
				index = general.getIndexByNodo(n);				
				if(general.getGradoIndex(index) == 2) {
					existe=true;
					// A degree-2 vertex has both its edges forced, so it gets mark 2 straight
					// away.
					v.setElementAt(2,index);
					n.pintarNodoRelleno(zonaCoord.getGraphics(), Color.magenta);
					pintar_aristas_asociadas(index,n);
				}
			}
			if(!existe) {
				resultados.append("No hay vertices de grado 2\n\n");
			}
			
				// Si v = 2222222 --> hemos encontrado el ciclo
				boolean todos_2 = true;
				// Every mark at 2 means every node has both edges forced; on a connected graph that
				// is the cycle. clic 9 stops the phases.
				for(int i=0;i<v.size(); i++) {
					if((Integer)v.get(i) !=2) {
						todos_2 = false;
					}
				}
				if(todos_2 & general.cardComponentesConexas() == 1) {
					resultados.append("Hemos encontrado el ciclo\n");
					clic = 9;
				}
					return;			
		}else if(clic == 3){	
			resultados.append("** Los vertices al otro extremo de las aristas tambien perteneceran al ciclo\n");
			
		}else if(clic == 4) {	
			
			resultados.append("-> Pintamos esos vertices\n\n");
		
			// Neighbour indices are gathered first and marked afterwards, so marks set in this
			// phase cannot change which vertices count as forced during the scan.
			for(int i=0; i<v.size(); i++) {
				if((Integer)v.get(i) == 2) { 	
					n = general.getNodoByIndex(i);
					Vector ady = general.nodosAdyacentes(n);
					
					for (int j=0; j<ady.size(); j++) {
						Nodo n2 = (Nodo)ady.get(j);
						int ind = general.getIndexByNodo(n2);
						aux.add(ind);
					}
				}
			}
			
			// aux keeps duplicates. A node next to two forced nodes goes 0 to 2; a node next to
			// one goes 0 to 1. Marks stop at 2, the value phases 6 and 7 look for.
			for(int k=0; k<aux.size(); k++) {
				int valor = (Integer)v.get((Integer)aux.get(k));
				v.setElementAt(Math.min(valor+1,2),(Integer)aux.get(k));
				Nodo n2 = general.getNodoByIndex((Integer)aux.get(k));
				n2.pintarNodoRelleno(zonaCoord.getGraphics(), Color.magenta);
			}
			
			aux.removeAllElements();	
			
		}else if(clic == 5) {	
			resultados.append("** Si un vertice tiene ya dos de sus aristas en el grafo, \n el resto de las aristas incidentes en este vertice nunca perteneceran al ciclo\n\n");
			
		}else if(clic == 6) {	// Borrar aristas
			resultados.append("-> Eliminamos las aristas (si hay)");
			Arista a2;
			Vector<Arista> vec = new Vector<Arista>(2);
			
			for(int i=0; i<v.size(); i++) {
				// A vertex marked 2 with more than two edges already has its two cycle edges, so
				// its other edges are deleted until its degree falls to 2.
				if((((Integer)v.get(i) ==2) & (general.getGradoIndex(i)>2))) {
					while (general.getGradoIndex(i)>2) {
						
						// Tomamos las dos aristas
						vec.removeAllElements();
						// vec gathers the v_aristas edges at i; for a vertex marked in phase 4
						// these are the edges from its two forced neighbours.
						for ( int j=0; j<v_aristas.size(); j++) {
							a2 = v_aristas.get(j);
							if(a2.getCabeza() == i | a2.getCola() == i) {
								vec.add(a2);
							}						
						}
					
						for (int k=0; k<general.aristas.size(); k++) {
							a1 = (Arista) general.aristas.get(k);
							// Deletes every edge at i except the first two in vec, then repaint
							// redraws the panel.
							if( (a1.getCabeza() == i | a1.getCola() == i) & (a1 != vec.get(0) & a1 != vec.get(1))) {
								general.borrarAristabyNodosIndex(a1.getCabeza(), a1.getCola());
								repaint();	
							}
						}
					}
				}
			}
			return;
			
		}else if(clic ==7) { // Si da lugar a un 'triangulo', quitamos la arista que lo forma
			 
			resultados.append("** Eliminamos las aristas que, en caso de estar, formarian un ciclo mas peque\u00f1o\n");
			boolean contiene=false;
			System.out.println(" v.size() "+v.size());
			// Each forced vertex is checked for an edge that would close a shorter cycle, and any
			// edge found is deleted from general.
			for(int i=0; i<v.size(); i++) {
				contiene=false;
				if((Integer)v.get(i) == 2) {
									
					contiene = contiene_ciclo(i);	
					if(contiene){
						general.borrarAristabyNodosIndex(general.getIndexByNodo((Nodo)nod.get(0)), general.getIndexByNodo((Nodo)nod.get(1)));
						repaint();
					}
				} 
			}
			return;
		}else if(clic ==8) { // Empezamos la iteracion siguiente
			resultados.append("** Una vez eliminadas volvemos desde el principio \n\n");
			// clic goes back to 0, so the next press runs phase 1 again.
			clic = 0;
			for(int i=0; i<v.size(); i++) {
				v.setElementAt(0,i);
			}
			
			iteracion++;
		
			// iteracion reaches 4 on the fourth pass through this branch, so at most four rounds
			// run before the conclusion is printed and clic 9 halts the steps.
			if(iteracion>3) {
				resultados.append("---> Si el grafo es realmente hamiltoniano con la construccion 'obligada' que estamos haciendo,\nno podemos encontrar un ciclo que no contenga a todos los vertices de G\n\n");
				clic =9; 
				return;
			}
			
			for(int i=0; i<v.size(); i++) {
				v.setElementAt(0,i);
			}		
			v_aristas.removeAllElements();
			
			resultados.append("---- iteracion siguiente ----------- \n");
					
		}	
	}

	public void actionPerformed(ActionEvent e) {
		// Clearing erases the drawn graph and all step state but leaves the text area unchanged.
		if ("Limpiar_grafo".equals(e.getActionCommand())) {		
			zonaCoord.borrarGrafo();
			v.removeAllElements();
			v_aristas.removeAllElements();
			clic=0;
			iteracion=0;
			sig_paso.setVisible(false);
		}
		if ("Analizar_grafo".equals(e.getActionCommand())) {
			resultados.setText("\n\n");
			clic=0; iteracion=0;
			sig_paso.setVisible(false);
			v.removeAllElements();
			v_aristas.removeAllElements();
			// The degree check runs on a clone; step mode later works on the panel's own graph.
			analizar_grafo(zonaCoord.getGrafo().clonar());
		}
		if ("paso_siguiente".equals(e.getActionCommand())) {
			// clic is raised before the call, so the first press runs phase 1.
			clic++;
			paso_siguiente();				
		}
	}
}
