/*
 * Indexed access to a track set array kept by reference. Length is read once, and get throws for
 * indexes outside 0 to length-1.
 */
package source;

import common.TrackSet;

public final class TrackGroupList {
    public final int length;
    private final TrackSet[] groups;

    public TrackGroupList(TrackSet[] groups) {
        this.groups = groups;
        this.length = groups.length;
    }

    public TrackSet get(int index) {
        return groups[index];
    }
}
