/*
 * Keeps one app-wide set of ad event listeners that callers add and remove. It is a
 * CopyOnWriteArraySet, so a listener added twice is held once, and adds and removes from any
 * thread never disturb a loop already walking the set.
 */
package adconfig;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import events.EventListener;

/**
 * Keeps the ad fragments that listen for ad events while they are resumed.
 */
public final class AdManager {

    /**
     * Built when the class loads, so every caller of getInstance shares this one set.
     */
    private static final AdManager INSTANCE = new AdManager();

    private final Set<EventListener> listeners = new CopyOnWriteArraySet<>();

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventListener listener) {
        listeners.remove(listener);
    }
}
