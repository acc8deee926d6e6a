/*
 * A final MultimapBuilder subclass that only forwards the expected key count.
 */
package shared;

import collect.MultimapBuilder;

public final class MultiBuilder extends MultimapBuilder {
    public MultiBuilder(int expectedKeys) {
        super(expectedKeys);
    }
}
