package tormetro;

import grafos.Grafo;
import grafos.Nodo;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * Drawing panel. A press on empty space adds a node; pressing a node, dragging and releasing on
 * another node adds an edge between them.
 */
class ZonaCoordenadas extends JPanel{

	 private static final long serialVersionUID = 1L;
	Grafo gr;
	/**
	 * Guards paintComponent, since pos_desde and pos_hasta are null while this is false.
	 */
	boolean pintar_arista_temp;
	Nodo n_desde, n_hasta;
	Point pos_desde, pos_hasta;
	
	public ZonaCoordenadas() {
		gr = new Grafo();
		pintar_arista_temp=false;
		n_desde=null; n_hasta=null;
		pos_desde=null; pos_hasta=null;
	
		setBorder(BorderFactory.createLineBorder(Color.black));		
		addMouseListener(new MouseAdapter() {
			public void mousePressed(MouseEvent evt) {
				// El raton se ha pinchado,  puede que haya que pintar alguna linea.			
				pos_desde=new Point(evt.getX(),evt.getY());
				n_desde=gr.getNodoByPos(pos_desde);
				if (n_desde==null) {  // si no ha pinchado sobre un nodo existente, hay que crear uno
					gr.insertarNodo(pos_desde);
					repaint();
				}
				else {  // hay que tomar el punto de origen de la arista temporal
					pintar_arista_temp=true;  // pintamos solo si se ha clicado dentro de un nodo
					pos_hasta = new Point(evt.getX(),evt.getY());	
				}
			
			}
	   	   	public void mouseDragged(MouseEvent evt) {
				if (pos_hasta!=null) {  // hay que capturar el punto de destino de la arista temporal
					pos_hasta.setLocation(evt.getX(),evt.getY());
					repaint();
				}
				else repaint();
				 
			}   
	   	   	public void mouseReleased(MouseEvent evt) {
				if (pos_hasta!=null) {  // Ahora el raton ha sido soltado, hay que analizar si en el punto de 
										// destino hay nodo existente o no. Si no hay nodo, no se crea arista
					pos_hasta.setLocation(evt.getX(),evt.getY());
					n_hasta=gr.getNodoByPos(pos_hasta);
					// Released away from any node, so the drag is dropped without adding an edge.
					if (n_hasta==null) { // restablecer ciertos elementos a su estado inicial
						pintar_arista_temp=false;
						n_desde=null; n_hasta=null;
						pos_desde=null; pos_hasta=null;
					}
					else {  // si ha clicado en el nodo destino, hay que crear la arista
						int nodo1=gr.getIndexByNodo(n_desde);
						int nodo2=gr.getIndexByNodo(n_hasta);
						// The edge is stored by node indexes, not by node objects.
						gr.insertarArista(nodo1,nodo2);
						
						// restablecer el resto de los elementos a su estado inicial
						pintar_arista_temp=false;
						n_desde=null; n_hasta=null;
						pos_desde=null; pos_hasta=null;
					}
					repaint();
				}
				else repaint();
			
			}   
		});
		addMouseMotionListener(new MouseMotionAdapter () {
			public void mouseDragged(MouseEvent evt) {
				// pos_hasta is set only by a press on a node, so the temporary line follows the
				// pointer only in that case.
				if (pos_hasta!=null) {  // hay que capturar el punto de destino de la arista temporal
					pos_hasta.setLocation(evt.getX(),evt.getY());
					repaint();
				}
				else repaint(); 
			}   
		});
	}  // fin ZonaCoordenadas()

	public Grafo getGrafo() {		
		return gr;
	}

	public void borrarGrafo() {
		 if (gr==null) return;
		 // Replaces the graph object. References taken earlier through getGrafo keep the old
		 // graph.
		 gr=new Grafo();
		 repaint();
	 }

	public void paintComponent(Graphics g) {
		super.paintComponent(g);

		 if (pintar_arista_temp) {
			 int x_desde=(int)pos_desde.getX(); int y_desde=(int)pos_desde.getY();
			 int x_hasta=(int)pos_hasta.getX(); int y_hasta=(int)pos_hasta.getY();
			 g.drawLine(x_desde, y_desde, x_hasta, y_hasta);
		 }
		 // The graph is drawn after the temporary line, so nodes cover its ends.
		 gr.pintarGrafo(g);
	}

} // fin del 'class ZonaCoordenadas'
