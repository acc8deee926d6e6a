/*
 * Immutable input client target: a type, an id and flags, all plain ints.
 */
package input;

public final class InputTarget {
    public final int type;
    public final int id;
    public final int flags;

    public InputTarget(int type, int id, int flags) {
        this.type = type;
        this.id = id;
        this.flags = flags;
    }
}
