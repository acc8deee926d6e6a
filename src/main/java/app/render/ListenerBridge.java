package app.render;

import channel.EventListener;

/** Hands its current value to its listener on refresh. */
public final class ListenerBridge {
    public EventListener listener;
    public Object value;

    public void refresh() {
        // With no listener, refresh does nothing and value is not handed on.
        if (listener != null) {
            listener.onEvent(value);
        }
    }
}
