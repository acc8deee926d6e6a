// Stand-in for the ads SDK's ad event callback.
package com.google.android.gms.internal.ads;

public interface Sq {
    void B(String first, int code, String second, boolean flag);
}
