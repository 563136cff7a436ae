/*
 * Callbacks that move a bus observer between states, each addressed by its owner's hash key.
 */
package app.livedata.state;

public interface StateListener {

    void suspend(int hash);

    void resume(int hash);

    void unregister(int hash);

    void reset(int hash);

    void restore(int hash);
}
