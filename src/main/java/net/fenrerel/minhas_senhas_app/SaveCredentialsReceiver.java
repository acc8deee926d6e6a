/*
 * Reacts to a broadcast carrying url, username and password extras by showing an overlay dialog
 * that asks whether to save the login for the URL's host. Salvar hands all three values to
 * SaveCredentialsClickListener, and Cancelar has no listener attached.
 */
package net.fenrerel.minhas_senhas_app;

import app.credentials.SaveCredentialsClickListener;

import dialog.DialogBuilder;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.Window;
import android.view.WindowManager;

import alert.DialogParams;

import java.util.regex.Pattern;

public final class  SaveCredentialsReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        // If any extra is missing, the method returns silently, so the dialog appears only when
        // all three are present.
        String url = intent.getStringExtra("url");
        if (url == null) { return; }

        String username = intent.getStringExtra("username");
        if (username == null) { return; }

        String password = intent.getStringExtra("password");
        if (password == null) { return; }

        DialogBuilder builder = new DialogBuilder(context);
        DialogParams params = builder.params;
        params.title = "Salvar credenciais?";
        // Strip the scheme and a leading "www." from the URL
        Pattern schemeAndWww = Pattern.compile("^(https?://)?(www\\.)?");
        String hostAndPath = schemeAndWww.matcher(url).replaceAll("");
        // Drop everything from the first path separator on, leaving the host
        Pattern urlPath = Pattern.compile("/.*$");
        String host = urlPath.matcher(hostAndPath).replaceAll("");
        params.message = "Deseja salvar o login para "+ host + "?";

        params.positiveText = "Salvar";
        params.positiveListener = new SaveCredentialsClickListener(this, context, url, username, password);
        params.negativeText = "Cancelar";

        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        // The overlay type is set before show so the dialog can appear above other apps, and only
        // when the dialog has a window.
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
    }
}
