package app.livedata.observer;

/**
 * An observer of a MessageBus, with the state of its owner: 0 attached, 1 active, 2 paused (its
 * messages wait), 3 gone.
 */
public abstract class StateObserver<T> {

    private int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public abstract void onChange(T message);
}
