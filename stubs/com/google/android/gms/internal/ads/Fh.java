// Stand-in for the ads SDK's wrapper of an EditText.
package com.google.android.gms.internal.ads;

import android.widget.EditText;

public class Fh {
    public final EditText view;

    public Fh(EditText view) {
        this.view = view;
    }
}
