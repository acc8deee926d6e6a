/*
 * Single-method callback that receives one untyped value per event.
 */
package channel;

public interface EventListener {
    void onEvent(Object value);
}
