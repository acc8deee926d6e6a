// Stand-in for Flutter's listenable editing state: holds the state and its listeners.
package io.flutter.plugin.editing;

import android.view.View;

import java.util.ArrayList;

import textinput.EditState;

public class e_2 {
    public EditState state;
    public final View view;
    public final ArrayList<Object> listeners = new ArrayList<>();

    public e_2(EditState state, View view) {
        this.state = state;
        this.view = view;
    }

    public void a(Object listener) {
        listeners.add(listener);
    }

    public void e(Object listener) {
        listeners.remove(listener);
    }

    public void f(EditState state) {
        this.state = state;
    }
}
