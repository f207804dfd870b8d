package grafos;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Point;

public  class AristaColor extends Arista {
	/**
	 * Clase hijo de Arista calcula el rumbo de una arista para pintarla en el ángulo correcto y acabando en el borde de un nodo
	 */
	private int cola, cabeza;
	private Integer capacidad, flujo;		// Para el algoritmo FF tendremos una capacidad y un flujo
	private int multiplicidad;		// Entero que indica la multiplicidad de la arista, si es 1 será una arista normal, si es mayor será un MULTIARISTA
	private Color color;			// Color de la arista
		
	public AristaColor(int cabezaN, int colaN){
		super(cabezaN, colaN);
		this.cabeza = cabezaN;
		this.cola = colaN;
		capacidad = 0;// lo inicializamos a 0 y creamos el capacidad y flujo par FFolkerson
		flujo = 0;
		multiplicidad = 1;
		color = Color.black;
	}
	//sobreescribir metodos arista
	public int getCabeza(){
		return cabeza;
	}
	public int getCola(){
		return cola;
	}
	public Integer getCapacidad(){
		return capacidad;
	}
	public void setCapacidad(Integer capacidadN){
		capacidad = capacidadN;	// Seteamos la capacidad de la arista
	}
	public Integer getFlujo(){
		return flujo;
	}
	public void setFlujo(Integer flujoN){
		flujo = flujoN;	// Seteamos el flujo
	}
	
	public void setCabeza(int cabezaN){
		cabeza = cabezaN;
	}
	
	public void setCola(int colaN){
		cola = colaN;
	}
	
	public int getMultiplicidad(){
		return multiplicidad;
	}
	
	public void setMultiplicidad(int multiplicidadN){
		multiplicidad = multiplicidadN;
	}
	
	public Color getColor(){
		return color;
	}
	
	public void setColor(Color colorN){
		color = colorN;		// Setter de color
	}
	
	public void incrementarMultiplicidad(){
		multiplicidad++;
	}
	
	public void decrementarMultiplicidad(){
		multiplicidad--;
	}
	
	//sobreescribir metodos arista
	public void pintarArista(Graphics g, Point posNodo1, Point posNodo2){
		g.setColor(color);	// Actualizamos el color
		// This compares references, not coordinates: only the very same Point object skips
		// drawing, while equal but distinct Points still draw.
		if(posNodo1 != posNodo2){
			// Any multiplicity other than 1, including 0, takes the multi-edge path.
			if (multiplicidad==1){
						//Variable que contiene el rumbo
				double rumbo = calcular_rumbo(posNodo1, posNodo2);
						//Dibujamos la arista en coordenadas enteras
				int x1=(int) (posNodo1.x+6+6*Math.cos(rumbo-Math.PI));
				int y1=(int) (posNodo1.y+6+6*Math.sin(rumbo-Math.PI));
				int x2=(int) (posNodo2.x+6+6*Math.cos(rumbo));
				int y2=(int) (posNodo2.y+6+6*Math.sin(rumbo));
				g.drawLine(x1, y1, x2, y2);
				g.setColor(Color.black);// Devolvemos al color negro
			}
			else{	// Simplemente dibujamos lo que nos pide la multiplicidad
				pintarMultiarista(g, posNodo1, posNodo2);
			}
		}	
	}
	
	// Esta función es igual que la de arriba, pero pinta con el color recibido y no restaura el negro
	public void pintarArista(Graphics g, Point posNodo1, Point posNodo2, Color color){
		// g is left set to the given colour afterwards, and the edge's own colour field is not
		// used.
		g.setColor(color);
		if(posNodo1 != posNodo2){
			if (multiplicidad==1){
						//Variable que contiene el rumbo
				double rumbo = calcular_rumbo(posNodo1, posNodo2);
						//Dibujamos la arista en coordenadas enteras
				int x1=(int) (posNodo1.x+6+6*Math.cos(rumbo-Math.PI));
				int y1=(int) (posNodo1.y+6+6*Math.sin(rumbo-Math.PI));
				int x2=(int) (posNodo2.x+6+6*Math.cos(rumbo));
				int y2=(int) (posNodo2.y+6+6*Math.sin(rumbo));
				g.drawLine(x1, y1, x2, y2);				
			}
			else{ // Simplemente dibujamos lo que nos pide la multiplicidad
				pintarMultiarista(g, posNodo1, posNodo2);
			}
		}
	}
	
	public void pintarMultiarista(Graphics g, Point posNodo1, Point posNodo2){ // Método especial para pintar un multiarista,
																		// esta función se diferencia del pintado de aristas por el hecho
																		// de que pinta más de una arista y por el hecho de que escribe
																		// la capacidad y el flujo en el centro
				//Variable que contiene el rumbo
		double rumbo = calcular_rumbo(posNodo1, posNodo2);
				//Dibujamos la arista en coordenadas enteras
		int x1=(int) (posNodo1.x+6+6*Math.cos(rumbo-Math.PI));
		int y1=(int) (posNodo1.y+6+6*Math.sin(rumbo-Math.PI));
		int x2=(int) (posNodo2.x+6+6*Math.cos(rumbo));
		int y2=(int) (posNodo2.y+6+6*Math.sin(rumbo));
		
		//Posicion central
		int xMedio = (posNodo1.x + posNodo2.x) / 2;
		int yMedio = (posNodo1.y + posNodo2.y) / 2;
		
		g.drawLine(x1, y1, x2, y2);
		
		// capacidad and flujo must be non-null here. The label sits at the integer midpoint of the
		// two top-left positions, without the +6.
		g.drawString(capacidad.toString()+" / "+flujo.toString(), xMedio, yMedio);
		
		// Starting a quarter turn off and adding PI on each pass alternates sides, so i=1 bends 20
		// px one way and i=2 bends 30 px the other.
		rumbo += Math.PI/2;
		// Luego pintaremos los segmentos necesarios para las líneas adicionales de una arista con multiplicidad mayor que 1
		for (int i=1;i<multiplicidad;i++){
			rumbo+=Math.PI;
			// Punto medio desplazado en perpendicular a la arista, alternando de lado en cada vuelta
			int xMedioDesviado = xMedio + (int)((i+1)*10*Math.cos(rumbo));
			int yMedioDesviado = yMedio + (int)((i+1)*10*Math.sin(rumbo));
			
			// Ahora pintaremos las nuevas aristas
			g.drawLine(x1, y1, xMedioDesviado, yMedioDesviado);
			g.drawLine(xMedioDesviado, yMedioDesviado, x2, y2);			
		}
		
	}

	
	public double calcular_rumbo(Point p1, Point p2){
		// Metodo para calcular el rumbo entre dos puntos
		// El rumbo es el ángulo desde la horizontal hasta la línea imaginaria que une los dos puntos,
		// cuando la x1<x2 entonces rumbo será modificado mátematicamente
		int x1 = p1.x;
		int x2 = p2.x;
		int y1 = p1.y;
		int y2 = p2.y;
		int altura = y1-y2;
		int longitud = x1-x2;
		// The vertical case avoids dividing by zero, and coincident points give 3*PI/2.
		if (longitud==0){
			if (altura>0) return Math.PI/2;
			else return 3*Math.PI/2;
		}
		// The result is the angle of p1-p2, pointing from p2 toward p1, in (-PI/2, 3PI/2]. The +PI
		// separates directions that atan alone cannot tell apart.
		double rumbo = Math.atan((double) altura/longitud);
		if (longitud<0) rumbo += Math.PI;
		return rumbo;
	}
}
