/*
 * Interface for querying segments by position: readiness, durations, times, offsets and the seek
 * locator for a position. Most methods also take a duration.
 */
package dash;

import locator.RangedLocator;

public interface SegmentIndex {
    boolean isReady();

    long getDurationUs(long position);

    long getDuration();

    long getAdjustedTime(long position, long durationUs);

    long getSampleOffset(long position);

    long getTimestamp(long position, long durationUs);

    long getRelativeOffset(long position, long durationUs);

    long getPositionOffset(long position, long durationUs);

    long getMaxPosition(long position, long durationUs);

    long getTimeUs(int index);

    RangedLocator getSeekMap(long position);
}
