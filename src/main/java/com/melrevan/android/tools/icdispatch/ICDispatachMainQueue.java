/*
 * Runs a loop that takes DispatchTasks from a blocking queue and posts each one to a WeakHandler
 * inside a reusable MainRunnable. A pool of poolSize runnables, created when the loop starts, caps
 * how many tasks can be posted but not yet run. Once every pooled runnable is out, the loop blocks
 * until one finishes on the handler's thread and returns itself to the pool.
 */
package com.melrevan.android.tools.icdispatch;

import com.melrevan.android.thread.WeakHandler;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@Deprecated
public class ICDispatachMainQueue extends DispatchThread {
	private int poolSize;
	private WeakHandler handler;

	public ICDispatachMainQueue(BlockingQueue<DispatchTask> queue, WeakHandler main, int poolSize) {
		super(queue);
		this.poolSize = poolSize;
		this.handler = main;
	}

	private MainRunnablePool runnablePool;

	@Override
	public void run() {
		runnablePool = new MainRunnablePool(poolSize);
		while (running) {
			try {
				DispatchTask block = taskQueue.take();
				this.handler.post(runnablePool.getRunnable(block));
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	private class MainRunnablePool {

		private LinkedBlockingQueue<MainRunnable> idleRunnables = new LinkedBlockingQueue<MainRunnable>();

		public MainRunnablePool(int nums) {
			for (int i = 0; i < nums; i++) {
				idleRunnables.add(new MainRunnable(this));
			}
		}

		/**
		 * Retries take after an interrupt so that a runnable is always obtained, then restores the
		 * thread's interrupt flag.
		 */
		public MainRunnable getRunnable(DispatchTask block) {
			MainRunnable runnable = null;
			boolean interrupted = false;
			while (runnable == null) {
				try {
					runnable = idleRunnables.take();
				} catch (InterruptedException e) {
					e.printStackTrace();
					interrupted = true;
				}
			}
			if (interrupted) {
				Thread.currentThread().interrupt();
			}
			runnable.setBlock(block);
			return runnable;
		}

		public void returnRunnable(MainRunnable runnable) {
			idleRunnables.add(runnable);
		}
	}

	private class MainRunnable implements Runnable {

		private DispatchTask block;
		private MainRunnablePool pool;

		public MainRunnable(MainRunnablePool pool) {
			this.pool = pool;
		}

		public void setBlock(DispatchTask block) {
			this.block = block;
		}

		@Override
		public void run() {
			this.block.run();
			// Returned only after block.run() finishes, so a runnable is never reused while its
			// task is still running.
			this.pool.returnRunnable(this);
		}
	}

}
