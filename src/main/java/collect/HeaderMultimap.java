/*
 * Wraps a header name to values map; valueSet stays null until assigned.
 */
package collect;

import java.util.List;
import java.util.Map;

public final class HeaderMultimap {
    public final Map<String, List<Object>> map;
    public ValueSet valueSet;

    public HeaderMultimap(Map<String, List<Object>> map) {
        this.map = map;
    }
}
