package hls;

import source.TrackGroupList;

/** A sample stream wrapper of a period; it is prepared once it has track groups. */
public final class StreamWrapper {
    public TrackGroupList trackGroups;

    public void assertPrepared() {
        // An HlsPeriod build over an unprepared wrapper throws here.
        if (trackGroups == null) {
            throw new IllegalStateException("not prepared");
        }
    }
}
