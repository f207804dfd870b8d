package grafos;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public class AristaRed extends Arista {


	private int cola;
    private int cabeza;
    private Integer capacidad;
    private Integer flujo;
    private int multiplicidad;
    private Color color;

    public AristaRed(int cabezaN, int colaN) {
        super(cabezaN,colaN);
        // These copies are separate from whatever the superclass keeps, and setCabeza/setCola
        // change only these.
        cabeza = cabezaN;
        cola = colaN;
        capacidad = 0;
        flujo=0;
        multiplicidad = 1;
        color = Color.black;        
    }
    
    /**
     * Metodo que devuelve la cabeza de la arista
     * @return cabeza de la arista del grafo
     */
    public int getCabeza(){
        return cabeza;
    }

    /**
     * Metodo que devuelve la cola de la arista
     * @return cola de la arista del grafo
     */
    public int getCola(){
        return cola;
    }
    
    /**
     * Método que devuelve la capacidad de la arista
     * @return capacidad máxima de la arista
     */
    public Integer getCapacidad ()
    {
    	return this.capacidad;
    }
    
    /**
     * Método que actualiza la capacidad de la arista
     * @param capacidadN Nueva capacidad máxima
     */
    public void setCapacidad (Integer capacidadN)
    {
    	this.capacidad = capacidadN;
    }
    
    /**
     * Método que devuelve el flujo actual de la arista
     * @return flujo actual de la arista
     */
    public Integer getFlujo ()
    {
    	return this.flujo;
    }
    
    /**
     * Método que actualiza el flujo de la arista
     * @param flujoN Nuevo flujo de la arista
     */
    public void setFlujo (Integer flujoN)
    {
    	this.flujo = flujoN;
    }
    
    /**
     * Metodo que actualiza la cabeza de la arista
     * @param i nueva cabeza de arista
     */
    public void setCabeza(int i){
        cabeza = i;
    }

    /**
     * Metodo que actualiza la cola de la arista
     * @param i nueva cola de arista
     */
    public void setCola(int i){
        cola = i;
    }

    /**
     * Metodo que devuelve la multiplicidad de la arista
     * @return multiplicidad de la arista
     */
    public int getMultiplicidad(){
        return multiplicidad;
    }

    /**
     * Metodo que actualiza la multiplicidad de la arista
     * @param m nueva multiplicidad
     */
    public void setMultiplicidad(int m){
        multiplicidad = m;
    }
    public Color getColor (){
        return color;
    }

    public void setColor(Color c){
        color = c;
    }

    public void incrementarMultiplicidad(){
        multiplicidad++;
    }

    public void decrementarMultiplicidad(){
        multiplicidad--;
    }

    public void pintarArista(Graphics g, Point posNodo1, Point posNodo2){
        // Pintar arista
        g.setColor(color);
        // This compares Point references, not coordinates, so only the same Point object passed
        // twice skips drawing.
        if (posNodo1!=posNodo2){
            if (multiplicidad==1){
                double rumbo = calcular_rumbo(posNodo1,posNodo2);
                // Each end is moved 6 in x and y, then 6 along the segment towards the other node.
                // Node 1 takes rumbo-PI because rumbo points from node 2 to node 1.
                int x1 = (int) (posNodo1.x+6+6*Math.cos(rumbo-Math.PI));
                int y1 = (int) (posNodo1.y+6+6*Math.sin(rumbo-Math.PI));
                int x2 = (int) (posNodo2.x+6+6*Math.cos(rumbo));
                int y2 = (int) (posNodo2.y+6+6*Math.sin(rumbo));
                int xMedio = (posNodo1.x+posNodo2.x)/2;
                int yMedio = (posNodo1.y+posNodo2.y)/2;
                g.drawLine(x1,y1,x2,y2);
                // The two 12-pixel arms open 45 degrees to each side of the segment, so the
                // arrowhead tip sits at the posNodo1 end.
                g.drawLine(x1, y1, (int)(x1+12*Math.cos(rumbo-Math.PI-Math.PI/4)), (int)(y1+12*Math.sin(rumbo-Math.PI-Math.PI/4)));
                g.drawLine(x1, y1, (int)(x1+12*Math.cos(rumbo-Math.PI+Math.PI/4)), (int)(y1+12*Math.sin(rumbo-Math.PI+Math.PI/4)));

                // se dibuja el string con capacidad y flujo de la arista en su punto medio
                g.setColor(Color.black);
                // This throws NullPointerException if setCapacidad or setFlujo was given null.
                g.drawString(capacidad.toString()+" / "+flujo.toString(), xMedio,yMedio);
            }
            else{
                // Any multiplicity other than 1, including 0 or negative, takes this branch.
                pintarMultiarista(g,posNodo1,posNodo2);
            }
        }
    }

    /**
     * The color parameter shadows the field and is also used for the label, unlike the other
     * overload.
     */
    public void pintarArista(Graphics g, Point posNodo1, Point posNodo2, Color color){
        // Pintar arista
        g.setColor(color);
        if (posNodo1!=posNodo2){
            if (multiplicidad==1){
                double rumbo = calcular_rumbo(posNodo1,posNodo2);
                int x1 = (int) (posNodo1.x+6+6*Math.cos(rumbo-Math.PI));
                int y1 = (int) (posNodo1.y+6+6*Math.sin(rumbo-Math.PI));
                int x2 = (int) (posNodo2.x+6+6*Math.cos(rumbo));
                int y2 = (int) (posNodo2.y+6+6*Math.sin(rumbo));
                int xMedio = (posNodo1.x+posNodo2.x)/2;
                int yMedio = (posNodo1.y+posNodo2.y)/2;
                g.drawLine(x1,y1,x2,y2);
                g.drawLine(x1, y1, (int)(x1+12*Math.cos(rumbo-Math.PI-Math.PI/4)), (int)(y1+12*Math.sin(rumbo-Math.PI-Math.PI/4)));
                g.drawLine(x1, y1, (int)(x1+12*Math.cos(rumbo-Math.PI+Math.PI/4)), (int)(y1+12*Math.sin(rumbo-Math.PI+Math.PI/4)));

                // se dibuja el string con capacidad y flujo de la arista en su punto medio
                g.drawString(capacidad.toString()+" / "+flujo.toString(), xMedio,yMedio);
            }
            else{
                pintarMultiarista(g,posNodo1,posNodo2);
            }
        }
    }

    public void pintarMultiarista (Graphics g, Point posNodo1, Point posNodo2){
        double rumbo = calcular_rumbo(posNodo1,posNodo2);
        int x1 = (int) (posNodo1.x+6+6*Math.cos(rumbo-Math.PI));
        int y1 = (int) (posNodo1.y+6+6*Math.sin(rumbo-Math.PI));
        int x2 = (int) (posNodo2.x+6+6*Math.cos(rumbo));
        int y2 = (int) (posNodo2.y+6+6*Math.sin(rumbo));
        int xMedio = (posNodo1.x+posNodo2.x)/2;
        int yMedio = (posNodo1.y+posNodo2.y)/2;
        g.drawLine(x1,y1,x2,y2);
        g.drawString(capacidad.toString()+" / "+flujo.toString(), xMedio,yMedio);
        // cada arista adicional se dibuja pasando por un punto desviado perpendicularmente del punto medio
        rumbo=rumbo+Math.PI/2;
        for (int i =1; i<multiplicidad;i++){
            rumbo=rumbo+Math.PI;
            int xMedioDesviado = xMedio+(int)((i+1)*10*Math.cos(rumbo));
            int yMedioDesviado = yMedio+(int)((i+1)*10*Math.sin(rumbo));
            g.drawLine(x1,y1,xMedioDesviado,yMedioDesviado);
            g.drawLine(xMedioDesviado,yMedioDesviado,x2,y2);
        }
    }

    /**
     * Angle of the vector from p2 to p1 in screen coordinates, range (-PI/2, 3PI/2). Example:
     * p1=(10,0), p2=(0,0) gives 0; p1=(0,0), p2=(10,0) gives PI.
     */
    public double calcular_rumbo (Point p1, Point p2){
        int x1=p1.x;
        int x2=p2.x;
        int y1=p1.y;
        int y2=p2.y;
        int altura = (y1-y2);
        int longitud = (x1-x2);
        // A vertical segment would divide by zero in atan. Equal points fall through to 3PI/2.
        if(longitud==0){
            if(altura>0){
                return Math.PI/2;
            }
            return (3*Math.PI)/2;
        }
        double rumbo = Math.atan((double)altura/longitud);
        // atan only covers (-PI/2, PI/2), so a negative x difference needs PI added to reach the
        // opposite half-plane.
        if (longitud<0){
            rumbo=rumbo+Math.PI;
        }
        return rumbo;
    }

}
