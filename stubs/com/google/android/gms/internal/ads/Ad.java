// Stand-in for an ad of the ads SDK: U() only records that it was called.
package com.google.android.gms.internal.ads;

public class Ad {
    public int calls;

    public void U() {
        calls++;
    }
}
