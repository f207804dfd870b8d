package tormetro;

import grafos.Grafo;
import grafos.Nodo;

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
import javax.swing.JTextField;

/**
 * Applet with an editable graph in zonaCoord and three drawing areas: zonaD1 shows G[V'], zonaD2
 * shows G[E'], and zonaD3 shows G-V' or G-E'.
 */
public class Applet_1x01 extends JApplet implements ActionListener {

    JButton boton_limpiar = new JButton("limpiar grafo");
    JButton boton_V = new JButton("Resolver G[V']");
    JButton boton_E = new JButton("Resolver G[E']");
    JButton boton_g_v = new JButton("Resolver G-V'");
    JButton boton_g_e = new JButton("Resolver G-E'");
    JTextField vertices = new JTextField("indice,indice,...");
    JTextField aristas = new JTextField("(a,a),(a,a),...");
    ZonaCoordenadas zonaCoord = new ZonaCoordenadas();
    ZonaDibujo zonaD1 = new ZonaDibujo();
    ZonaDibujo zonaD2 = new ZonaDibujo();
    ZonaDibujo zonaD3 = new ZonaDibujo();
    /**
     * Shared buffers. The parse methods clear and refill them on every call and return these same
     * objects.
     */
    Vector<Integer> _v = new Vector(5, 5);
    Vector<Integer> _e = new Vector(5, 5);
    JLabel vert_lab1 = new JLabel("V' = { ");
    JLabel vert_lab2 = new JLabel(" }");
    JLabel arist_lab1 = new JLabel("E' = { ");
    JLabel arist_lab2 = new JLabel(" }");

    @Override
    public void init() {
        creaZona(getContentPane());
    }

    void creaZona(Container contenedor) {

        contenedor.setLayout(new BoxLayout(contenedor, BoxLayout.X_AXIS));

        // panel para la zona de definicion de grafos
        JPanel listPane0 = new JPanel();
        listPane0.setBackground(Color.white);
        listPane0.setLayout(new BoxLayout(listPane0, BoxLayout.Y_AXIS));

        // Componentes para la zona grafica
        listPane0.add(zonaCoord);


        boton_limpiar.setAlignmentX(Component.CENTER_ALIGNMENT);
        boton_limpiar.setActionCommand("limpiar_grafo");
        boton_limpiar.addActionListener(this);
        boton_limpiar.setToolTipText("click en este boton para borrar el grafo");
        listPane0.add(boton_limpiar);

        contenedor.add(listPane0);

        JPanel listPane1 = new JPanel();
        listPane1.setBackground(Color.white);
        listPane1.setLayout(new BoxLayout(listPane1, BoxLayout.Y_AXIS));


        // Componentes para la zona de dibujo 1
        listPane1.add(zonaD1);

        JPanel listPane12 = new JPanel();
        listPane12.setBackground(Color.white);
        listPane12.setLayout(new BoxLayout(listPane12, BoxLayout.X_AXIS));

        boton_V.setAlignmentX(Component.CENTER_ALIGNMENT);
        boton_V.setActionCommand("resolver_V");
        boton_V.addActionListener(this);
        boton_V.setToolTipText("Hallar subgrafo G[V']");

        vertices.setMaximumSize(new Dimension(150, 150));
        vertices.setAlignmentX(Component.CENTER_ALIGNMENT);


        vert_lab1.setAlignmentX(Component.LEFT_ALIGNMENT);
        vert_lab2.setAlignmentX(Component.RIGHT_ALIGNMENT);

        listPane12.add(vert_lab1);
        listPane12.add(vertices);
        listPane12.add(vert_lab2);

        listPane1.add(listPane12);
        listPane1.add(boton_V);



        contenedor.add(listPane1);

        JPanel listPane2 = new JPanel();
        listPane2.setBackground(Color.white);
        listPane2.setLayout(new BoxLayout(listPane2, BoxLayout.Y_AXIS));

        // Componentes para la zona de dibujo 2
        listPane2.add(zonaD2);

        JPanel listPane21 = new JPanel();
        listPane21.setBackground(Color.white);
        listPane21.setLayout(new BoxLayout(listPane21, BoxLayout.X_AXIS));

        boton_E.setAlignmentX(Component.CENTER_ALIGNMENT);
        boton_E.setActionCommand("resolver_E");
        boton_E.addActionListener(this);
        boton_E.setToolTipText("Hallar subgrafo G[E']");

        aristas.setMaximumSize(new Dimension(150, 150));
        aristas.setAlignmentX(Component.CENTER_ALIGNMENT);


        arist_lab1.setAlignmentX(Component.LEFT_ALIGNMENT);
        arist_lab2.setAlignmentX(Component.RIGHT_ALIGNMENT);

        listPane21.add(arist_lab1);
        listPane21.add(aristas);
        listPane21.add(arist_lab2);

        listPane2.add(listPane21);
        listPane2.add(boton_E);

        contenedor.add(listPane2);

        JPanel listPane3 = new JPanel();
        listPane3.setBackground(Color.white);
        listPane3.setLayout(new BoxLayout(listPane3, BoxLayout.Y_AXIS));

        // Componentes para la zona de dibujo 3
        listPane3.add(zonaD3);

        JPanel listPane31 = new JPanel();
        listPane31.setBackground(Color.white);
        listPane31.setLayout(new BoxLayout(listPane31, BoxLayout.X_AXIS));

        boton_g_v.setAlignmentX(Component.LEFT_ALIGNMENT);
        boton_g_v.setActionCommand("resolver_g_v");
        boton_g_v.addActionListener(this);
        boton_g_v.setToolTipText("Hallar subgrafo G-v");

        listPane31.add(boton_g_v);


        boton_g_e.setAlignmentX(Component.RIGHT_ALIGNMENT);
        boton_g_e.setActionCommand("resolver_g_e");
        boton_g_e.addActionListener(this);
        boton_g_e.setToolTipText("Hallar subgrafo G-e");

        listPane31.add(boton_g_e);

        listPane3.add(listPane31);

        contenedor.add(listPane3);


    }

    // Lee los indices de los nodos escritos en la caja de texto
    public Vector<Integer> lee_texto_vertices(int max_nod) {
        // Expects plain comma-separated integers such as "0,2,3". A piece with spaces or text,
        // including the initial placeholder, makes Integer.valueOf throw NumberFormatException.
        // Indices not below max_nod are dropped silently.
        String cadena = vertices.getText();
        int cont = 0;
        _v.removeAllElements();
        cadena = cadena.trim();

        // Recupero todos los indices ej: 2,3,4;
        for (int pos = cadena.indexOf(','); pos > 0; pos = cadena.indexOf(',', pos + 1)) {
            String str = cadena.substring(cont, pos);
            int numero = Integer.valueOf(str).intValue();
            if (no_repetido(numero, _v) && (numero < max_nod)) {
                _v.add(numero);
            }
            cont = pos + 1;
        }

        // The part after the last comma, or the whole text when it has no comma, is parsed here.
        String str = cadena.substring(cont);
        int numero = Integer.valueOf(str).intValue();

        if (no_repetido(numero, _v) && (numero < max_nod)) {
            _v.add(numero);
        }
        return _v;
    }

    // Método para recorrer un vector y comprobar que un numero entero no esté repetido
    public boolean no_repetido(int t, Vector v) {
        boolean resultado = true;
        int contador = 0;
        for (int i = 0; i < v.size(); i++) {
            if (((Integer) v.get(i)) == t) {
                contador++;
            }
        }
        if (contador >= 1) {
            resultado = false;
        }
        return resultado;
    }

    // Metodo para quitar un grafo todos los vertices recogidos 
    // desde la caja de texto.Subgrafo G-V'
    public Grafo resolver_g_v(Grafo _g) {

        Vector n = _g.getNodos();
        int num_nod = n.size();
        int cont = 0;
        // Indices are checked against the node count before any deletion, so they refer to the
        // original numbering.
        _v = lee_texto_vertices(num_nod);


         // Ahora con ese vector que contiene los indices de los vertices que no debe contener G'
        // comenzamos a borrar del grafo principal dichos nodos y sus aristas
        for (int i = 0; i < _v.size(); i++) {
            cont = 0;
            int j = _v.get(i);
            // cada nodo ya borrado con indice menor desplaza el indice una posicion
            for (int k = 0; k < i; k++) {
                if (j > _v.get(k)) {
                    cont++;
                }
            }
            // Example: V' = 1,3 deletes index 1, then the old node 3 sits at 2 and is deleted
            // there. With V' = 3,1 no earlier index is smaller than 1, so 1 is deleted directly.
            _g.borrarNodoIndex(j - cont);
            System.out.println("borro el " + (j - cont));
        }
        return _g;
    }

    public Grafo resolver_v(Grafo _g) {
        Vector n = _g.getNodos();
        int num_nod = n.size();

        // Keeps only the nodes listed in V' by deleting every other node.
        _v = lee_texto_vertices(num_nod);

        // Ahora con ese vector que contiene los indices de los vertices que debe contener G'
        // comenzamos a borrar del grafo principal los demas nodos y sus aristas
        int i = 0;
        int cont = 0;
        int k, j;
        boolean control = true;
        // i walks the original indices and cont counts deletions so far, so i - cont is where
        // original node i sits now. Example with 4 nodes and V' = 1,3: node 0 is deleted at 0 and
        // node 2 at 1, leaving the old nodes 1 and 3.
        for (i = 0; i < num_nod; i++) {

            for (j = 0; j < _v.size(); j++) {

                k = _v.get(j);
                if (i == k) {
                    control = false;
                }
            }

            if (control) {
                _g.borrarNodoIndex(i - cont);
                cont++;
            }

            // Reset for every i, otherwise one kept node would also keep all later ones.
            control = true;
        }
        return _g;

    }

    // Lee los pares de indices de las aristas escritas en la caja de texto
    public Vector<Integer> lee_texto_aristas(int num_nod) {

        // Expects pairs like "(0,1),(2,3)". Spaces between pairs are accepted, but spaces inside a
        // pair make Integer.valueOf throw. At least one complete pair is needed, since a missing
        // comma or parenthesis makes substring or valueOf throw.
        String cadena = aristas.getText();
        _e.removeAllElements();

        cadena = cadena.trim();
        // Recupero todos los indices del vector
        int pospa = cadena.indexOf('(');
        int posc = cadena.indexOf(',');
        int pospc = cadena.indexOf(')');
        // posc is the comma inside the current pair and poscf the next comma after it, which
        // exists only if another pair follows. The loop therefore reads every pair but the last.
        int poscf = cadena.indexOf(',', posc + 1);
        boolean par_incompleto = false;
        while (poscf > 0) {

            String str = cadena.substring(pospa + 1, posc);

            int numero = Integer.valueOf(str).intValue();
            if (numero < num_nod) {
                _e.add(numero);
            }


            str = cadena.substring(posc + 1, pospc);
            numero = Integer.valueOf(str).intValue();
            if (numero < num_nod) {
                _e.add(numero);
            }
            // Un par con un solo indice valido deja la cuenta impar; se recuerda para que
            // el control del final descarte toda la entrada.
            if (_e.size() % 2 != 0) {
                par_incompleto = true;
            }

            // Example for "(0,1),(2,3)": the first pass reads "0" and "1", then posc moves to 8,
            // poscf becomes -1, pospa 6 and pospc 10, and the loop ends.
            posc = cadena.indexOf(',', poscf + 1);
            poscf = cadena.indexOf(',', posc + 1);
            pospa = cadena.indexOf('(', pospa + 1);
            pospc = cadena.indexOf(')', pospc + 1);
        }



        // The last or only pair is read here, after the loop.
        String str = cadena.substring(pospa + 1, posc);

        int numero = Integer.valueOf(str).intValue();
        if (numero < num_nod) {
            _e.add(numero);
        }


        str = cadena.substring(posc + 1, pospc);
        numero = Integer.valueOf(str).intValue();
        if (numero < num_nod) {
            _e.add(numero);
        }
        //If control que si sobra o falta algun dato del vector _e entonces que se elimine
        // todo porque es una entrada no valida.
        if (_e.size() % 2 != 0 | par_incompleto) {
            _e.removeAllElements();
        }


        return _e;
    }

    public Grafo resolver_g_e(Grafo _g) {

        int i, j, k;
        Vector n = _g.getNodos();
        int num_nod = n.size();
        // lee_texto_aristas never returns an odd count, so i + 1 below always stays in range.
        _e = lee_texto_aristas(num_nod);

        //	Ahora en _e tendremos las aristas que tenemos que eliminar del grafo principal
        // para obtener G', hay que eliminar las aristas que tiene el vector _e.


        for (i = 0; i < _e.size(); i = i + 2) {
            //j = tiene el indice del nodo origen
            j = _e.get(i);
            //k = tiene el indice del nodo destino
            k = _e.get(i + 1);
            // llama al metodo que le dice que borra la arista entre el nodo origen y destino.
            _g.borrarAristabyNodosIndex(j, k);
        }

        return _g;
    }

    // Metodo para obtener el subgrafo G[E']
    public Grafo resolver_E(Grafo _g) {
        int i, j, k, r;
        Nodo n1, n2;

        boolean repe1 = false;
        boolean repe2 = false;
        Grafo _g2;

        Vector n = _g.getNodos();
        int num_nod = n.size();
        _e = lee_texto_aristas(num_nod);

        //	Ahora en _e tendremos las aristas que tendremos que poner en el grafo G'
        // para obtener G[E'], hay que administrarar el vector _e.
        _g2 = new Grafo();
        // Records which nodes of _g are already in _g2, compared by reference, so an endpoint
        // shared by several edges is inserted once.
        Vector<Nodo> vect_nod = new Vector(5, 5);


        for (i = 0; i < _e.size();) {
            //k = tiene el indice del nodo origen
            k = _e.get(i);
            // Recupero el nodo que tiene el indice k del grafo _g
            n1 = _g.getNodoByIndex(k);
            //r = tiene el indice del nodo destino
            r = _e.get(i + 1);
            // Recupero el nodo que tiene el indice r del grafo _g
            n2 = _g.getNodoByIndex(r);

            // Recorro el vector con los nodos que he introducido y compruebo si ha sido introducido
            // alguno de los dos
            for (j = 0; j < vect_nod.size(); j++) {
                if (n1 == vect_nod.get(j)) {
                    repe1 = true;
                }
                if (n2 == vect_nod.get(j)) {
                    repe2 = true;
                }
            }

            // Compruebo que el nodo 1 no estaba en la lista y añado al Grafo el nodo y al vector
            if (repe1 == false) {
                vect_nod.add(n1);
                _g2.insertarNodo(n1);
            }

            // Compruebo que el nodo 2 no estaba en la lista ni es el nodo 1 y añado al Grafo el nodo y al vector
            if (repe2 == false & n2 != n1) {
                vect_nod.add(n2);
                _g2.insertarNodo(n2);
            }

            // Pongo repetidos a false de las comprobaciones para la siguiente iteracion
            repe1 = false;
            repe2 = false;

            // Recupero el indice del nodo Origen y Destino el nuevo grafo para añadir la arista
            k = _g2.getIndexByNodo(n1);
            r = _g2.getIndexByNodo(n2);

            // Inserto la arista que me pide _e
            _g2.insertarArista(k, r);
            i = i + 2;
        }

        return _g2;
    }

    /**
     * Every resolve action works on clonar() because the resolver methods delete nodes and edges
     * from the graph they receive, so the graph in zonaCoord stays as drawn. If parsing throws,
     * the target area keeps its previous graph.
     */
    public void actionPerformed(ActionEvent e) {
        if ("limpiar_grafo".equals(e.getActionCommand())) {
            zonaCoord.borrarGrafo();
        }
        if ("resolver_V".equals(e.getActionCommand())) {
           // Recupero una copia del grafo de la zona de coordenadas
  
            Grafo _g = zonaCoord.getGrafo().clonar();
            _g = resolver_v(_g);
            zonaD1.setGrafoZDibujo(_g);

        }
        if ("resolver_g_v".equals(e.getActionCommand())) {
          // Recupero una copia del grafo de la zona de coordenadas
            Grafo _g = zonaCoord.getGrafo().clonar();
            _g = resolver_g_v(_g);
            zonaD3.setGrafoZDibujo(_g);

        }
        if ("resolver_g_e".equals(e.getActionCommand())) {
            // Recupero una copia del grafo de la zona de coordenadas
            Grafo _g = zonaCoord.getGrafo().clonar();
            _g = resolver_g_e(_g);
            // G-V' and G-E' share zonaD3, so each result replaces the other.
            zonaD3.setGrafoZDibujo(_g);

        }
        if ("resolver_E".equals(e.getActionCommand())) {
            // Recupero una copia del grafo de la zona de coordenadas
            Grafo _g = zonaCoord.getGrafo().clonar();
            _g = resolver_E(_g);
            zonaD2.setGrafoZDibujo(_g);

        }
    }
}
