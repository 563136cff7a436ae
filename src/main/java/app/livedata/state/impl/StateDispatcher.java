/*
 * Changes the state of a bus observer, looked up by owner hash, in maps it shares with the
 * MessageBus that created it. Suspending makes the bus queue messages for that owner. Resuming or
 * restoring replays the queue in arrival order and then empties it.
 */
package app.livedata.state.impl;

import app.livedata.observer.StateObserver;
import app.livedata.state.StateListener;

import java.util.List;
import java.util.Map;

public class StateDispatcher<T> implements StateListener {

    private Map<Integer, StateObserver> observers;
    private Map<Integer, List<T>> pendingMessages;

    /**
     * The given maps are kept as they are, so changes made here are seen by MessageBus.dispatch
     * and the other way round.
     */
    public StateDispatcher(Map<Integer,StateObserver> observers, Map<Integer, List<T>> pendingMessages) {
        this.observers = observers;
        this.pendingMessages = pendingMessages;
    }

    @Override
    public void suspend(int hash) {

        StateObserver observer = observers.get(hash);
        observer.setState(2);
    }

    @Override
    public void resume(int hash) {

        StateObserver observer = observers.get(hash);
        observer.setState(1);
        if (pendingMessages.get(hash) == null || pendingMessages.get(hash).size() == 0) {
            return;
        }
        for (T msg : pendingMessages.get(hash)) {
            observers.get(hash).onChange(msg);
        }

        // Clearing instead of removing keeps the list for later suspends to reuse.
        pendingMessages.get(hash).clear();

    }

    @Override
    public void unregister(int hash) {
        StateObserver observer = observers.get(hash);
        // State 3 is set before removal; it is the state dispatch treats as removed.
        observer.setState(3);
        observers.remove(hash);
    }

    @Override
    public void reset(int hash) {
        StateObserver observer = observers.get(hash);
        // State 0 gets live delivery like state 1, but queued messages are not replayed.
        observer.setState(0);
    }

    @Override
    public void restore(int hash) {
        StateObserver observer = observers.get(hash);
        observer.setState(1);

        if (pendingMessages.get(hash) == null || pendingMessages.get(hash).size() == 0) {
            return;
        }
        for (T msg : pendingMessages.get(hash)) {
            observers.get(hash).onChange(msg);
        }

        pendingMessages.get(hash).clear();
    }
}
