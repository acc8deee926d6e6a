/*
 * An empty final class whose instances carry no state.
 */
package collect;

public final class ValueSet {
}
