/*
 * Load callback that is also told when a period has prepared.
 */
package hls;

import source.LoadCallback;

public interface PeriodCallback extends LoadCallback {
    void onPrepared(HlsPeriod period);
}
