/*
 * An empty marker class with no state or behavior of its own.
 */
package ads.core;

public class AdSession {
}
