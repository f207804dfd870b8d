/*
 * Checks whether a comma-separated list of degrees typed by the user can be the degree sequence of
 * a simple graph, and logs each step in a read-only text area. Pressing the button clears the log
 * and calls resolver_sucesion, which parses the text into the shared vector _suc. It rejects
 * negative entries, sorts the vector in descending order, and checks that the maximum is below the
 * element count and that the number of odd degrees is even. It then repeatedly removes the largest
 * degree and reduces the following ones by one until a negative value appears or every entry is
 * zero.
 */
package tormetro;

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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

/**
 * resuelve la sucesion grafica
 */
public class Applet_1x02 extends JApplet implements ActionListener
{
	
	/**
	* serial version
	*/
	private static final long serialVersionUID = 1L;
	JTextField sucesion = new JTextField("grado,grado,...");
	JLabel parent_ab = new JLabel("( ");
	JLabel parent_cerr = new JLabel(" )");
	JButton resolver = new JButton("Resolver Sucesion");
	/**
	 * Holds the sequence being solved; it is filled by lee_texto_sucesion and then changed in
	 * place by the sort and the reduction steps.
	 */
	Vector<Integer> _suc = new Vector(5,5);
	JTextArea texto = new JTextArea();
	JScrollPane pane	= new JScrollPane(texto);
	
	
	/**
	* Método predeterminado del Applet
	*
	*/
		public void init() {
			
		creaZona( getContentPane() );
	} //	init

 	void creaZona( Container contenedor ) {
		
		contenedor.setLayout(new BoxLayout(contenedor,BoxLayout.X_AXIS));
        
    	JPanel listPane0 = new JPanel();
		listPane0.setBackground(Color.white);
		listPane0.setLayout(new BoxLayout(listPane0,BoxLayout.Y_AXIS));
		
		JPanel listPane01 = new JPanel();
		listPane01.setBackground(Color.white);
		listPane01.setLayout(new BoxLayout(listPane01,BoxLayout.X_AXIS));
	
		sucesion.setMaximumSize(new Dimension(200,20));
		listPane01.add(parent_ab);
		listPane01.add(sucesion);
		listPane01.add(parent_cerr);
		
		resolver.setAlignmentX(Component.CENTER_ALIGNMENT);
		resolver.setActionCommand("resolver_sucesion");
		resolver.addActionListener(this);
		resolver.setToolTipText("click en este boton para resolver la sucesion");
		
		
		listPane0.add(listPane01);
		listPane0.add(resolver);
	    contenedor.setBackground(Color.white);
		contenedor.add(listPane0);
		
		JPanel listPane1 = new JPanel();
		listPane1.setLayout(new BoxLayout(listPane1,BoxLayout.Y_AXIS));
		texto.setEditable(false);
		listPane1.add(pane);

		contenedor.add(listPane1);

	}  //	creaZona
 	
  	/**
  	 * Splits the text on commas and parses each piece, so "3,2,2,1" yields [3,2,2,1]; pieces are
  	 * not trimmed individually, so text such as " 2" or letters makes Integer.valueOf throw
  	 * NumberFormatException.
  	 */
  	Vector<Integer> lee_texto_sucesion(){
  		String cadena=sucesion.getText();
		int cont=0;
		_suc.removeAllElements();
		cadena=cadena.trim();
		  		
		//Recupero todos los indices del vector
		for (int pos=cadena.indexOf(','); pos>0; pos=cadena.indexOf(',',pos+1)){
         	String str= cadena.substring(cont,pos);
	    	int numero=Integer.valueOf(str).intValue();
		 	_suc.add(numero);
	     	cont=pos+1;
	        }
  		
			String str= cadena.substring(cont);
	        int numero=Integer.valueOf(str).intValue();
			_suc.add(numero);
			
			return _suc;
	}

	/**
	 * Sorts in descending order: moving element j behind element j+1 swaps the pair, and size-1
	 * passes are enough, e.g. [1,3,2] becomes [3,2,1]; the argument itself is reordered and
	 * returned.
	 */
	public static Vector ordenarVector(Vector<Integer> vector) {
		for(int i=1; i<vector.size(); i++) {
			for(int j=0; j<vector.size()-1; j++) {
				if(vector.get(j) < vector.get(j+1)) {
					Integer inte = vector.get(j);
					vector.remove(j);
					vector.add(j+1, inte);
				}
			}
		}
		return vector;
	}
 	
	void mostrarelementos() {
		int i;
		for(i=0;i<_suc.size();i++) {
			texto.append(_suc.get(i).toString()+"  ");
		}
		texto.append("\n");
	}
 	
	/**
	 * Returns -1 for an empty sequence.
	 */
	int maximo_elemento() {
		int max=-1,i,num;
		for(i=0;i<_suc.size();i++) {
			num=_suc.get(i);
			if (num>max) {
				max=num;
			}
		}
		return max;
	}
	
	boolean elementos_positivos() {
		int i,num;
		boolean control=true;
		for(i=0;i<_suc.size();i++) {
			num=_suc.get(i);
			if (num<0) {
				control=false;
			}
		}
		return control;
	}
	
	/**
	 * Returns true when the count of odd entries is even; a negative odd entry also counts, since
	 * its remainder is -1.
	 */
	boolean condicion2() {
		int i,num;
		int cont=0;
		for(i=0;i<_suc.size();i++) {
			num=_suc.get(i);
			if (num%2!=0) {
				cont++;
			}
		}
		if (cont%2==0) {
			return true; 
		} else {
			return false;
		}
	}
	
	/**
	 * True as soon as any entry is nonzero; false for an empty sequence.
	 */
	boolean no_ceros() {
		int i,num;
		boolean control=false;
		for(i=0;i<_suc.size();i++) {
			num=_suc.get(i);
			if (num!=0) {
				control=true;
			}
		}
		return control;
	}
	// quita el primer grado y resta uno a los siguientes tantos elementos como indicaba
	void resta_oportunos() {
		int i,j,num;
		num=_suc.firstElement();
		_suc.removeElement(_suc.firstElement());
		for(i=0;i<num;i++) {
			j=_suc.get(i);
			_suc.remove(i);
			_suc.insertElementAt((j-1), i);
		}
	}
	
 	void resolver_sucesion() {
 		lee_texto_sucesion();
 		String str;
 		
 		if (!elementos_positivos()){
 			texto.append("No es sucesion grafica\n");
 		} else {
 			str="1.Ordenar Vector";
 			texto.append(str+"\n");
 			ordenarVector(_suc);
 			mostrarelementos();
 			texto.append("2.Comprobar validez de la sucesion\n");
 			texto.append("  2.1.Valor maximo de la sucesion < numero elementos -->");
 			if (maximo_elemento() < _suc.size()) {
 				texto.append("Cierto\n");
 				texto.append("  2.2. Numero de vertices de grado impar es par -->");
 				if (condicion2()) {
 					texto.append("Cierto\n");
 					texto.append("-- Podemos comenzar con la resolucion --\n");
 					
 					// Each pass reduces the sequence by one element; for example [2,2,2] gives
 					// [1,1] and then [0], which ends the loop with no negatives, so the sequence
 					// is accepted.
 					while (elementos_positivos() && no_ceros()){
 						mostrarelementos();
 						resta_oportunos();
 						mostrarelementos();
 						ordenarVector(_suc);
 						
 					}
 					if (!elementos_positivos()){
 						texto.append("Falso --> No es sucesion grafica\n");
 					} else {
 						texto.append("Fin del proceso\n Si es sucesion grafica");
 					}
 				} else {
 					texto.append("Falso --> No es sucesion grafica\n");
 				}
 			} else {
 				texto.append("Falso --> No es sucesion grafica\n");
 			}
 		}
	}
 	

	public void actionPerformed(ActionEvent e) {
     	if ("resolver_sucesion".equals(e.getActionCommand()))
     	{	
     		// Resets the log so the output of the previous run does not accumulate.
     		texto.setText("\n\n");
     		resolver_sucesion();
     	}
 	}
}
