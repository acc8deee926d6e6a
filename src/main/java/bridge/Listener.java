/*
 * An empty marker interface; implementing it requires no methods.
 */
package bridge;

public interface Listener {
}
