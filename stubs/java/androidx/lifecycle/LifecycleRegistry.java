// Stand-in for androidx.lifecycle:lifecycle-runtime: LifecycleRegistry, the Lifecycle that activities and fragments drive.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps the current state of its owner and tells each observer every event between the state it
 * has seen and the current one, in order. Observers may be plain {@link LifecycleEventObserver}s,
 * {@link DefaultLifecycleObserver}s or classes with {@link OnLifecycleEvent} methods (through
 * {@link Lifecycling}).
 */
public class LifecycleRegistry extends Lifecycle {

    private final java.lang.ref.WeakReference<LifecycleOwner> owner;
    private final Map<LifecycleObserver, ObserverWithState> observers = new LinkedHashMap<>();
    private State state = State.INITIALIZED;

    public LifecycleRegistry(LifecycleOwner provider) {
        owner = new java.lang.ref.WeakReference<>(provider);
    }

    @Override
    public synchronized void addObserver(LifecycleObserver observer) {
        if (observers.containsKey(observer)) {
            return;
        }
        State initial = state == State.DESTROYED ? State.DESTROYED : State.INITIALIZED;
        ObserverWithState ows = new ObserverWithState(observer, initial);
        observers.put(observer, ows);
        sync(ows);
    }

    @Override
    public synchronized void removeObserver(LifecycleObserver observer) {
        observers.remove(observer);
    }

    @Override
    public State getCurrentState() {
        return state;
    }

    public void setCurrentState(State next) {
        moveToState(next);
    }

    @Deprecated
    public void markState(State next) {
        moveToState(next);
    }

    public void handleLifecycleEvent(Event event) {
        moveToState(event.getTargetState());
    }

    public int getObserverCount() {
        return observers.size();
    }

    private void moveToState(State next) {
        if (state == next) {
            return;
        }
        if (state == State.INITIALIZED && next == State.DESTROYED) {
            state = next;
            observers.clear();
            return;
        }
        state = next;
        List<ObserverWithState> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<>(observers.values());
        }
        // Observers are synced in the order they were added in both directions here. The library's
        // LifecycleRegistry walks them in reverse order when moving down, so later observers hear
        // ON_STOP or ON_DESTROY first.
        for (ObserverWithState ows : snapshot) {
            if (observers.containsKey(ows.key)) {
                sync(ows);
            }
        }
        if (state == State.DESTROYED) {
            observers.clear();
        }
    }

    private void sync(ObserverWithState ows) {
        while (ows.state.compareTo(state) < 0 && observers.containsKey(ows.key)) {
            Event up = Event.upFrom(ows.state);
            if (up == null) {
                break;
            }
            // Once the owner has been collected, observers receive null as the owner in this stub,
            // whereas the library throws IllegalStateException instead.
            ows.dispatch(owner.get(), up);
        }
        while (ows.state.compareTo(state) > 0 && observers.containsKey(ows.key)) {
            Event down = Event.downFrom(ows.state);
            if (down == null) {
                break;
            }
            ows.dispatch(owner.get(), down);
        }
    }

    private static final class ObserverWithState {
        final LifecycleObserver key;
        final LifecycleEventObserver observer;
        State state;

        ObserverWithState(LifecycleObserver key, State initial) {
            this.key = key;
            this.observer = Lifecycling.lifecycleEventObserver(key);
            this.state = initial;
        }

        void dispatch(LifecycleOwner owner, Event event) {
            state = event.getTargetState();
            observer.onStateChanged(owner, event);
        }
    }
}
