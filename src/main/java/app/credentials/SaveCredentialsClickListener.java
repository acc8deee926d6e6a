/*
 * A dialog click handler that saves the given credentials for a url. It ignores both the dialog
 * and the button index, so every click it receives saves.
 */
package app.credentials;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;

/** Stores the username and password for a url in the "credentials" SharedPreferences. */
public final class SaveCredentialsClickListener implements DialogInterface.OnClickListener {
    public final Context context;
    public final String url;
    public final String username;
    public final String password;

    public SaveCredentialsClickListener(BroadcastReceiver receiver, Context context, String url, String username, String password) {
        this.context = context;
        this.url = url;
        this.username = username;
        this.password = password;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both keys start with the url, so a url of "u" gives "u.username" and "u.password".
        // apply() updates the in-memory preferences at once and writes to disk later.
        context.getSharedPreferences("credentials", Context.MODE_PRIVATE).edit()
                .putString(url + ".username", username)
                .putString(url + ".password", password)
                .apply();
    }
}
