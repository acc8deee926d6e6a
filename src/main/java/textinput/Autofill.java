package textinput;

/** The autofill part of a text configuration: r is its id, t its EditState. */
public final class Autofill {
    public Object r;
    public Object t;
}
