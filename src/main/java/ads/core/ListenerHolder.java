/*
 * Holds a single listener, which setListener replaces while holding the public lock object.
 */
package ads.core;

import bridge.Listener;

public final class  ListenerHolder {

    public Listener listener;
    public final Object lock = new Object();

    public final void setListener(Listener listener) {
        synchronized (this.lock) {
            this.listener = listener;
        }
    }
}
