/*
 * A loadable period over stream wrappers. pendingPrepareCount starts at the number of wrappers,
 * and trackGroups stays null until assigned.
 */
package hls;

import source.Loadable;
import source.TrackGroupList;

public final class HlsPeriod implements Loadable {
    public final PeriodCallback callback;
    public final StreamWrapper[] wrappers;
    public int pendingPrepareCount;
    public TrackGroupList trackGroups;

    public HlsPeriod(PeriodCallback callback, StreamWrapper[] wrappers) {
        this.callback = callback;
        this.wrappers = wrappers;
        this.pendingPrepareCount = wrappers.length;
    }
}
