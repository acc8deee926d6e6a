/*
 * Holds at most one event listener, null until set.
 */
package streams;

import channel.EventListener;

public final class ListenerHolder {
    public EventListener listener;
}
