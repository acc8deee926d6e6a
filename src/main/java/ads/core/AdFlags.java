/*
 * Snapshots three boolean flags into final fields from either of two source types; the values are
 * copied once, so later changes to a source are not seen.
 */
package ads.core;

import com.google.android.gms.internal.ads.JB;

import bridge.FlagSource;

public final class AdFlags {
    public final boolean enabled;
    public final boolean paused;
    public final boolean persistent;

    /**
     * Copies the source's a, b and c into enabled, paused and persistent, in that order.
     */
    public AdFlags(JB  source) {
        this.enabled = source.a;
        this.paused = source.b;
        this.persistent = source.c;
    }

    public AdFlags(FlagSource source) {
        this.enabled = source.enabled;
        this.paused = source.paused;
        this.persistent = source.persistent;
    }
}
