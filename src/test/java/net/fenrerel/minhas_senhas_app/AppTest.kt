/*
 * Robolectric tests of the launch theme and of the prompt that a SaveCredentialsReceiver broadcast
 * opens. send targets the receiver with string extras and idles the main looper so the receiver
 * has run. click presses a button of the newest alert dialog and idles again.
 */
package net.fenrerel.minhas_senhas_app

import android.content.Context.MODE_PRIVATE
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.os.Looper.getMainLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class AppTest {
    private val app = RuntimeEnvironment.getApplication()
    private val url = "https://www.example.com/login"

    private fun send(vararg extras: Pair<String, String>) {
        val intent = Intent(app, SaveCredentialsReceiver::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        app.sendBroadcast(intent)
        shadowOf(getMainLooper()).idle()
    }

    private fun click(button: Int) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick()
        shadowOf(getMainLooper()).idle()
    }

    @Test
    fun launchAppliesLaunchTheme() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // After full setup, the activity's theme resource id must be LaunchTheme.
        assertEquals(R.style.LaunchTheme, shadowOf(activity).callGetThemeResId())
    }

    @Test
    fun promptSavesOnlyOnSalvar() {
        // The same "credentials" preferences file that SaveCredentialsClickListener writes to.
        val prefs = app.getSharedPreferences("credentials", MODE_PRIVATE)
        send("url" to url, "username" to "ana", "password" to "s3nha")
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Salvar credenciais?", shadowOf(dialog).title)
        assertEquals("Deseja salvar o login para example.com?", shadowOf(dialog).message)
        assertEquals("Salvar", dialog.getButton(BUTTON_POSITIVE).text)
        assertEquals("Cancelar", dialog.getButton(BUTTON_NEGATIVE).text)
        // After the negative button, nothing is expected under the url-prefixed username key.
        click(BUTTON_NEGATIVE)
        assertNull(prefs.getString("$url.username", null))
        // A second broadcast opens a new dialog, which click then finds as the latest one.
        send("url" to url, "username" to "ana", "password" to "s3nha")
        click(BUTTON_POSITIVE)
        assertEquals("ana", prefs.getString("$url.username", null))
        assertEquals("s3nha", prefs.getString("$url.password", null))
    }

    @Test
    fun missingExtraShowsNoDialog() {
        // Without the password extra, the receiver is expected to show no dialog at all.
        send("url" to url, "username" to "ana")
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
