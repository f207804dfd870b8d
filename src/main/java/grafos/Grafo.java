package grafos;

import java.awt.Graphics;
import java.awt.Point;
import java.util.Vector;

/**
 * Grafo no dirigido: un vector de nodos y un vector de aristas que guardan los indices de sus dos
 * nodos en el vector de nodos.
 */
public class Grafo {

	public Vector nodos;
	public Vector aristas;

	public Grafo() {
		nodos = new Vector(5, 5);
		aristas = new Vector(5, 5);
	}

	/**
	 * Grafo completo K_k: los nodos v0.. repartidos en una circunferencia dentro del panel de
	 * dibujo de 700x700 y todas las aristas con peso 1.
	 */
	public Grafo(int k) {
		this();
		for (int i = 0; i < k; i++) {
			double angulo = 2 * Math.PI * i / k;
			insertarNodo(new Point((int) (344 + 300 * Math.cos(angulo)), (int) (344 + 300 * Math.sin(angulo))));
		}
		for (int i = 0; i < k; i++) {
			for (int j = i + 1; j < k; j++) {
				insertarArista(i, j);
			}
		}
	}

	public Vector getNodos() {
		return nodos;
	}

	public Nodo getNodoByIndex(int i) {
		return (Nodo) nodos.get(i);
	}

	public int getIndexByNodo(Nodo n) {
		return nodos.indexOf(n);
	}

	// Devuelve el nodo cuyo cuadrado de 12x12 contiene el punto, o null si no hay ninguno
	public Nodo getNodoByPos(Point p) {
		for (int i = 0; i < nodos.size(); i++) {
			Point pos = getNodoByIndex(i).getPos();
			if (p.x >= pos.x && p.x < pos.x + 12 && p.y >= pos.y && p.y < pos.y + 12) {
				return getNodoByIndex(i);
			}
		}
		return null;
	}

	// Busca un nodo por su nombre
	private int getIndexByNombre(String nombre) {
		for (int i = 0; i < nodos.size(); i++) {
			if (getNodoByIndex(i).getNombre().equals(nombre)) {
				return i;
			}
		}
		return -1;
	}

	// El nodo nuevo se llama "v" mas su indice de insercion, o el primer numero libre a partir de el
	public void insertarNodo(Point p) {
		int i = nodos.size();
		while (getIndexByNombre("v" + i) >= 0) {
			i++;
		}
		nodos.add(new Nodo("v" + i, p));
	}

	public void insertarNodo(Nodo n) {
		nodos.add(n);
	}

	public void insertarArista(int cabeza, int cola) {
		insertarArista(new Arista(cabeza, cola));
	}

	// No se insertan lazos ni una segunda arista entre dos nodos ya unidos
	public void insertarArista(Arista a) {
		if (a.getCabeza() != a.getCola() && getAristaByNodosIndex(a.getCabeza(), a.getCola()) == null) {
			aristas.add(a);
		}
	}

	public void insertarAristaRed(AristaRed a) {
		insertarArista(a);
	}

	// Arista entre los dos nodos, tomados en cualquier orden
	public Arista getAristaByNodosIndex(int n1, int n2) {
		for (int i = 0; i < aristas.size(); i++) {
			Arista a = (Arista) aristas.get(i);
			if ((a.getCabeza() == n1 && a.getCola() == n2) || (a.getCabeza() == n2 && a.getCola() == n1)) {
				return a;
			}
		}
		return null;
	}

	public void borrarAristabyNodosIndex(int n1, int n2) {
		aristas.remove(getAristaByNodosIndex(n1, n2));
	}

	// Borra el nodo y sus aristas, y renumera los extremos de las demas aristas
	public void borrarNodoIndex(int index) {
		nodos.remove(index);
		for (int i = aristas.size() - 1; i >= 0; i--) {
			Arista a = (Arista) aristas.get(i);
			if (a.getCabeza() == index || a.getCola() == index) {
				aristas.remove(i);
			} else {
				if (a.getCabeza() > index) a.setCabeza(a.getCabeza() - 1);
				if (a.getCola() > index) a.setCola(a.getCola() - 1);
			}
		}
	}

	public void borrarNodoNombre(String nombre) {
		int index = getIndexByNombre(nombre);
		if (index >= 0) {
			borrarNodoIndex(index);
		}
	}

	// Copia los nodos en otros nuevos, con su nombre y su posicion
	private void copiarNodos(Grafo copia) {
		for (int i = 0; i < nodos.size(); i++) {
			Nodo n = getNodoByIndex(i);
			copia.nodos.add(new Nodo(n.getNombre(), new Point(n.getPos())));
		}
	}

	// Copia en el grafo recibido los nodos y las aristas, como aristas simples con su peso
	private void copiar(Grafo copia) {
		copiarNodos(copia);
		for (int i = 0; i < aristas.size(); i++) {
			Arista a = (Arista) aristas.get(i);
			Arista nueva = new Arista(a.getCabeza(), a.getCola());
			nueva.setPeso(a.getPeso());
			copia.aristas.add(nueva);
		}
	}

	public Grafo clonar() {
		Grafo copia = new Grafo();
		copiar(copia);
		return copia;
	}

	// Copia con aristas de color, que conservan el color y la multiplicidad de las originales
	public Grafo clonarColor() {
		Grafo copia = new Grafo();
		copiarNodos(copia);
		for (int i = 0; i < aristas.size(); i++) {
			Arista a = (Arista) aristas.get(i);
			AristaColor nueva = new AristaColor(a.getCabeza(), a.getCola());
			nueva.setPeso(a.getPeso());
			if (a instanceof AristaColor) {
				nueva.setColor(((AristaColor) a).getColor());
				nueva.setMultiplicidad(((AristaColor) a).getMultiplicidad());
			}
			copia.aristas.add(nueva);
		}
		return copia;
	}

	// Copia con aristas de red, que conservan capacidad, flujo y color
	public Grafo clonarRed() {
		Grafo copia = new Grafo();
		copiarNodos(copia);
		for (int i = 0; i < aristas.size(); i++) {
			Arista a = (Arista) aristas.get(i);
			AristaRed nueva = new AristaRed(a.getCabeza(), a.getCola());
			nueva.setPeso(a.getPeso());
			if (a instanceof AristaRed) {
				AristaRed r = (AristaRed) a;
				nueva.setCapacidad(r.getCapacidad());
				nueva.setFlujo(r.getFlujo());
				nueva.setColor(r.getColor());
			}
			copia.aristas.add(nueva);
		}
		return copia;
	}

	public int getGradoIndex(int index) {
		int grado = 0;
		for (int i = 0; i < aristas.size(); i++) {
			Arista a = (Arista) aristas.get(i);
			if (a.getCabeza() == index || a.getCola() == index) {
				grado++;
			}
		}
		return grado;
	}

	public Vector nodosAdyacentes(Nodo n) {
		int index = getIndexByNodo(n);
		Vector adyacentes = new Vector(5, 5);
		for (int i = 0; i < aristas.size(); i++) {
			Arista a = (Arista) aristas.get(i);
			if (a.getCabeza() == index) {
				adyacentes.add(getNodoByIndex(a.getCola()));
			} else if (a.getCola() == index) {
				adyacentes.add(getNodoByIndex(a.getCabeza()));
			}
		}
		return adyacentes;
	}

	// Nodos de la componente conexa de n, en orden de busqueda en anchura
	public Vector BFS(Nodo n) {
		Vector visitados = new Vector(5, 5);
		visitados.add(n);
		for (int i = 0; i < visitados.size(); i++) {
			Vector adyacentes = nodosAdyacentes((Nodo) visitados.get(i));
			for (int j = 0; j < adyacentes.size(); j++) {
				if (!visitados.contains(adyacentes.get(j))) {
					visitados.add(adyacentes.get(j));
				}
			}
		}
		return visitados;
	}

	public int cardComponentesConexas() {
		Vector visitados = new Vector(5, 5);
		int componentes = 0;
		for (int i = 0; i < nodos.size(); i++) {
			if (!visitados.contains(nodos.get(i))) {
				visitados.addAll(BFS(getNodoByIndex(i)));
				componentes++;
			}
		}
		return componentes;
	}

	// Pinta primero las aristas y despues los nodos encima
	public void pintarGrafo(Graphics g) {
		for (int i = 0; i < aristas.size(); i++) {
			Arista a = (Arista) aristas.get(i);
			a.pintarArista(g, getNodoByIndex(a.getCabeza()).getPos(), getNodoByIndex(a.getCola()).getPos());
		}
		for (int i = 0; i < nodos.size(); i++) {
			getNodoByIndex(i).pintarNodo(g);
		}
	}

	/**
	 * Codigo del grafo para Mathematica (Combinatorica): Graph[aristas, vertices], cada arista
	 * {{i,j}, EdgeWeight -> w} y cada vertice {{x,y}} con la y hacia arriba, indices desde 1.
	 */
	public String toMathematica() {
		StringBuffer codigo = new StringBuffer("Graph[{");
		for (int i = 0; i < aristas.size(); i++) {
			Arista a = (Arista) aristas.get(i);
			if (i > 0) codigo.append(", ");
			codigo.append("{{" + (a.getCabeza() + 1) + ", " + (a.getCola() + 1) + "}, EdgeWeight -> " + a.getPeso() + "}");
		}
		codigo.append("}, {");
		for (int i = 0; i < nodos.size(); i++) {
			Point pos = getNodoByIndex(i).getPos();
			if (i > 0) codigo.append(", ");
			codigo.append("{{" + pos.x + ", " + (-pos.y) + "}}");
		}
		codigo.append("}]");
		return codigo.toString();
	}

	// Copia el grafo en un GrafoEdmonds: nombres, posiciones, aristas y pesos
	public GrafoEdmonds convertirAEdmonds() {
		GrafoEdmonds copia = new GrafoEdmonds();
		copiar(copia);
		return copia;
	}
}
