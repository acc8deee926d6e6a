/*
 * Holds one ad reference, which stays null until a caller sets it.
 */
package ads;

import com.google.android.gms.internal.ads.Ad;

public final class AdHost {
    public Ad ad;
}
