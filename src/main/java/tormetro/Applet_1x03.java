/*
 * Swing applet exercise on cut vertices. The user draws a graph in a ZonaCoordenadas area, and
 * Analizar counts, on a clone of that graph, the vertices whose removal raises the number of
 * connected components. That count goes into clic and the text field. The area's mouse listeners
 * are then swapped for one exercise listener, which checks each clicked vertex with correcto,
 * rejects repeats through no_repetido and the list v, and counts clic down. When clic reaches
 * zero, or Limpiar Grafo is pressed, the listeners saved in mml are put back.
 */
package tormetro;

import grafos.Grafo;
import grafos.Nodo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

public class Applet_1x03 extends JApplet implements ActionListener{


    /*
     * Variables para el gráfico
     */
	private static final long serialVersionUID = 1L;
    /**
     * Declared before mml, so mml's initializer reads this instance's listeners; field
     * initializers run in textual order.
     */
    ZonaCoordenadas zonaCoord = new ZonaCoordenadas();
    JButton borrar = new JButton("Limpiar Grafo");
    JButton analizar = new JButton("Analizar");
    JLabel a_encontrar = new JLabel("  Vertices de corte a encontrar:");
    JTextField vertices_a_encontrar = new JTextField("");
    JTextArea resultados = new JTextArea();
    JScrollPane pane = new JScrollPane(resultados);
    /**
     * Cut vertices still to be found in the running exercise: set by buscar, lowered on each
     * correct new click, set to -1 by Limpiar Grafo.
     */
    int clic = 0;
    /**
     * Vertices already accepted in the running exercise, compared by name in no_repetido; emptied
     * when an exercise ends or a new one starts.
     */
    Vector<Nodo> v = new Vector<Nodo>(5,5);
    /**
     * Listeners the drawing area holds right after construction, captured once; every path that
     * ends an exercise registers these again.
     */
    MouseListener mml[] = this.zonaCoord.getMouseListeners();

    public void init() {
        creaZona(getContentPane());
    }

    /**
     * Left column: drawing area above the two buttons, which reach actionPerformed through their
     * action commands. Right column: the count field and the read-only results area.
     */
    private void creaZona(Container contenedor) {
        contenedor.setLayout(new BoxLayout (contenedor, BoxLayout.X_AXIS));

        JPanel panel0 = new JPanel();
        panel0.setBackground(Color.white);
        panel0.setLayout(new BoxLayout (panel0, BoxLayout.Y_AXIS));
        panel0.add(zonaCoord);
        JPanel panel0_1 = new JPanel();
        panel0_1.setLayout(new BoxLayout (panel0_1, BoxLayout.X_AXIS));
        borrar.setAlignmentX(Component.LEFT_ALIGNMENT);
        borrar.setActionCommand("Limpiar_grafo");
        borrar.addActionListener(this);
        borrar.setToolTipText("Elimina el grafo dibujado");
        analizar.setAlignmentX(Component.RIGHT_ALIGNMENT);
        analizar.setActionCommand("Analizar_grafo");
        analizar.addActionListener(this);
        analizar.setToolTipText("Analiza el grafo");
        panel0_1.add(borrar);
        panel0_1.add(analizar);
        panel0.add(panel0_1);
        contenedor.add(panel0);

        JPanel panel1 = new JPanel();
        panel1.setBackground(Color.white);
        panel1.setLayout(new BoxLayout (panel1, BoxLayout.Y_AXIS));

        //Textfield y label de los vertices_a_encontrar
        JPanel panel1_2 = new JPanel();
        panel1_2.setBackground(Color.white);
        panel1_2.setLayout(new BoxLayout (panel1_2, BoxLayout.X_AXIS));
        panel1_2.add(a_encontrar);
        vertices_a_encontrar.setMaximumSize(new Dimension(40,40));
        panel1_2.add(vertices_a_encontrar);
        panel1.add(panel1_2);


        //zona de texto y desplazamiento
        resultados.setEditable(false);
        panel1.add(pane);
        contenedor.add(panel1);
    }


    /**
     * Removal is by name, so n may belong to a different Grafo instance than _g, as in buscar
     * where it comes from the graph being cloned.
     */
    void eliminar(Grafo _g,Nodo n){
        _g.borrarNodoNombre(n.getNombre());

    }

    // Cuenta en clic los vertices cuya eliminacion aumenta las componentes conexas
    void buscar(Grafo g){
        // The baseline comes from a clone, and only clones are modified, so g keeps every node for
        // the loop and for the exercise. Example: for a path A-B-C the baseline is 1; removing B
        // leaves A and C apart (2 components), so clic grows by 1, while removing A or C leaves 1.
        Grafo _g2 = g.clonar();
        int conexas_original = _g2.cardComponentesConexas();
        // clic is added to, not reset, so callers set it to 0 first, as the Analizar branch of
        // actionPerformed does.
        for(int i = 0;i<g.nodos.size();i++){
            Grafo _g = g.clonar();
            eliminar(_g,(Nodo)g.nodos.get(i));
            if(_g.cardComponentesConexas() > conexas_original){
                clic++;
            }

        }
    }


    /**
     * g is the clone made in actionPerformed, and the listener below keeps using it, so edits to
     * the drawing after Analizar don't change which vertices count as correct.
     */
    private void analizar_grafo(Grafo g){
        buscar(g);
        vertices_a_encontrar.setText(Integer.valueOf(clic).toString());
        resultados.setText("\n\n");
        resultados.append("Pincha sobre los vertices de corte que hay en el grafo" + "\n");
        // The drawing listeners, or the listener of an exercise still running, are removed so
        // that clicks during the exercise only answer it. mml keeps the drawing listeners.
        MouseListener actuales[] = zonaCoord.getMouseListeners();
        for(int i=0;i<actuales.length;i++){
            zonaCoord.removeMouseListener(actuales[i]);
        }
        // Each press goes to the first matching branch: a miss while vertices remain, an exercise
        // with nothing left to find, or a hit to check.
        zonaCoord.addMouseListener(new MouseAdapter(){
            public void mousePressed(MouseEvent evt){
                Point n  = new Point (evt.getX(), evt.getY());
               Nodo nn = g.getNodoByPos(n);
               if(nn == null && clic > 0) {
                   resultados.append("No has pinchado en un sitio valido.\n");
               }else if(clic==0){
            	   resultados.append("Fin del ejercicio" + "\n");
                   v.removeAllElements();
                   zonaCoord.removeMouseListener(this);
                   for(int i=0;i<mml.length;i++){
                       zonaCoord.addMouseListener(mml[i]);
                   }
                   return;
               }else if(clic>0){
                      // nod is the same node as nn, which is non-null here. The new Nodo keeps its
                      // name with the click point as position; correcto and no_repetido use only
                      // the name.
                      Nodo nod = g.getNodoByPos(n);
                     String str = nod.getNombre();
                    Nodo nodo = new Nodo(str,n);
                    // A cut vertex already accepted passes correcto but fails no_repetido, so it
                    // is reported without touching clic.
                    if(correcto(nodo,g)){
                    	if(no_repetido(nodo)){
                            clic--;
                            resultados.append("\nCORRECTO! , ya solo quedan " + clic + "\n\n");
                        vertices_a_encontrar.setText(Integer.valueOf(clic).toString());
                            v.add(nodo);
                    		if(clic==0){
                    			resultados.append("Fin del ejercicio" + "\n");
                                // When the last vertex is found, v is emptied and the original
                                // listeners are put back in place of this one.
                                v.removeAllElements();
                                zonaCoord.removeMouseListener(this);
                    			for(int i=0;i<mml.length;i++){
                                    zonaCoord.addMouseListener(mml[i]);
                                }
                                return;
                    		}
                    	}else{
                    		resultados.append("Este nodo ya ha sido analizado" + "\n");
                    	}

                	}else{
                		resultados.append("FALLO! , no es un vertice de corte!" + "\n");
                	}

               }

             }

        });
    }
    
    /**
     * Linear scan of v by name; with v empty it returns true, so the first correct click is
     * accepted.
     */
    boolean no_repetido(Nodo nodo){
		 String str = nodo.getNombre();
		 for(int i=0;i<v.size();i++){
			 Nodo n = v.get(i);
			 System.out.println(str + " .. " + n.getNombre());
			 if(str.equals(n.getNombre())){
				 return false;
			 }
		 }
		 return true;
	 }
    
	 /**
	  * Same test as buscar, for one vertex: true only when removing the vertex named like nodo
	  * from a clone of g strictly raises the component count.
	  */
	 boolean correcto(Nodo nodo,Grafo g) {
		Grafo _g = g.clonar();
		int n_comp = _g.cardComponentesConexas();
		_g.borrarNodoNombre(nodo.getNombre());
		int n_comp_despues = _g.cardComponentesConexas();
		System.out.println("Componentes antes: " + n_comp);
		System.out.println("Componentes despues: " + n_comp_despues);
		if(n_comp < n_comp_despues){
			return true;
		}else{
			return false;
		}
	 }


      /**
       * Both buttons share this handler and are told apart by the action commands set in creaZona.
       */
      public void actionPerformed(ActionEvent e){
      if("Limpiar_grafo".equals(e.getActionCommand())){
            zonaCoord.borrarGrafo();
            v.removeAllElements();
            // An unfinished exercise is dropped and the drawing listeners are put back.
            MouseListener actuales[] = zonaCoord.getMouseListeners();
            for(int i=0;i<actuales.length;i++){
                zonaCoord.removeMouseListener(actuales[i]);
            }
            for(int i=0;i<mml.length;i++){
                zonaCoord.addMouseListener(mml[i]);
            }
            // Analizar sets clic back to 0 before counting, so this value is not carried into the
            // next count.
            clic = -1;
            vertices_a_encontrar.setText("");
          }
      if("Analizar_grafo".equals(e.getActionCommand())){
           // Resetting clic and v here starts a new exercise from scratch even if one is running;
           // analizar_grafo then removes the old exercise listener.
           clic = 0;
            v.removeAllElements();
           analizar_grafo(zonaCoord.getGrafo().clonar());
          }

      }

}
