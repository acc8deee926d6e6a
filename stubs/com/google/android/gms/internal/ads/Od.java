// Stand-in for the ads SDK's request timing callback.
package com.google.android.gms.internal.ads;

public interface Od {
    void b(long start, int code);

    void x(long start, String message, int code);
}
