/*
 * Activity that applies the launch theme right after the base onCreate runs, and keeps two channel
 * names and a debug tag as constants.
 */
package net.fenrerel.minhas_senhas_app;

import android.os.Bundle;

import host.HostActivity;

public final class  MainActivity extends HostActivity {
    public final String autofillChannel = "sampledevTcheSenhas/autofill";
    public final String overlayChannel = "sampledevTcheSenhas/overlay";
    public final String debugTag = "TcheSenhasDebug";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.LaunchTheme);
    }

}
