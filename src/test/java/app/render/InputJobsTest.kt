/*
 * Robolectric tests that call TaggedWrapper over a text input plugin, listener holders, ad and
 * timing callbacks, and menu views. Each test then checks the target's public fields or what the
 * callbacks collected. A shadow InputMethodManager counts restartInput calls in a companion
 * counter that outlives each test instance, which is why editingState resets it first.
 */
package app.render

import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar
import ads.AdHost
import channel.EventListener
import com.google.android.gms.internal.ads.Ad
import io.flutter.plugin.editing.h_2
import menu.MenuCallback
import menu.MenuModel
import metrics.LatencyReporter
import metrics.RequestTimer
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowInputMethodManager
import streams.ListenerHolder
import textinput.Autofill
import textinput.EditState
import textinput.TextConfiguration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [InputJobsTest.CountingInputMethodManager::class])
class InputJobsTest {
    @Implements(InputMethodManager::class)
    class CountingInputMethodManager : ShadowInputMethodManager() {
        @Implementation
        override fun restartInput(view: View) { restarts++ }
    }

    companion object { var restarts = 0 }

    private val plugin = h_2(View(RuntimeEnvironment.getApplication()))

    /**
     * A null id leaves autofill null. Otherwise the id and text are set, with -1, -1 as the
     * composing range.
     */
    private fun field(id: String?, text: String = "") = TextConfiguration().apply {
        if (id != null) autofill = Autofill().apply { this.id = id; editState = EditState(text, -1, -1) }
    }

    @Test
    fun startInput() {
        val configuration = field("user", "ana").apply { fields = arrayOf(field("user", "ana"), field("pass", "x"), field(null)) }
        TaggedWrapper(plugin, 0).startInput(5, configuration)
        assertEquals(listOf(2, 5), listOf(plugin.e.type, plugin.e.id))
        assertSame(configuration, plugin.f)
        assertSame(configuration.autofill.editState, plugin.h.state)
        assertEquals(listOf(plugin), plugin.h.listeners)
        // Only the two children with autofill are kept, keyed by the hash code of their id.
        assertEquals(2, plugin.g.size())
        assertSame(configuration.fields[1], plugin.g.get("pass".hashCode()))
        assertTrue(plugin.i)
        val single = field("only")
        TaggedWrapper(plugin, 0).startInput(6, single)
        assertSame(single, plugin.g.get("only".hashCode()))
        // Without autofill, field g is expected to go back to null rather than keep earlier
        // entries.
        TaggedWrapper(plugin, 0).startInput(7, field(null))
        assertNull(plugin.g)
    }

    @Test
    @Config(qualifiers = "xhdpi")
    fun editableBounds() {
        val translate = doubleArrayOf(1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 10.3, 5.1, 0.0, 1.0)
        // The corners (0,0) and (9.9,4.0) shift to (10.3,5.1) and (20.2,9.1). The xhdpi density of
        // 2 gives 20.6 to 40.4 by 10.2 to 18.2, and the Rect rounds minima down and maxima up.
        TaggedWrapper(plugin, 0).updateEditableBounds(9.9, 4.0, translate)
        assertEquals(Rect(20, 10, 41, 19), plugin.l)
        // A w term of 0.5 scales the box by 2.
        val scale = doubleArrayOf(1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 1.0, 0.0, 0.0, 0.0, 0.0, 0.5)
        // The corner (5,3) divided by w 0.5 is (10,6), and density 2 gives the expected 20 by 12.
        TaggedWrapper(plugin, 0).updateEditableBounds(5.0, 3.0, scale)
        assertEquals(Rect(0, 0, 20, 12), plugin.l)
    }

    @Test
    fun editingState() {
        restarts = 0
        val wrapper = TaggedWrapper(plugin, 0)
        wrapper.updateEditingState(EditState("abc", 0, 2))
        // The composing substring stays "ab" (0..2 of "abc", then 1..3 of "xab"), so no restart is
        // expected.
        wrapper.updateEditingState(EditState("xab", 1, 3))
        assertEquals(0, restarts)
        // The composing substring becomes "ac", and exactly one restart is expected. After it,
        // field i is false and h holds the state in n.
        wrapper.updateEditingState(EditState("xac", 1, 3))
        assertEquals(1, restarts)
        assertFalse(plugin.i)
        assertSame(plugin.n, plugin.h.state)
    }

    @Test
    fun callbacks() {
        val reports = mutableListOf<String>()
        val reporter = object : LatencyReporter {
            // Only whether 50 ms passed is recorded, since exact elapsed times vary between runs.
            override fun recordLatency(elapsedMs: Long, code: Int) { reports += "$code ${elapsedMs >= 50}" }
            override fun recordFailure(code: Int, elapsedMs: Long, error: String?, detail: String?, message: String?) {
                reports += "$code ${elapsedMs >= 50} $message"
            }
        }
        val timer = TaggedWrapper(RequestTimer(reporter), 0)
        timer.b(System.currentTimeMillis() - 50, 200)
        timer.x(System.currentTimeMillis() - 50, "timeout", 504)
        assertEquals(listOf("200 true", "504 true timeout"), reports)

        val host = AdHost()
        // A null ad must not make the call throw. Once an ad is set, one call reaches its U
        // exactly once.
        TaggedWrapper(host, 0).B(null, 0, null, false)
        host.ad = Ad()
        TaggedWrapper(host, 0).B("a", 1, "b", true)
        assertEquals(1, host.ad.calls)
    }

    @Test
    fun listeners() {
        val seen = mutableListOf<Any?>()
        val listener = EventListener { seen += it }
        val bridge = ListenerBridge().apply { value = "v" }
        // Mode 0 over a ListenerBridge delivers its current value "v" as soon as the listener is
        // set.
        TaggedWrapper(bridge, 0).setListener(listener)
        assertEquals(listOf<Any?>("v"), seen)
        TaggedWrapper(bridge, 0).clearListener()
        assertNull(bridge.listener)
        val holder = ListenerHolder()
        TaggedWrapper(holder, 1).setListener(listener)
        assertSame(listener, holder.listener)
        TaggedWrapper(holder, 1).clearListener()
        assertNull(holder.listener)
    }

    @Test
    fun actionMenu() {
        val modes = mutableListOf<MenuModel>()
        val menuView = ActionMenuView().apply { K = MenuCallback { modes += it } }
        val menu = MenuModel()
        TaggedWrapper(menuView, 0).onMenuModeChange(menu)
        assertEquals(listOf(menu), modes)
        // With a wrapped Toolbar in P, selecting a null item is expected to return false.
        menuView.P = TaggedWrapper(Toolbar(), 0)
        assertFalse(TaggedWrapper(menuView, 0).onMenuItemSelected(menu, null))
    }
}
