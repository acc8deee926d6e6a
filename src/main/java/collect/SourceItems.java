package collect;

import java.util.ArrayList;

/** A plain list of cues. */
public class SourceItems extends ArrayList<Object> {
}
