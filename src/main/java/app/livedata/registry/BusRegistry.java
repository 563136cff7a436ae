/*
 * Lazily created, process-wide registry that hands out one MessageBus per string id and creates
 * the bus on first request.
 */
package app.livedata.registry;

import app.livedata.bus.MessageBus;

import java.util.HashMap;
import java.util.Map;

public class BusRegistry {
    private Map<String,MessageBus<Object>> buses = new HashMap<>();

    private static BusRegistry instance;

    private BusRegistry(){

    }

    public synchronized static BusRegistry getInstance() {
        if (instance == null) {
            instance = new BusRegistry();
        }
        return instance;
    }

    public <T> MessageBus<T> getBus(String busId,Class<T> tClass) {
        if (!buses.containsKey(busId)) {
            buses.put(busId, new MessageBus<Object>());
        }
        // Buses are stored untyped, so this cast is unchecked: the same id returns the same bus
        // whatever type is asked for.
        return (MessageBus<T>) buses.get(busId);
    }

    public <T> MessageBus<T> getBus(String busId) {
        return getBus(busId,null);
    }
}
