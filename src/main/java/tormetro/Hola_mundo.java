package tormetro;

import java.awt.Graphics;

import javax.swing.JApplet;

// importamos las clases necesarias para el gráfico (JApplet, Graphics)

public class Hola_mundo extends JApplet {

	private static final long serialVersionUID = 1L;
	
	// la variable 'nombre' es de clase, porque necesitamos acceder a ella en el método
	// 'paint()'. No conviene la pereza en estos casos.
	String nombre; 

	// método para inicialización, el primero que se ejecuta
	public void init() { 
		nombre = "Marta";
	}
	
	// método para gráficos
	public void paint (Graphics g) {
		// The y argument of drawString is the text baseline, so 25 keeps the text below the top
		// edge.
		g.drawString("hola "+nombre+"!",25,25);
	}
				
}
