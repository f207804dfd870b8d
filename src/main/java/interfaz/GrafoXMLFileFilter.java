package interfaz;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filtro de los selectores de archivos: muestra las carpetas y los archivos .xml de grafos.
 */
public class GrafoXMLFileFilter extends FileFilter {

	public boolean accept(File f) {
		return f.isDirectory() || f.getName().toLowerCase().endsWith(".xml");
	}

	public String getDescription() {
		return "Grafos en XML (*.xml)";
	}
}
