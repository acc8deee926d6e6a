// Stand-in for the ads SDK's flag holder that AdFlags reads.
package com.google.android.gms.internal.ads;

public class JB {
    public boolean a;
    public boolean b;
    public boolean c;
}
