// Stand-in for Flutter's text input plugin: the fields that TaggedWrapper reads and writes.
package io.flutter.plugin.editing;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.autofill.AutofillManager;
import android.view.inputmethod.InputMethodManager;

import input.InputTarget;
import textinput.EditState;
import textinput.TextConfiguration;

public class h_2 {
    public final View a;
    public final InputMethodManager b;
    public final AutofillManager c;
    public InputTarget e = new InputTarget(0, 0, 0);
    public TextConfiguration f;
    public SparseArray<TextConfiguration> g;
    public e_2 h;
    public boolean i;
    public Rect l;
    public EditState n;
    public boolean o;

    public h_2(View view) {
        a = view;
        b = view.getContext().getSystemService(InputMethodManager.class);
        c = view.getContext().getSystemService(AutofillManager.class);
        h = new e_2(null, view);
    }

    // Clears the current client.
    public void d() {
        e = new InputTarget(0, 0, 0);
        f = null;
        g = null;
    }
}
