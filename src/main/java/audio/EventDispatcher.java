/*
 * Holds a handler and the audio listener that AudioEventTask calls when it runs.
 */
package audio;

import android.os.Handler;

public final class EventDispatcher {
    public final Handler handler;
    public final AudioListener listener;

    public EventDispatcher(Handler handler, AudioListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
