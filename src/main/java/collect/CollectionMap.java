package collect;

import java.util.Collection;
import java.util.LinkedHashMap;

/** Name to the values collected under it, in insertion order. */
public final class CollectionMap extends LinkedHashMap<String, Collection<Object>> {
    public CollectionMap(int expectedKeys) {
        // expectedKeys is only the initial capacity; the map grows past it.
        super(expectedKeys);
    }
}
