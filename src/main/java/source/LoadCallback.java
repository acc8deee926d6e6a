/*
 * Callback asked to remove a sample for the given loadable source.
 */
package source;

public interface LoadCallback {
    void removeSample(Loadable source);
}
