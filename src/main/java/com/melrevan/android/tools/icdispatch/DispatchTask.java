package com.melrevan.android.tools.icdispatch;

/**
 * A unit of work handed to a {@link DispatchThread}.
 */
public abstract class DispatchTask implements Runnable {
}
