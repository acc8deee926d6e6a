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
        String intentDataX = intent.getStringExtra("url");
        if (intentDataX==null) { return; }
        String targetApp = intentDataX;

        if ((intent.getStringExtra("username")) ==null) { return; }
        String username = intent.getStringExtra("username");

        if ((intent.getStringExtra("password")) ==null) { return; }
        String password = intent.getStringExtra("password");

        DialogBuilder builder = new DialogBuilder(context);
        DialogParams params = (DialogParams) builder.params;
        params.title = "Salvar credenciais?";
        // Strip the scheme and a leading "www." from the URL
        Pattern appName = Pattern.compile("^(https?://)?(www\\.)?");
        String appNameX = appName.matcher(targetApp).replaceAll("");
        // Drop everything from the first path separator on, leaving the host
        Pattern urlPath = Pattern.compile("/.*$");
        String targetAppX = urlPath.matcher(appNameX).replaceAll("");
        params.message = "Deseja salvar o login para "+ targetAppX + "?";

        SaveCredentialsClickListener saver = new SaveCredentialsClickListener(this, context, targetApp, username, password);
        params.positiveText = "Salvar";
        params.positiveListener = saver;
        params.negativeText = "Cancelar";

        Dialog dialog = builder.create();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        }
        dialog.show();
    }
}
