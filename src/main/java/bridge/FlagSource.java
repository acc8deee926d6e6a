/*
 * Three independent mutable boolean flags, each false until set.
 */
package bridge;

public class FlagSource {
    public boolean enabled;
    public boolean paused;
    public boolean persistent;
}
