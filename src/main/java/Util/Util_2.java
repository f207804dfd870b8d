package Util;

import grafos.Arista;
import grafos.Grafo;
import grafos.Nodo;

import java.awt.Point;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Lectura y escritura de grafos en XML:
 * <grafo><nodo nombre="v0" x="10" y="20"/>...<arista cabeza="0" cola="1" peso="1.0"/>...</grafo>
 * Las aristas guardan los indices de sus nodos en el orden de los elementos nodo.
 */
public class Util_2 {

	/**
	 * Si el archivo no es un grafo se escribe el error en la consola y se devuelve un grafo vacio.
	 */
	public static Grafo leerGrafo(File archivo) {
		Grafo G = new Grafo();
		try {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(archivo);
			Element raiz = doc.getDocumentElement();
			if (!raiz.getTagName().equals("grafo")) {
				throw new IOException(archivo + " no contiene un grafo");
			}
			NodeList nodos = raiz.getElementsByTagName("nodo");
			for (int i = 0; i < nodos.getLength(); i++) {
				Element n = (Element) nodos.item(i);
				Point pos = new Point(Integer.parseInt(n.getAttribute("x")), Integer.parseInt(n.getAttribute("y")));
				G.insertarNodo(new Nodo(n.getAttribute("nombre"), pos));
			}
			NodeList aristas = raiz.getElementsByTagName("arista");
			for (int i = 0; i < aristas.getLength(); i++) {
				Element a = (Element) aristas.item(i);
				Arista arista = new Arista(Integer.parseInt(a.getAttribute("cabeza")),
						Integer.parseInt(a.getAttribute("cola")));
				arista.setPeso(Double.parseDouble(a.getAttribute("peso")));
				G.insertarArista(arista);
			}
		} catch (Exception e) {
			// XML mal formado, otra raiz o un numero ilegible
			System.err.println("No se pudo leer el grafo: " + e);
			return new Grafo();
		}
		return G;
	}

	/**
	 * Devuelve false si el archivo no se pudo escribir.
	 */
	public static boolean escribirGrafo(File archivo, Grafo G) {
		try (OutputStream salida = new FileOutputStream(archivo)) {
			Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element raiz = doc.createElement("grafo");
			doc.appendChild(raiz);
			for (int i = 0; i < G.nodos.size(); i++) {
				Nodo n = G.getNodoByIndex(i);
				Element nodo = doc.createElement("nodo");
				nodo.setAttribute("nombre", n.getNombre());
				nodo.setAttribute("x", String.valueOf(n.getPos().x));
				nodo.setAttribute("y", String.valueOf(n.getPos().y));
				raiz.appendChild(nodo);
			}
			for (int i = 0; i < G.aristas.size(); i++) {
				Arista a = (Arista) G.aristas.get(i);
				Element arista = doc.createElement("arista");
				arista.setAttribute("cabeza", String.valueOf(a.getCabeza()));
				arista.setAttribute("cola", String.valueOf(a.getCola()));
				arista.setAttribute("peso", String.valueOf(a.getPeso()));
				raiz.appendChild(arista);
			}
			Transformer t = TransformerFactory.newInstance().newTransformer();
			t.setOutputProperty(OutputKeys.INDENT, "yes");
			t.transform(new DOMSource(doc), new StreamResult(salida));
			return true;
		} catch (IOException | ParserConfigurationException | TransformerException e) {
			System.err.println("No se pudo guardar el grafo: " + e);
			return false;
		}
	}
}
