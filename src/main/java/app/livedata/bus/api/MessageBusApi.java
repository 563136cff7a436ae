package app.livedata.bus.api;

/**
 * Marks a message bus of the app (MessageBus); its users call the bus itself.
 */
public interface MessageBusApi {
}
