package Util;

/**
 * Base de los algoritmos que se ejecutan de forma continua o por pasos. El algoritmo corre en su
 * propio hilo, que arranca el primer step(); en modo POR_PASOS el hilo se suspende tras cada paso
 * hasta que se le reactiva, y join() espera a que se suspenda o termine. Las subclases ejecutan en
 * paso() la fase indicada por estado y llaman a finalizar() cuando acaban.
 */
public abstract class Algoritmo implements Runnable {

	public static final int CONTINUO = 0;
	public static final int POR_PASOS = 1;
	public static final int OCULTO = 2;

	protected int modo = CONTINUO;
	// Fase que ejecutara el siguiente paso
	protected int estado = 0;

	private Thread hilo = null;
	private boolean suspendido = false;
	private boolean acabado = false;
	private boolean fin = false;

	// Ejecuta la fase indicada por estado y deja en estado la siguiente
	protected abstract void paso();

	// Marca que el algoritmo ha llegado a su final
	protected void finalizar() {
		fin = true;
	}

	public void setModo(int modoN) {
		modo = modoN;
	}

	public int getEstado() {
		return estado;
	}

	public synchronized boolean enProceso() {
		return hilo != null && !acabado;
	}

	public synchronized boolean terminado() {
		return acabado;
	}

	public synchronized boolean enSuspension() {
		return suspendido;
	}

	public synchronized void reactivar() {
		suspendido = false;
		notifyAll();
	}

	// El primer paso arranca el hilo; los siguientes los da reactivar()
	public synchronized void step() {
		if (hilo == null) {
			hilo = new Thread(this);
			hilo.start();
		}
	}

	// Espera a que el hilo quede suspendido o termine; no espera por un hilo solo suspendido
	public synchronized void join() throws InterruptedException {
		while (hilo != null && !acabado && !suspendido) {
			wait();
		}
	}

	public void run() {
		try {
			while (!fin) {
				paso();
				if (!fin && modo == POR_PASOS) {
					suspender();
				}
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} finally {
			synchronized (this) {
				acabado = true;
				notifyAll();
			}
		}
	}

	private synchronized void suspender() throws InterruptedException {
		suspendido = true;
		notifyAll();
		while (suspendido) {
			wait();
		}
	}
}
