/*
 * Takes a read-only snapshot of the items; later additions to the source stay unseen.
 */
package collect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListCopies {
    public static List<Object> copyOf(SourceItems items) {
        return Collections.unmodifiableList(new ArrayList<>(items));
    }
}
