/*
 * Read-only queries over a timed list: items at a time, times, seek indices, version.
 */
package captions;

import java.util.List;

public interface CueTimeline {
    List<?> getTrackList(long timeUs);

    int getVersion();

    long getTimeUs(int index);

    int getSeekPoint(long timeUs);
}
