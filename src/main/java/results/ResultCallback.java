/*
 * An empty callback interface with no methods to implement.
 */
package results;

public interface ResultCallback {
}
