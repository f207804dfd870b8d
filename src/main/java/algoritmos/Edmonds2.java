package algoritmos;

import Util.Algoritmo;

import grafos.Arista;
import grafos.GrafoEdmonds;
import interfaz.PanelGrafos;

import java.util.ArrayList;

import javax.swing.JTextArea;

/**
 * Algoritmo de Edmonds 2: acoplamiento de maxima cardinalidad y, entre ellos, de peso maximo o
 * minimo en un grafo cualquiera. Metodo primal-dual con contraccion y expansion de blossoms: el
 * grafo se completa por dentro con aristas ficticias de peso -M (y un nodo ficticio si el numero
 * de nodos es impar) y se busca en el un acoplamiento perfecto de peso maximo.
 * Fases: 0 presentacion, 1 pesos, 2 etiquetado inicial, 3 nueva fase, 4 un paso de la fase
 * (crecer el arbol, aumentar, contraer un blossom o cambiar las etiquetas) y 5 resultado.
 */
public class Edmonds2 extends Algoritmo {

	private static final int AUMENTAR = 0, CRECER = 1, CONTRAER = 2;
	private static final int E = GrafoEdmonds.E, I = GrafoEdmonds.I;

	private PanelGrafos panel;
	private JTextArea texto;
	private GrafoEdmonds grafo;
	private boolean minimizar = false;
	private boolean ajustado = false;
	private int numPaso = 0, numFase = 0;

	// Nodos reales y nodos internos (n mas el ficticio si n es impar)
	private int n, N;
	private double[][] w;
	private boolean[][] real;
	private double[] pesosOriginales = null;
	// Tolerancia para tomar una holgura por cero
	private double eps;
	private double[] u;
	private int[] mate = null;

	// Blossoms: 0..N-1 son los nodos y N..2N-1 los blossoms contraidos. hijos empieza por el que
	// tiene la base y la arista k une el hijo k con el k+1
	private int[] padreB, baseB, numeroB;
	private int[][] hijos;
	private int[][][] aristasB;
	private double[] z;
	private int contadorB = 0;
	// Marca (0, E o I) de cada blossom exterior y arista {nodo suyo, nodo del padre} por la que
	// entro en el arbol (null en las raices)
	private int[] etiq;
	private int[][] enlace;
	private int activo = -1;

	public Edmonds2(PanelGrafos panel, JTextArea texto) {
		this.panel = panel;
		this.texto = texto;
	}

	public void setMinimizar(boolean minimizarN) {
		minimizar = minimizarN;
	}

	public void setEtiquetadoAjustado() {
		ajustado = true;
	}

	protected void paso() {
		switch (estado) {
			case 0:
				presentar();
				break;
			case 1:
				prepararPesos();
				break;
			case 2:
				etiquetadoInicial();
				break;
			case 3:
				nuevaFase();
				break;
			case 4:
				pasoFase();
				break;
			case 5:
				resultado();
				break;
		}
		numPaso++;
	}

	// Solo se escribe y se dibuja cada paso al ir por pasos
	private void escribir(String s) {
		if (modo == POR_PASOS) anadirTexto("Paso " + numPaso + ": " + s);
	}

	// Anade una linea y lleva el cursor al final para que se vea
	private void anadirTexto(String s) {
		texto.append(s + "\n");
		texto.setCaretPosition(texto.getDocument().getLength());
	}

	private String objetivo() {
		return minimizar ? "minimo" : "maximo";
	}

	private void presentar() {
		grafo = (GrafoEdmonds) panel.getGrafo();
		grafo.limpiarEstado();
		n = grafo.nodos.size();
		escribir("Se busca un acoplamiento de maxima cardinalidad y, entre todos ellos, de peso " + objetivo()
				+ ". Cada nodo i recibe una etiqueta u(i) con u(i) + u(j) >= w(i,j) en cada arista; las aristas con "
				+ "u(i) + u(j) = w(i,j) forman el subgrafo igualdad (en verde), donde se hacen crecer arboles alternados "
				+ "desde los nodos libres (nodos E en rojo, nodos I en azul), contrayendo en blossoms los ciclos impares que aparezcan.");
		if (grafo.aristas.size() == 0) {
			resultado();
			return;
		}
		mostrar();
		estado = 1;
	}

	// Pesos con los que se trabaja y grafo completo interno
	private void prepararPesos() {
		String s = "Se trabaja con los pesos w(i,j) de las aristas.";
		if (minimizar) {
			double K = Double.NEGATIVE_INFINITY;
			pesosOriginales = new double[grafo.aristas.size()];
			for (int k = 0; k < grafo.aristas.size(); k++) {
				pesosOriginales[k] = ((Arista) grafo.aristas.get(k)).getPeso();
				K = Math.max(K, pesosOriginales[k]);
			}
			for (int k = 0; k < grafo.aristas.size(); k++) {
				((Arista) grafo.aristas.get(k)).setPeso(K - pesosOriginales[k]);
			}
			s = "Para buscar el peso minimo se cambia cada peso w por " + GrafoEdmonds.numero(K)
					+ " - w (el mayor peso menos w), y se muestran los pesos nuevos. Todos los acoplamientos de maxima "
					+ "cardinalidad tienen el mismo numero de aristas, asi que el de peso maximo con los pesos nuevos es el de "
					+ "peso minimo con los originales, que se recuperan al final.";
		}
		N = n + n % 2;
		double suma = 0;
		for (int k = 0; k < grafo.aristas.size(); k++) {
			suma += Math.abs(((Arista) grafo.aristas.get(k)).getPeso());
		}
		double M = 1 + 2 * suma;
		eps = 1e-9 * (1 + M);
		w = new double[N][N];
		real = new boolean[N][N];
		for (int i = 0; i < N; i++) {
			for (int j = 0; j < N; j++) {
				w[i][j] = -M;
			}
		}
		for (int k = 0; k < grafo.aristas.size(); k++) {
			Arista a = (Arista) grafo.aristas.get(k);
			w[a.getCabeza()][a.getCola()] = w[a.getCola()][a.getCabeza()] = a.getPeso();
			real[a.getCabeza()][a.getCola()] = real[a.getCola()][a.getCabeza()] = true;
		}
		mate = new int[N];
		padreB = new int[2 * N];
		baseB = new int[2 * N];
		numeroB = new int[2 * N];
		hijos = new int[2 * N][];
		aristasB = new int[2 * N][][];
		z = new double[2 * N];
		etiq = new int[2 * N];
		enlace = new int[2 * N][];
		for (int b = 0; b < 2 * N; b++) {
			padreB[b] = -1;
			baseB[b] = b;
		}
		for (int v = 0; v < N; v++) {
			mate[v] = -1;
		}
		escribir(s + " Internamente el grafo se completa con aristas ficticias de peso -" + GrafoEdmonds.numero(M)
				+ " entre los nodos no adyacentes" + (n % 2 == 1 ? ", y con un nodo ficticio F unido a todos al ser impar el numero de nodos" : "")
				+ "; no se dibujan. Un acoplamiento perfecto de peso maximo del grafo completo usa las menos aristas ficticias "
				+ "posibles, y sus aristas reales forman el acoplamiento buscado.");
		mostrar();
		estado = 2;
	}

	// Etiquetado sencillo u(i) = W/2, o ajustado bajando despues cada etiqueta lo posible
	private void etiquetadoInicial() {
		double W = Double.NEGATIVE_INFINITY;
		for (int i = 0; i < n; i++) {
			for (int j = 0; j < n; j++) {
				if (real[i][j]) W = Math.max(W, w[i][j]);
			}
		}
		u = new double[N];
		for (int i = 0; i < N; i++) {
			u[i] = W / 2;
		}
		String s = "Etiquetado inicial sencillo: u(i) = W/2 = " + GrafoEdmonds.numero(W / 2) + " en todos los nodos, siendo W = "
				+ GrafoEdmonds.numero(W) + " el mayor peso.";
		if (ajustado) {
			for (int i = 0; i < n; i++) {
				double m = Double.NEGATIVE_INFINITY;
				for (int j = 0; j < n; j++) {
					if (real[i][j]) m = Math.max(m, w[i][j] - u[j]);
				}
				if (m > Double.NEGATIVE_INFINITY) u[i] = m;
			}
			s = "Etiquetado inicial ajustado: se parte de u(i) = W/2 = " + GrafoEdmonds.numero(W / 2) + ", siendo W = "
					+ GrafoEdmonds.numero(W) + " el mayor peso, y nodo a nodo se baja cada etiqueta lo mas posible sin que deje de "
					+ "cumplirse u(i) + u(j) >= w(i,j) en sus aristas:" + listaEtiquetas(false) + ".";
		}
		escribir(s + " En verde se ve el subgrafo igualdad.");
		mostrar();
		estado = 3;
	}

	// Empieza una fase: los blossoms exteriores con base libre son las raices de los arboles
	private void nuevaFase() {
		numFase++;
		String deshechos = "";
		boolean hay = true;
		while (hay) {
			hay = false;
			for (int b = N; b < 2 * N; b++) {
				if (hijos[b] != null && padreB[b] == -1 && z[b] <= eps) {
					deshechos += " " + nombreB(b);
					for (int k = 0; k < hijos[b].length; k++) {
						padreB[hijos[b][k]] = -1;
					}
					liberar(b);
					hay = true;
				}
			}
		}
		String raices = "";
		for (int b = 0; b < 2 * N; b++) {
			if (exterior(b)) {
				etiq[b] = 0;
				enlace[b] = null;
				if (mate[baseB[b]] == -1) {
					etiq[b] = E;
					raices += (raices.length() > 0 ? ", " : " ") + nombreB(b);
				}
			}
		}
		activo = -1;
		escribir("Fase " + numFase + ". " + (deshechos.length() > 0 ? "Se deshacen los blossoms con z = 0:" + deshechos + ". " : "")
				+ "Los nodos libres son las raices (nodos E, en rojo oscuro) de los arboles alternados:" + raices + ".");
		mostrar();
		estado = 4;
	}

	// Un paso de la fase: se usa una arista del subgrafo igualdad desde un nodo E, prefiriendo
	// las reales; si no hay ninguna se cambian las etiquetas
	private void pasoFase() {
		int mejor = -1, x = -1, y = -1, tipo = 0;
		for (int i = 0; i < N; i++) {
			int bi = superior(i);
			if (etiq[bi] != E) continue;
			for (int j = 0; j < N; j++) {
				int bj = superior(j);
				if (bj == bi || etiq[bj] == I || holgura(i, j) > eps) continue;
				int t = (etiq[bj] == 0) ? CRECER : (raiz(bi) == raiz(bj) ? CONTRAER : AUMENTAR);
				int clave = (real[i][j] ? 0 : 3) + t;
				if (mejor < 0 || clave < mejor) {
					mejor = clave;
					x = i;
					y = j;
					tipo = t;
				}
			}
		}
		if (mejor < 0) {
			cambiarEtiquetas();
			return;
		}
		activo = x;
		if (tipo == CRECER) crecer(x, y);
		if (tipo == CONTRAER) contraer(x, y);
		if (tipo == AUMENTAR) aumentar(x, y);
		mostrar();
	}

	private void crecer(int x, int y) {
		int by = superior(y);
		etiq[by] = I;
		enlace[by] = new int[] { y, x };
		int base = baseB[by];
		int bm = superior(mate[base]);
		etiq[bm] = E;
		enlace[bm] = new int[] { mate[base], base };
		escribir("Desde el nodo E " + nombreNodo(x) + " se toma " + nombreArista(x, y) + " del subgrafo igualdad: " + nombreB(by)
				+ " pasa a ser nodo I del arbol y " + nombreB(bm) + ", su pareja, nodo E.");
	}

	private void aumentar(int x, int y) {
		String rx = nombreB(raiz(superior(x))), ry = nombreB(raiz(superior(y)));
		aumentarLado(x, y);
		aumentarLado(y, x);
		for (int b = 0; b < 2 * N; b++) {
			etiq[b] = 0;
		}
		escribir("Desde el nodo E " + nombreNodo(x) + ", " + nombreArista(x, y) + " une dos arboles distintos: se aumenta el "
				+ "acoplamiento por el camino alternado entre las raices " + rx + " y " + ry + ", cambiando las aristas acopladas "
				+ "por las no acopladas" + (real[x][y] ? "" : " (las aristas ficticias no cuentan en el acoplamiento)") + ". Aristas acopladas:" + listaParejas() + ".");
		estado = 5;
		for (int v = 0; v < N; v++) {
			if (mate[v] == -1) estado = 3;
		}
	}

	// Contrae en un blossom el ciclo impar que cierra la arista (x, y) entre dos nodos E de un arbol
	private void contraer(int x, int y) {
		ArrayList<Integer> caminoX = caminoRaiz(superior(x)), caminoY = caminoRaiz(superior(y));
		int comun = 0;
		while (!caminoY.contains(caminoX.get(comun))) comun++;
		int lca = caminoX.get(comun);
		int lcaY = caminoY.indexOf(caminoX.get(comun));
		ArrayList<Integer> h = new ArrayList<Integer>();
		ArrayList<int[]> ar = new ArrayList<int[]>();
		h.add(lca);
		for (int k = comun - 1; k >= 0; k--) {
			int c = caminoX.get(k);
			ar.add(new int[] { enlace[c][1], enlace[c][0] });
			h.add(c);
		}
		ar.add(new int[] { x, y });
		for (int k = 0; k < lcaY; k++) {
			int c = caminoY.get(k);
			h.add(c);
			ar.add(new int[] { enlace[c][0], enlace[c][1] });
		}
		int b = N;
		while (hijos[b] != null) b++;
		hijos[b] = new int[h.size()];
		aristasB[b] = new int[h.size()][];
		for (int k = 0; k < h.size(); k++) {
			hijos[b][k] = h.get(k);
			aristasB[b][k] = ar.get(k);
		}
		baseB[b] = baseB[lca];
		z[b] = 0;
		numeroB[b] = ++contadorB;
		etiq[b] = E;
		enlace[b] = enlace[lca];
		for (int k = 0; k < hijos[b].length; k++) {
			padreB[hijos[b][k]] = b;
			etiq[hijos[b][k]] = 0;
			enlace[hijos[b][k]] = null;
		}
		String nodos = "";
		ArrayList<Integer> vs = new ArrayList<Integer>();
		vertices(b, vs);
		for (int k = 0; k < vs.size(); k++) {
			nodos += (k > 0 ? ", " : "") + nombreNodo(vs.get(k));
		}
		escribir("Desde el nodo E " + nombreNodo(x) + ", " + nombreArista(x, y) + " une dos nodos E del mismo arbol y cierra un "
				+ "ciclo impar: se contrae en el blossom B" + contadorB + " (nodos " + nodos + "; base " + nombreNodo(baseB[b])
				+ "), que se trata como un solo nodo E.");
	}

	// Cambio de etiquetas con el mayor delta que mantiene u(i) + u(j) >= w(i,j), y expansion de
	// los blossoms I que quedan con z = 0
	private void cambiarEtiquetas() {
		double d2 = Double.POSITIVE_INFINITY, d3 = Double.POSITIVE_INFINITY, d4 = Double.POSITIVE_INFINITY;
		for (int i = 0; i < N; i++) {
			int bi = superior(i);
			if (etiq[bi] != E) continue;
			for (int j = 0; j < N; j++) {
				int bj = superior(j);
				if (bj == bi) continue;
				if (etiq[bj] == 0) d2 = Math.min(d2, holgura(i, j));
				if (etiq[bj] == E) d3 = Math.min(d3, holgura(i, j) / 2);
			}
		}
		boolean hayBlossoms = false;
		for (int b = N; b < 2 * N; b++) {
			if (exterior(b) && etiq[b] != 0) hayBlossoms = true;
			if (exterior(b) && etiq[b] == I) d4 = Math.min(d4, z[b] / 2);
		}
		double delta = Math.min(d2, Math.min(d3, d4));
		for (int v = 0; v < N; v++) {
			int b = superior(v);
			if (etiq[b] == E) u[v] -= delta;
			if (etiq[b] == I) u[v] += delta;
		}
		for (int b = N; b < 2 * N; b++) {
			if (exterior(b) && etiq[b] == E) z[b] += 2 * delta;
			if (exterior(b) && etiq[b] == I) z[b] -= 2 * delta;
		}
		String s = "";
		if (delta > 0) {
			s = "Ninguna arista del subgrafo igualdad permite seguir desde los nodos E. Se toma delta = " + GrafoEdmonds.numero(delta)
					+ ", el menor de estos valores:";
			if (d2 < Double.POSITIVE_INFINITY) s += " holgura u(i) + u(j) - w(i,j) minima entre un nodo E y uno sin marcar = " + GrafoEdmonds.numero(d2) + ";";
			if (d3 < Double.POSITIVE_INFINITY) s += " mitad de la holgura minima entre dos nodos E = " + GrafoEdmonds.numero(d3) + ";";
			if (d4 < Double.POSITIVE_INFINITY) s += " mitad del menor z de un blossom I = " + GrafoEdmonds.numero(d4) + ";";
			s += " las etiquetas de los nodos E bajan delta y las de los nodos I suben delta"
					+ (hayBlossoms ? " (z sube 2 delta en los blossoms E y baja 2 delta en los I)" : "") + ":" + listaEtiquetas(true) + ".";
		}
		boolean hay = true;
		while (hay) {
			hay = false;
			for (int b = N; b < 2 * N; b++) {
				if (exterior(b) && etiq[b] == I && z[b] <= eps) {
					s += " El blossom " + nombreB(b) + ", nodo I, queda con z = 0 y se expande: sus partes vuelven a tratarse por separado "
							+ "y el camino alternado que lo cruzaba sigue en el arbol.";
					expandir(b);
					hay = true;
				}
			}
		}
		activo = -1;
		escribir(s.trim());
		mostrar();
	}

	// Deshace un blossom I del arbol: el camino par de su ciclo desde el nodo de entrada hasta la
	// base queda en el arbol y el resto de sus hijos sin marcar
	private void expandir(int b) {
		int[] h = hijos[b];
		int[][] ar = aristasB[b];
		int L = h.length;
		int v = enlace[b][0], p = enlace[b][1];
		int k = indice(h, hijoDirecto(b, v));
		for (int c = 0; c < L; c++) {
			padreB[h[c]] = -1;
			etiq[h[c]] = 0;
			enlace[h[c]] = null;
		}
		etiq[h[k]] = I;
		enlace[h[k]] = new int[] { v, p };
		int sentido = (k % 2 == 0) ? -1 : 1;
		boolean siguienteE = true;
		while (k != 0) {
			int sig = (k + sentido + L) % L;
			int[] a = (sentido == -1) ? ar[sig] : ar[k];
			etiq[h[sig]] = siguienteE ? E : I;
			enlace[h[sig]] = (sentido == -1) ? new int[] { a[0], a[1] } : new int[] { a[1], a[0] };
			siguienteE = !siguienteE;
			k = sig;
		}
		liberar(b);
	}

	// Aumenta desde el nodo E s, que se acopla con t, hasta la raiz de su arbol
	private void aumentarLado(int s, int t) {
		while (true) {
			int bs = superior(s);
			if (bs >= N) cambiarBase(bs, s);
			mate[s] = t;
			if (enlace[bs] == null) return;
			int bi = superior(enlace[bs][1]);
			int v = enlace[bi][0], q = enlace[bi][1];
			if (bi >= N) cambiarBase(bi, v);
			mate[v] = q;
			s = q;
			t = v;
		}
	}

	// Hace que v sea la base del blossom b cambiando las aristas acopladas del camino par de su
	// ciclo entre v y la base (en el ciclo estan acopladas las aristas impares)
	private void cambiarBase(int b, int v) {
		int t = hijoDirecto(b, v);
		if (t >= N) cambiarBase(t, v);
		int[] h = hijos[b];
		int[][] ar = aristasB[b];
		int L = h.length;
		int i = indice(h, t);
		if (i % 2 == 1) {
			for (int j = i + 1; j < L; j += 2) acoplar(b, ar[j][0], ar[j][1]);
		} else {
			for (int j = i - 2; j >= 0; j -= 2) acoplar(b, ar[j][0], ar[j][1]);
		}
		int[] nh = new int[L];
		int[][] nar = new int[L][];
		for (int k = 0; k < L; k++) {
			nh[k] = h[(k + i) % L];
			nar[k] = ar[(k + i) % L];
		}
		hijos[b] = nh;
		aristasB[b] = nar;
		baseB[b] = v;
	}

	private void acoplar(int b, int x, int y) {
		int tx = hijoDirecto(b, x), ty = hijoDirecto(b, y);
		if (tx >= N) cambiarBase(tx, x);
		if (ty >= N) cambiarBase(ty, y);
		mate[x] = y;
		mate[y] = x;
	}

	private void resultado() {
		if (pesosOriginales != null) {
			for (int k = 0; k < pesosOriginales.length; k++) {
				((Arista) grafo.aristas.get(k)).setPeso(pesosOriginales[k]);
			}
		}
		int[] pareja = parejasReales();
		grafo.limpiarEstado();
		grafo.setPareja(pareja);
		if (modo != OCULTO) {
			String parejas = "", libres = "";
			int cuantas = 0;
			double peso = 0;
			for (int i = 0; i < n; i++) {
				if (pareja[i] > i) {
					parejas += (cuantas > 0 ? ", " : " ") + "(" + nombreNodo(i) + ", " + nombreNodo(pareja[i]) + ")";
					peso += grafo.getAristaByNodosIndex(i, pareja[i]).getPeso();
					cuantas++;
				}
				if (pareja[i] == -1) libres += (libres.length() > 0 ? ", " : " ") + nombreNodo(i);
			}
			String s = "";
			if (cuantas == 0) {
				s += "el grafo no tiene aristas, asi que el acoplamiento es vacio.";
			} else {
				s += "el acoplamiento de maxima cardinalidad y peso " + objetivo() + " (en rojo) tiene " + cuantas + (cuantas == 1 ? " arista:" : " aristas:") + parejas
						+ ", con peso total " + GrafoEdmonds.numero(peso) + "." + (libres.length() > 0 ? " Quedan sin pareja:" + libres + "." : "");
			}
			anadirTexto("Resultado: " + s);
			panel.repaint();
		}
		finalizar();
	}

	// Pasa al grafo lo que se ve en este paso
	private void mostrar() {
		if (modo != POR_PASOS) return;
		if (u == null) {
			panel.repaint();
			return;
		}
		double[] etiquetas = new double[n];
		int[] marcas = new int[n];
		String[] blossoms = new String[n];
		boolean[][] igualdad = new boolean[n][n], arbol = new boolean[n][n], ciclo = new boolean[n][n];
		for (int i = 0; i < n; i++) {
			etiquetas[i] = u[i];
			int b = superior(i);
			if (etiq[b] == E) marcas[i] = (enlace[b] == null && baseB[b] == i) ? GrafoEdmonds.RAIZ : E;
			if (etiq[b] == I) marcas[i] = I;
			if (b >= N) blossoms[i] = "B" + numeroB[b];
			for (int j = 0; j < n; j++) {
				igualdad[i][j] = real[i][j] && holguraTotal(i, j) <= eps;
			}
		}
		for (int b = 0; b < 2 * N; b++) {
			if (exterior(b) && etiq[b] != 0 && enlace[b] != null) marcarReal(arbol, enlace[b][0], enlace[b][1]);
			if (b >= N && hijos[b] != null) {
				for (int k = 0; k < aristasB[b].length; k++) {
					marcarReal(ciclo, aristasB[b][k][0], aristasB[b][k][1]);
				}
			}
		}
		grafo.setEtiquetas(etiquetas);
		grafo.setMarcas(marcas, activo < n ? activo : -1);
		grafo.setAristas(igualdad, arbol, ciclo);
		grafo.setBlossoms(blossoms);
		grafo.setPareja(parejasReales());
		panel.repaint();
	}

	private void marcarReal(boolean[][] m, int i, int j) {
		if (real[i][j]) m[i][j] = m[j][i] = true;
	}

	// Pareja de cada nodo por una arista real del grafo, o -1
	private int[] parejasReales() {
		int[] p = new int[n];
		for (int i = 0; i < n; i++) {
			p[i] = (mate != null && mate[i] >= 0 && real[i][mate[i]]) ? mate[i] : -1;
		}
		return p;
	}

	// Holgura de una arista entre dos blossoms exteriores distintos
	private double holgura(int i, int j) {
		return u[i] + u[j] - w[i][j];
	}

	// Holgura contando los z de los blossoms que contienen los dos extremos
	private double holguraTotal(int i, int j) {
		double s = holgura(i, j);
		for (int b = padreB[i]; b != -1; b = padreB[b]) {
			for (int c = j; c != -1; c = padreB[c]) {
				if (c == b) s += z[b];
			}
		}
		return s;
	}

	private boolean exterior(int b) {
		return (b < N || hijos[b] != null) && padreB[b] == -1;
	}

	private int superior(int v) {
		while (padreB[v] != -1) v = padreB[v];
		return v;
	}

	private int hijoDirecto(int b, int v) {
		while (padreB[v] != b) v = padreB[v];
		return v;
	}

	private int indice(int[] h, int c) {
		int k = 0;
		while (h[k] != c) k++;
		return k;
	}

	private void liberar(int b) {
		hijos[b] = null;
		aristasB[b] = null;
		padreB[b] = -1;
		z[b] = 0;
		etiq[b] = 0;
		enlace[b] = null;
	}

	// Raiz del arbol del blossom exterior b
	private int raiz(int b) {
		while (enlace[b] != null) b = superior(enlace[superior(enlace[b][1])][1]);
		return b;
	}

	// Blossoms exteriores desde b hasta la raiz de su arbol, alternando E e I
	private ArrayList<Integer> caminoRaiz(int b) {
		ArrayList<Integer> camino = new ArrayList<Integer>();
		camino.add(b);
		while (enlace[b] != null) {
			b = superior(enlace[b][1]);
			camino.add(b);
		}
		return camino;
	}

	private void vertices(int b, ArrayList<Integer> vs) {
		if (b < N) {
			vs.add(b);
		} else {
			for (int k = 0; k < hijos[b].length; k++) {
				vertices(hijos[b][k], vs);
			}
		}
	}

	private String nombreNodo(int v) {
		return v < n ? grafo.getNodoByIndex(v).getNombre() : "F";
	}

	// Nombre de un blossom exterior: el de su nodo si es uno solo
	private String nombreB(int b) {
		return b < N ? nombreNodo(b) : "B" + numeroB[b];
	}

	private String nombreArista(int x, int y) {
		return (real[x][y] ? "la arista (" : "la arista ficticia (") + nombreNodo(x) + ", " + nombreNodo(y) + ")";
	}

	private String listaParejas() {
		String s = "";
		int[] p = parejasReales();
		for (int i = 0; i < n; i++) {
			if (p[i] > i) s += (s.length() > 0 ? ", " : " ") + "(" + nombreNodo(i) + ", " + nombreNodo(p[i]) + ")";
		}
		return s.length() > 0 ? s : " ninguna";
	}

	// Etiquetas de todos los nodos, o solo de los del arbol
	private String listaEtiquetas(boolean soloArbol) {
		String s = "";
		for (int i = 0; i < n; i++) {
			if (!soloArbol || etiq[superior(i)] != 0) s += (s.length() > 0 ? ", " : " ") + "u(" + nombreNodo(i) + ") = " + GrafoEdmonds.numero(u[i]);
		}
		return s;
	}
}
