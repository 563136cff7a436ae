/*
 * Keeps observers keyed by the hash code of their owning fragment or activity and delivers posted
 * messages to them on the main thread. observe attaches a tagged helper fragment whose listener, a
 * StateDispatcher, shares this bus's observer and pending-message maps. The states that listener
 * sets decide what dispatch does with each message: deliver it now, queue it for later, or drop
 * the observer.
 */
package app.livedata.bus;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.livedata.bus.api.MessageBusApi;
import app.livedata.observer.StateObserver;
import app.livedata.state.impl.StateDispatcher;

import com.cyvevo.messagebus.fragment.LiveDataFrag;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageBus<T> implements MessageBusApi {
    @SuppressLint("UseSparseArrays")
    private Map<Integer, StateObserver<T>> observers = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private Map<Integer, List<T>> pendingMessages = new HashMap<>();
    private ArrayList<Integer> removedKeys = new ArrayList<>();
    private Handler handler = new Handler(Looper.getMainLooper());

    public MessageBus() {

    }

    private void dispatch(T message) {
        for (Map.Entry<Integer, StateObserver<T>> entry : observers.entrySet()) {

            StateObserver<T> observer = entry.getValue();
            Integer key = entry.getKey();
            // States 0 and 1, set by StateDispatcher reset and resume/restore, get the message at
            // once.
            if (observer.getState() == 1
                    || observer.getState() == 0) {
                observer.onChange(message);
            }

            // State 2, set by suspend, queues the message under the owner's key; a message equal
            // to one already queued is not added twice.
            if (observer.getState() == 2) {

                if (pendingMessages.get(key) == null) {
                    pendingMessages.put(key, new ArrayList<T>());
                }
                if (!pendingMessages.get(key).contains(message)) {
                    pendingMessages.get(key).add(message);
                }

            }

            if (observer.getState() == 3) {
                removedKeys.add(key);
            }

        }
        // Observers in state 3 are removed only after the loop, because removing from the HashMap
        // while iterating its entry set would throw ConcurrentModificationException.
        for (Integer removedHash : removedKeys) {

            observers.remove(removedHash);

        }
    }

    public void post(final T value) {
        synchronized (this) {

            // A main-looper Handler runs dispatch on the main thread whichever thread calls post,
            // so the maps are touched there.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    dispatch(value);
                }
            });

        }

    }

    public void observe(T object, StateObserver<T> observer) {
        FragmentManager fragmentManager = null;
        if (object instanceof Fragment) {
            fragmentManager = ((Fragment) object).getFragmentManager();
        }

        if (object instanceof FragmentActivity) {
            fragmentManager = ((FragmentActivity) object).getSupportFragmentManager();
        }

        // There is one helper fragment per owner class name, so a later observe for the same class
        // reuses it and only replaces its listener; commitAllowingStateLoss lets the add go
        // through even after the owner's state was saved.
        LiveDataFrag frag = (LiveDataFrag) fragmentManager.findFragmentByTag(object.getClass().getName());
        if (null == frag) {
            frag = new LiveDataFrag();
            fragmentManager.beginTransaction().add(frag, object.getClass().getName()).commitAllowingStateLoss();
        }
        frag.setListener(new StateDispatcher<T>((Map) this.observers, this.pendingMessages));
        // The key is the owner's hash code, so observing again from the same owner replaces its
        // earlier observer.
        observers.put(object.hashCode(), observer);
    }



}
