/*
 * Swing applet that walks the connected components of a drawn graph, one node per button press.
 * Analizar clones the drawn graph into g1 and swaps its button for Siguiente Paso. Each press
 * calls pasoSiguiente, which either ends the walk when g1 is empty or lets analisisGrafo paint the
 * next node magenta. nodos_componente holds the BFS order of the current component and nodoActual
 * the index into it; both persist between presses, and Limpiar Grafo resets them along with the
 * buttons.
 */
package tormetro;

import grafos.Grafo;
import grafos.Nodo;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class Applet_1x04 extends JApplet implements ActionListener{


    /*
     * Variables para pintar el grafo
     */
	private static final long serialVersionUID = 6506861553208250521L;
	/**
	 * BFS order of the component being painted; empty means the next step starts a new component
	 * from g1's first remaining node.
	 */
	Vector nodos_componente = new Vector();
    /**
     * Index of the next node to paint in nodos_componente.
     */
    int nodoActual=0;
    String cadena00 = "\n###########################\n\n";
    String cadena01 = "\nHemos acabado, las componentes conexas\n habran quedado pintadas.\n";
    String cadena02 = "\nEmpezamos el analisis de una nueva componente: \n";
    String cadena03 = "\nEscogemos un nodo que forme parte de la componente\n y añadimos a la componente un nodo adyacente\n";
    String cadena04 = "\nYa no quedan mas nodos adyacentes en esta componente\n";
    ZonaCoordenadas zonaCoord = new ZonaCoordenadas();
    JButton borrar = new JButton("Limpiar Grafo");
    JButton analizar = new JButton("Analizar");
    JButton sig_paso = new JButton("Siguiente Paso");
    JTextArea resultados = new JTextArea();
    JScrollPane pane = new JScrollPane(resultados);
    /**
     * Working copy of the drawn graph; painted nodes are removed from it by name, so its size is
     * the number still unpainted.
     */
    Grafo g1;

    public void init() {
        creaZona(getContentPane());
    }

    private void creaZona(Container contenedor) {
        contenedor.setLayout(new BoxLayout (contenedor, BoxLayout.X_AXIS));

        JPanel panel0 = new JPanel();
        panel0.setBackground(Color.white);
        panel0.setLayout(new BoxLayout (panel0, BoxLayout.Y_AXIS));
        panel0.setMinimumSize(zonaCoord.getSize());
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
        sig_paso.setAlignmentX(Component.RIGHT_ALIGNMENT);
        sig_paso.setActionCommand("paso_siguiente");
        sig_paso.addActionListener(this);
        sig_paso.setToolTipText("Ejecutar paso siguiente");
        sig_paso.setVisible(false);
        panel0_1.add(borrar);
        panel0_1.add(analizar);
        panel0_1.add(sig_paso);
        panel0.add(panel0_1);
        // Equal minimum, preferred and maximum sizes fix the left column at 450 by 300 in the
        // horizontal BoxLayout, leaving the rest of the width to the results area.
        panel0.setMinimumSize(new Dimension(450,300));
        panel0.setPreferredSize(new Dimension(450,300));
        panel0.setMaximumSize(new Dimension(450,300));
        contenedor.add(panel0);


        JPanel panel1 = new JPanel();
        panel1.setLayout(new BoxLayout (panel1, BoxLayout.Y_AXIS));

        //zona de texto y desplazamiento
        resultados.setEditable(false);
        panel1.add(pane);
        contenedor.add(panel1);


    }

   
    // Pinta un nodo por llamada; los nodos ya pintados se eliminan de g1
    public void analisisGrafo(Grafo g1){

       // The loop repeats only when a component is exhausted; every other path returns after
       // painting one node. Example: with components {A,B} and {C}, presses paint A, then B; the
       // next press closes the first component and paints C after a new BFS; the press after that
       // meets the empty check in pasoSiguiente.
       while( g1.getNodos().size()!=0 ){ 

    	   if(nodos_componente.size()==0){
               nodos_componente = g1.BFS((Nodo)g1.nodos.get(0));
               nodoActual=0;
                resultados.append(cadena02);
            } 
            
            if(nodoActual<nodos_componente.size()){

            	Nodo n = (Nodo)nodos_componente.get(nodoActual);
                
            	// n belongs to g1, a clone, so the node to paint is looked up in the drawn graph
            	// by n's position and drawn through the area's current Graphics.
            	zonaCoord.getGrafo().getNodoByPos(n.getPos()).pintarNodoRelleno(zonaCoord.getGraphics(),Color.magenta);      
                  // The list was built before these removals, so it still drives the rest of the
                  // component, while later BFS runs start only from unpainted nodes.
                  g1.borrarNodoNombre(n.getNombre());
                  nodoActual++;   
                 resultados.append(cadena03);
                return;
            	 }
            	
            else {
            	nodoActual=0;
                nodos_componente.clear();
                resultados.append(cadena04);
            }   
        }
        
       

    } 

    /**
     * Called with the field g1, which Analizar sets before Siguiente Paso becomes visible.
     */
    public void pasoSiguiente(){
        if( g1.getNodos().size()==0 ){
            sig_paso.setVisible(false);
            resultados.append(cadena01);
            return;
        }
        analisisGrafo(g1);
    }


    public void actionPerformed(ActionEvent e){
      // Analizar doesn't clear the BFS list or index, so clearing them here makes the next
      // analysis start a fresh component.
      if("Limpiar_grafo".equals(e.getActionCommand())){
    	  sig_paso.setVisible(false);
    	  analizar.setVisible(true);
    	  zonaCoord.borrarGrafo();
    	  resultados.setText("");
    	  nodoActual = 0;
    	  nodos_componente.clear();
          }
      if("Analizar_grafo".equals(e.getActionCommand())){
    	  // Only the clone changes from here on; no node is painted until the first Siguiente
    	  // Paso.
    	  g1 = zonaCoord.getGrafo().clonar();
          sig_paso.setVisible(true);
          analizar.setVisible(false);
       
       }
      if ("paso_siguiente".equals(e.getActionCommand())) {
          pasoSiguiente();
      }

      }

}
