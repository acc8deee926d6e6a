/*
 * Collects values under string keys in insertion order and builds a read-only snapshot map from
 * them.
 */
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class MultimapBuilder {
    public final Map<String, Collection<Object>> entries;

    public MultimapBuilder(int expectedKeys) {
        entries = new CollectionMap(expectedKeys);
    }

    /**
     * Throws NullPointerException if either argument is null, with both in the message, e.g. "null
     * key or value: a=null".
     */
    public static void checkEntry(Object key, Object value) {
        if (key == null || value == null) {
            throw new NullPointerException("null key or value: " + key + "=" + value);
        }
    }

    /** An unmodifiable copy of the entries. */
    public final Map<String, List<Object>> buildMap() {
        Map<String, List<Object>> map = new LinkedHashMap<>();
        // Each value collection is copied into its own unmodifiable list, so later changes to
        // entries never reach the built map.
        entries.forEach((name, values) -> map.put(name, Collections.unmodifiableList(new ArrayList<>(values))));
        return Collections.unmodifiableMap(map);
    }
}
