/*
 * An empty class, used as an opaque seek locator value.
 */
package locator;

public class RangedLocator {
}
