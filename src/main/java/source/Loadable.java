/*
 * An empty marker interface with no methods; HlsPeriod implements it.
 */
package source;

public interface Loadable {
}
