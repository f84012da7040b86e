/*
 * Keeps receivers by key in a map and also in a separate list that sets the iteration order.
 * forEach walks the list, not the map, and sort reorders the list.
 */
package com.melrevan.android.videoplayer.receiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The receivers of one player, by key, in insertion order unless sorted.
 */
public class ReceiverGroup implements IReceiverGroup {

    private final Map<String, Receiver> receivers = new LinkedHashMap<>();
    private List<Receiver> ordered = new ArrayList<>();

    @Override
    public void addReceiver(String key, Receiver receiver) {
        Receiver old = receivers.put(key, receiver);
        if (old != null) {
            ordered.remove(old);
        }
        // A receiver added under an existing key replaces the old one and moves to the end of the
        // order.
        ordered.add(receiver);
    }

    @Override
    public void removeReceiver(String key) {
        Receiver old = receivers.remove(key);
        if (old != null) {
            ordered.remove(old);
        }
    }

    @Override
    public void forEach(OnLoopListener loopListener) {
        forEach(null, loopListener);
    }

    @Override
    public void forEach(OnReceiverFilter filterReceiver, OnLoopListener loopListener) {
        // Loops over a copy, so a loop body may add or remove receivers without breaking the loop;
        // such changes show in the next loop. A null filter lets every receiver through.
        for (Receiver receiver : new ArrayList<>(ordered)) {
            if (filterReceiver == null || filterReceiver.filter(receiver)) {
                loopListener.onEach(receiver);
            }
        }
    }

    @Override
    public void sort(Comparator<Receiver> comparator) {
        List<Receiver> copy = new ArrayList<>(ordered);
        Collections.sort(copy, comparator);
        // Receivers added after sorting are appended unsorted.
        ordered = copy;
    }
}
