/*
 * Defines a keyed collection of Receiver objects. Receivers can be added, removed by key, visited
 * all at once or through a filter callback, and reordered with a comparator.
 */
package com.melrevan.android.videoplayer.receiver;

import java.util.Comparator;

public interface IReceiverGroup {
    interface OnLoopListener {
        void onEach(Receiver receiver);
    }

    interface OnReceiverFilter {
        boolean filter(Receiver receiver);
    }

    void addReceiver(String key, Receiver receiver);

    void removeReceiver(String key);

    void forEach(OnLoopListener loopListener);

    void forEach(OnReceiverFilter filterReceiver, OnLoopListener loopListener);

    void sort(Comparator<Receiver> comparator);

}
