package com.jalrolix.util;

/**
 * A thread that, once started, calls process() again and again until stop() is called.
 */
abstract public class VProcThrd implements Runnable {
	private volatile boolean running = false;

	abstract public void process();

	public void start() {
		running = true;
		new Thread(this).start();
	}

	public void stop() {
		running = false;
	}

	public void run() {
		while (running) process();
	}
}
