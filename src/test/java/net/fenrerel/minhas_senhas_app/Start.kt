/*
 * Sets MainActivity up through the full Robolectric lifecycle and prints its class and its theme's
 * entry name. It asserts nothing, so it fails only if the launch throws.
 */
package net.fenrerel.minhas_senhas_app

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: launches MainActivity as Android does (mvn -q test -Dtest=Start). */
@RunWith(RobolectricTestRunner::class)
class Start {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val theme = activity.resources.getResourceEntryName(shadowOf(activity).callGetThemeResId())
        println("started ${activity.javaClass.name} with theme $theme")
    }
}
