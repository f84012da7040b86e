package com.melrevan.android.tools.icdispatch;

import java.util.concurrent.BlockingQueue;

/**
 * A thread that takes tasks from its queue and runs them one after another on itself.
 * Subclasses such as {@link ICDispatachMainQueue} hand them elsewhere instead.
 */
public class DispatchThread extends Thread {
	protected final BlockingQueue<DispatchTask> taskQueue;
	protected volatile boolean running = true;

	public DispatchThread(BlockingQueue<DispatchTask> queue) {
		this.taskQueue = queue;
		setDaemon(true);
	}

	public void dispatch(DispatchTask task) {
		taskQueue.add(task);
	}

	public void quit() {
		running = false;
		interrupt();
	}

	@Override
	public void run() {
		while (running) {
			try {
				taskQueue.take().run();
			} catch (InterruptedException e) {
				// quit() interrupts the wait; the loop ends when running is false.
			}
		}
	}
}
