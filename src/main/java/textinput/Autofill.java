package textinput;

/** The autofill part of a text configuration: its id and its editing state. */
public final class Autofill {
    public String id;
    /**
     * startInput makes this the plugin's editing state.
     */
    public EditState editState;
}
