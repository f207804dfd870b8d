/*
 * Steps the user through a fixed demonstration, in 15 states, of enlarging a matching in a
 * nine-node graph by swapping edges along augmenting paths. init builds the base graph gInicial
 * with every edge black, then lays out a drawing area, three buttons and a read-only text pane.
 * Each button press moves the counter estado within 0 to 14 and calls setEstado. setEstado gets
 * the working graph from getGTrabajo, sets the colour of six fixed edges, passes the graph back
 * through setGTrabajo to the drawing area and shows the text for that state. Red marks edges in
 * the matching, green the other edges of the path being shown, and black every other edge.
 */
package tormetro;

import grafos.AristaColor;
import grafos.Grafo;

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
 * The applet is itself the listener for its three buttons and tells them apart only by the action
 * command strings set in creaZona.
 */
public class Applet_2x01 extends JApplet implements ActionListener
{
        /**
         * Shown at state 1, when the starting matching, edges (0,3) and (4,5), is drawn in red.
         */
        String cadena00 = "Vamos a ver como perfeccionar un emparejamiento\n"
                                          + "mediante el concepto de Camino M-incrementable.\n"
                                          + "Empezamos con un emparejamiento cualquiera, por\n"
                                          + "ejemplo v0 con v3 y v4 con v5 (en rojo).\n";

        /**
         * Shown at state 2, when (0,1) and (2,3) are green, so the path 1-0-3-2 stands out around
         * its middle edge (0,3), which stays red.
         */
        String cadena01 = "Vemos que v1 y v2 son vértices M-insaturados (ninguna\n"
                                      + "arista perteneciente a M incide en ellos) y que el\n"
                                      + "camino v1, v0, v3, v2 es un camino M-alternado y por\n"
                                      + "ser v1 y v2 vértices M-insaturados es un camino\n"
                                      + "M-incrementable";

        /**
         * Shown at states 3 to 6, while the first path is swapped one edge per step.
         */
        String cadena02 = "Hemos encontrado un camino M-incrementable y vamos a\n"
                                	+ "aumentar el emparejamiento en una arista.\n\n"
                                	+ " Esto lo conseguimos las aristas del camino que pertenecen a M\n"
                                	+ "de M e incluyendo en M las aristas del camino que no\n"
                                	+ "pertenecían a dicho conjunto.";

        /**
         * Shown at states 7 and 8, after the first swap has left three red edges.
         */
        String cadena03 = "Ya hemos aumentado el emparejamiento en una arista.\n\n"
                                    + "Vamos a buscar dos vertices M-insaturados más para cuntinuar\n"
                                    + "aumentando M. Por ejemplo v7 y v8 son M-insaturados y el\n"
                                    + "camino v8, v4, v5, v7 es un camino M-alternado.";
        
        /**
         * Shown at states 9 to 13, while the second path is highlighted and then swapped edge by
         * edge.
         */
        String cadena04 = "Hemos encontrado otro camino M-incrementable con el que\n"
                                    + "podemos aumentar M como hemos hecho anteriormente.";
        
        /**
         * Final text, shown only at state 14; the matching in its last line is the set of red
         * edges in that state, and node 6 is the one left unmatched.
         */
        String cadena05 = "Observemos que hemos aumentado en una pareja más el conjunto M.\n\n"
                                    + " Como se ve, ya no hay más caminos M-incrementables ya que\n"
                                    + "solo queda un vértice M-insaturado. Siendo esto (no hay más\n"
                                    + "caminos M-incrementables), ya no podemos incrementar más el\n"
                                    + "emparejamiento aunque no todos los vértices han quedado emparejados.\n\n"
                                    + " Esto no lo podemos evitar ya que el número de\n"
                                    + "vértices es impar.\n\n"
                                    + "Al final el emparejamiento ha mejorado:\n\n"
                                    + "\t de: \t {(0, 3), (4, 5)} \n\n"
                                    + "\t a: \t {(0, 1), (2, 3), (4, 8), (5, 7)}";

        /**
         * Drawing area for the graph; setGTrabajo and the end of init are the only places that
         * give it a graph.
         */
        ZonaCoordenadasMuda zonaCoordM = new ZonaCoordenadasMuda();
        /**
         * Current step of the demonstration, set to 0 in init and kept between 0 and 14 by
         * actionPerformed.
         */
        Integer estado;
        /**
         * The three buttons get their action commands and this applet as listener in creaZona.
         */
        JButton reset = new JButton("Volver a empezar");
        JButton atras = new JButton("Paso anterior");
        JButton adelante = new JButton("Paso siguiente");
        /**
         * Read-only text pane wrapped in pane; setEstado replaces its whole text on every step.
         */
        JTextArea resultados = new JTextArea();
        JScrollPane pane = new JScrollPane(resultados);

        /**
         * Base graph, built once in init; setEstado does not recolour it directly, because
         * getGTrabajo swaps any reference to it for the result of gInicial.clonarColor().
         */
        Grafo gInicial = new Grafo();
        /**
         * Graph given to the drawing area by setEstado. It is null until the first button press,
         * equal to gInicial in state 0, and otherwise whatever getGTrabajo last obtained.
         */
        Grafo gTrabajo = null;

        /**
         * Returns the graph that setEstado recolours. If nothing is stored yet, or the stored
         * graph is gInicial itself, it stores and returns a new gInicial.clonarColor() result.
         * Otherwise it returns the stored graph, so consecutive steps keep changing the same
         * object. Example: reset stores gInicial; the next press of Paso siguiente finds gTrabajo
         * == gInicial and takes a fresh clonarColor() result.
         */
        public Grafo getGTrabajo()
        {
                // Compares references, not graph contents, so only the exact gInicial object
                // triggers a new clonarColor() call.
                if (gTrabajo != null && gTrabajo != gInicial) return gTrabajo;
                else gTrabajo = gInicial.clonarColor();
                return gTrabajo;
        }

        /**
         * Stores the graph and passes it to zonaCoordM. setEstado calls this after all colour
         * changes for a step, so the drawing area gets the graph with that step's final colours.
         */
        public void setGTrabajo(Grafo trabajo)
        {
                gTrabajo = trabajo;
                zonaCoordM.setGrafo(gTrabajo);
        }

        @Override
        public void init()
        {
                // Starts at state 0, which matches what is on screen before any press: empty text
                // and an all-black graph.
                estado = 0;
                // The layout is built before the graph is filled in; zonaCoordM only receives
                // gInicial at the end of init.
                creaZona(this.getContentPane());
                
                // Node positions are pixel points in the drawing area. The edge pairs below and in
                // setEstado refer to nodes by the indices 0 to 8, which the texts call v0 to v8.
                Point coordenada = new Point(50,100);
                gInicial.insertarNodo(coordenada);
                coordenada = new Point(100,150);
                gInicial.insertarNodo(coordenada);
                coordenada = new Point(150,100);
                gInicial.insertarNodo(coordenada);
                coordenada = new Point(175,50);
                gInicial.insertarNodo(coordenada);
                coordenada = new Point(200,150);
                gInicial.insertarNodo(coordenada);
                coordenada = new Point(250,100);
                gInicial.insertarNodo(coordenada);
                coordenada = new Point(250,200);
                gInicial.insertarNodo(coordenada);
                coordenada = new Point(350,100);
                gInicial.insertarNodo(coordenada);
                coordenada = new Point(350,200);
                gInicial.insertarNodo(coordenada);
                
                // Every edge is created black. setEstado later recolours only the pairs (0,3),
                // (4,5), (0,1), (2,3), (4,8) and (5,7), so all other edges stay black in every
                // state.
                AristaColor nuevaArista = new AristaColor(0,3);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(0,1);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(0,2);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(1,0);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(1,2);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(1,4);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(2,0);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(2,1);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(2,3);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(2,4);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(2,5);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(5,2);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(5,3);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(5,4);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(2,4);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(5,6);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(5,7);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(8,4);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(8,6);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);
                nuevaArista = new AristaColor(8,7);
                nuevaArista.setColor(Color.black);
                gInicial.insertarArista(nuevaArista);

                // Shows the base graph directly without setting gTrabajo. If the first press is
                // Paso siguiente, getGTrabajo finds gTrabajo null and takes its first
                // clonarColor() result.
                zonaCoordM.setGrafo(gInicial);
                }

        /**
         * Puts a left column, holding the drawing area above a row of three buttons, beside a
         * right column holding the scrolling text; the X_AXIS BoxLayout places the two columns
         * side by side.
         */
        private void creaZona(Container contenedor)
        {
                contenedor.setLayout (new BoxLayout (contenedor, BoxLayout.X_AXIS));

                //PANEL IZQUIERDO
                JPanel panel0 = new JPanel ();
                panel0.setBackground (Color.white);
                panel0.setLayout (new BoxLayout (panel0, BoxLayout.Y_AXIS));
                // This minimum size, taken from the drawing area, is replaced by the fixed 425x300
                // set once the buttons have been added.
                panel0.setMinimumSize (zonaCoordM.getSize ());
                panel0.add (zonaCoordM);

                //PANEL IZQUIERDO-BAJO
                JPanel panel0_1 = new JPanel ();
                panel0_1.setLayout (new BoxLayout (panel0_1, BoxLayout.X_AXIS));
                reset.setAlignmentX (Component.LEFT_ALIGNMENT);
                // Each action command must match the string that actionPerformed compares against;
                // renaming one here needs the same change there.
                reset.setActionCommand ("reset");
                reset.addActionListener (this);
                reset.setToolTipText ("Vuelve a empezar el problema");
                atras.setAlignmentX (Component.RIGHT_ALIGNMENT);
                atras.setActionCommand ("atras");
                atras.addActionListener (this);
                atras.setToolTipText ("Vuelve al paso anterior");
                adelante.setAlignmentX (Component.RIGHT_ALIGNMENT);
                adelante.setActionCommand ("adelante");
                adelante.addActionListener (this);
                adelante.setToolTipText ("Ejecutar paso siguiente");
                panel0_1.add (reset);
                panel0_1.add (atras);
                panel0_1.add (adelante);
                panel0.add (panel0_1);

                // Minimum, preferred and maximum are all the same size, so BoxLayout neither
                // stretches nor shrinks the left column, and extra applet width goes to the text
                // column.
                panel0.setMinimumSize(new Dimension(425,300));
                panel0.setPreferredSize(new Dimension(425,300));
                panel0.setMaximumSize(new Dimension(425,300));
                contenedor.add(panel0);

               //PANEL DERECHO
                JPanel panel1 = new JPanel ();
                panel1.setLayout (new BoxLayout (panel1, BoxLayout.Y_AXIS));
                // The text is only ever set by setEstado; the user cannot edit it.
                resultados.setEditable(false);
                panel1.add (pane);
                contenedor.add (panel1);
        }

        /**
         * Draws state i from scratch. Each branch sets all six managed edges, not only the ones
         * that change, so a state looks the same whether it is reached going forward, going back,
         * or after a reset. A value outside 0 to 14 matches no branch and changes nothing.
         */
        private void setEstado(Integer i)
        {
                if (i == 0)
                {
                        // Putting gInicial back on screen also makes the next getGTrabajo call
                        // take a fresh clonarColor() result, which drops the colours of the
                        // earlier working graph.
                        setGTrabajo(gInicial);
                        resultados.setText("");
                }
                else if (i == 1)
                {
                        // State 1: only the starting matching (0,3) and (4,5) is red.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena00);
                }
                else if (i == 2)
                {
                        // State 2: path 1-0-3-2. The two edges of the path outside the matching
                        // are green, and (0,3), the matched edge between them, stays red.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.green);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.green);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena01);
                }
                else if (i == 3)
                {
                        // State 3: the green highlight is cleared back to the state 1 colours
                        // before the swap starts.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena02);
                }
                else if (i == 4)
                {
                        // State 4: first swap step. (0,1) joins the matching, so three edges are
                        // red for one step.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena02);
                }
                else if (i == 5)
                {
                        // State 5: (0,3) leaves the matching and goes back to black.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena02);
                }
                else if (i == 6)
                {
                        // State 6: (2,3) joins, giving the matching (0,1), (2,3), (4,5), one edge
                        // more than at state 1.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena02);
                }
                else if (i == 7)
                {
                        // State 7: the same colours as state 6, with the text proposing the second
                        // path.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena03);
                }
                else if (i == 8)
                {
                        // State 8: path 8-4-5-7. (4,8) and (5,7) are green, and the matched edge
                        // (4,5) between them stays red.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.green);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.green);
                        setGTrabajo(temp);
                        resultados.setText(cadena03);
                }
                else if (i == 9)
                {
                        // State 9: the same colours as state 8, with the text announcing the
                        // second swap.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.green);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.green);
                        setGTrabajo(temp);
                        resultados.setText(cadena04);
                }
                else if (i == 10)
                {
                        // State 10: the green highlight is cleared before the second swap.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena04);
                }
                else if (i == 11)
                {
                        // State 11: (4,8) joins the matching.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena04);
                }
                else if (i == 12)
                {
                        // State 12: (4,5) leaves the matching.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.black);
                        setGTrabajo(temp);
                        resultados.setText(cadena04);
                }
                else if (i == 13)
                {
                        // State 13: (5,7) joins, so the red edges are (0,1), (2,3), (4,8) and
                        // (5,7). Node 6 is an endpoint of none of them, because with nine nodes
                        // one must stay unmatched.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.red);
                        setGTrabajo(temp);
                        resultados.setText(cadena04);
                }
                else if (i == 14)
                {
                        // State 14: the same colours as state 13, with the closing summary text.
                        Grafo temp = getGTrabajo();
                        ((AristaColor)temp.getAristaByNodosIndex(0,3)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(4,5)).setColor(Color.black);
                        ((AristaColor)temp.getAristaByNodosIndex(0,1)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(2,3)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(4,8)).setColor(Color.red);
                        ((AristaColor)temp.getAristaByNodosIndex(5,7)).setColor(Color.red);
                        setGTrabajo(temp);
                        resultados.setText(cadena05);
                }
        }

        /**
         * The three commands are distinct, so at most one branch runs per event. At the bounds,
         * Paso anterior at 0 or Paso siguiente at 14 leaves estado unchanged but still calls
         * setEstado, which repeats the same colours and text.
         */
        @Override
        public void actionPerformed(ActionEvent e)
        {
                if ("reset".equals(e.getActionCommand()))
                {
                        // Reset always goes to state 0, from any state.
                        estado=0;
                    	setEstado(estado);
                }
                if ("atras".equals(e.getActionCommand()))
                {
                        // Lower bound: going back from state 0 stays at 0.
                        if( estado > 0 )     estado--;
                        setEstado(estado);
                }
                if ("adelante".equals(e.getActionCommand()))
                {
                        // 14 is the last state setEstado handles; adding states needs this bound
                        // and the branches in setEstado to change together.
                        if( estado < 14 )    estado++;
                        setEstado(estado);
                }
        }
}
