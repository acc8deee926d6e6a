/*
 * A text input configuration with optional autofill data and nested field configurations.
 */
package textinput;

public final class TextConfiguration {
    public Autofill autofill;
    public TextConfiguration[] fields;
}
