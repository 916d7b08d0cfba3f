package events;

/**
 * What an event is about, passed to each EventListener with the event's data.
 */
public interface Event {
}
