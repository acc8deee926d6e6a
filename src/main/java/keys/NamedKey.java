/*
 * Immutable holder for a single name string, stored as given.
 */
package keys;

public final class NamedKey {
    public final String name;

    public NamedKey(String name) {
        this.name = name;
    }
}
