/*
 * Accepts one event listener and can later drop it again.
 */
package channel;

public interface ListenerSource {
    void setListener(EventListener listener);

    void clearListener();
}
