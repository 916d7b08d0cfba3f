/*
 * One method takes every event; id says which, data carries its payload.
 */
package events;

public interface EventListener {

    void onEvent(Event id, Object data);
}
