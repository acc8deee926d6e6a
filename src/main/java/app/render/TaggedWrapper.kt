/*
 * Lets one class serve many unrelated callback and builder roles: each constructor stores a
 * differently typed object in `target` and records a `kind`. Each method casts `target` to the one
 * type it needs, so it works only on an instance built by the matching constructor. The roles
 * include building RTSP-style request headers, finishing HLS period preparation, keeping a
 * text-input plugin's editing state and bounds in sync, building audio attributes, forwarding
 * listeners and menu events, and running a suspend block against a checked emitter. `kind` itself
 * is read only by the listener methods.
 */
package app.render

import ads.AdHost

import android.graphics.Rect
import android.media.AudioAttributes
import android.util.SparseArray
import android.view.MenuItem
import android.view.autofill.AutofillValue
import android.widget.EditText

import androidx.appcompat.widget.ActionMenuView
import androidx.appcompat.widget.Toolbar

import audio.AudioEventTask
import audio.CodecAudioRenderer

import captions.CueTimeline

import channel.EventListener
import channel.ListenerSource

import checked.CheckedEmitter

import collect.HeaderMultimap
import collect.ListCopies
import collect.MultimapBuilder
import collect.SourceItems
import collect.ValueSet

import com.google.android.gms.internal.ads.Fh
import com.google.android.gms.internal.ads.Od
import com.google.android.gms.internal.ads.Sq

import common.AudioBuilderApi29
import common.AudioBuilderApi32
import common.AudioSettings
import common.TrackSet

import dash.SegmentIndex

import events.CallbackSink

import flow.ColdFlow
import flow.Emitter

import geometry.BoundsAccumulator

import hls.HlsPeriod

import input.InputTarget

import io.flutter.plugin.editing.e_2
import io.flutter.plugin.editing.h_2

import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

import kotlin.coroutines.coroutineContext
import kotlin.math.ceil

import locator.RangedLocator

import menu.MenuCallback
import menu.MenuModel

import results.ResultCallback

import metrics.RequestTimer

import rtsp.Headers

import shared.MultiBuilder

import source.LoadCallback
import source.Loadable
import source.TrackGroupList

import streams.ListenerHolder

import textinput.EditState
import textinput.TextConfiguration

import util.Diagnostics
import util.Platform

import view.MenuItemProvider

import widget.ItemClickListener

class TaggedWrapper : ListenerSource, CallbackSink, CueTimeline, MenuCallback, ItemClickListener, SegmentIndex, LoadCallback, Sq, Od, ColdFlow {

    /**
     * Constructors set 1, 3, 8, 24, 26 or 28, or the caller's value. `setListener` and
     * `clearListener` treat 0 as a bridge that needs a refresh, and treat every other value as a
     * plain listener holder.
     */
    var kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Kind 26 gets the `MultiBuilder` that `addHeader` casts to. Any other kind gets an empty
     * concurrent map.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> target = MultiBuilder(16)
            else -> {
                target = ConcurrentHashMap<Any, Any>()
            }
        }
    }

    constructor(value: Boolean) {
        target = AtomicBoolean(value)
        kind = 1
    }

    constructor(cues: SourceItems) {
        target = ListCopies.copyOf(cues)
        kind = 28
    }

    /**
     * Copies content type, flags and usage into an `AudioAttributes` builder. The two API checks
     * are independent, so on API 32 and above both extra configure calls run, the API 29 one
     * first.
     */
    constructor(settings: AudioSettings) {
        val builder = AudioAttributes.Builder()
            .setContentType(settings.contentType)
            .setFlags(settings.flags)
            .setUsage(settings.usage)
        val sdkInt = Platform.sdkInt
        if (sdkInt >= 29) {
            AudioBuilderApi29.configure(builder, 1)
        }
        if (sdkInt >= 32) {
            AudioBuilderApi32.configure(builder, 0)
        }
        target = builder.build()
        kind = 8
    }

    /**
     * Delegates to `this(26)` so that `target` is the header builder before any header is added.
     * `Session` is added only when a session id is given.
     */
    constructor(cSeq: Int, userAgent: String, sessionId: String?) : this(26) {
        addHeader("User-Agent", userAgent)
        addHeader("CSeq", cSeq.toString())
        if (sessionId != null) {
            addHeader("Session", sessionId)
        }
    }

    constructor(view: EditText) {
        target = Fh(view)
        kind = 3
    }

    constructor(block: suspend (Emitter) -> Unit) {
        target = block
        kind = 24
    }

    /**
     * Each call counts down one pending wrapper, and only the call that brings the count to zero
     * builds the groups. The first pass sizes the array and the second fills it in wrapper order.
     * For example, wrappers with 2 and 3 groups give an array of 5: slots 0–1 from the first
     * wrapper and slots 2–4 from the second. After that, `onPrepared` is reported once.
     */
    fun buildTrackGroups() {
        val period = target as HlsPeriod
        if (--period.pendingPrepareCount > 0) return

        var total = 0
        period.wrappers.forEach {
            it.assertPrepared()
            total += it.trackGroups.length
        }
        val groups: Array<TrackSet?> = arrayOfNulls(total)
        var index = 0
        period.wrappers.forEach {
            it.assertPrepared()
            val count = it.trackGroups.length
            var i = 0
            while (i < count) {
                it.assertPrepared()
                groups[index] = it.trackGroups.get(i)
                i++
                index++
            }
        }
        period.trackGroups = TrackGroupList(groups)
        period.callback.onPrepared(period)
    }

    /**
     * Trims spaces and control characters (every char up to `' '`) from both ends of the name and
     * the value, then canonicalises the name and checks the entry. Values for a name collect in
     * one list that is created on first use, so repeated headers keep every value in the order
     * added.
     */
    fun addHeader(key: String, value: String) {
        val name = Headers.canonicalName(key.trim { it <= ' ' })
        val trimmed = value.trim { it <= ' ' }
        val builder = target as MultiBuilder
        MultimapBuilder.checkEntry(name, trimmed)
        val entries = builder.entries
        val collection = entries.get(name) ?: ArrayList<Any>().apply {
            entries.put(name, this)
        }
        collection.add(trimmed)
    }

    /**
     * All arguments are ignored. The only effect is calling `U()` on the host's ad when one is
     * present.
     */
    override fun B(first: String?, code: Int, second: String?, flag: Boolean) {
        val ad = (target as AdHost).ad
        ad?.U()
    }

    override fun isReady(): Boolean {
        return true
    }

    /**
     * Installs a new input configuration. The old editing-state object is called with `e(plugin)`
     * before it is replaced, and the new one gets `a(plugin)` at the end. With no autofill the map
     * is cleared. With autofill but no field list, only this configuration is registered under its
     * id's hash. Otherwise each field that has autofill is registered and its current text is
     * reported to the autofill manager. Setting `i` makes the next `updateEditingState` restart
     * input.
     */
    fun startInput(client: Int, configuration: TextConfiguration) {
        val plugin = target as h_2
        plugin.d()
        plugin.f = configuration
        plugin.e = InputTarget(2, client, 7)
        plugin.h.e(plugin)
        val autofill = configuration.autofill
        val view = plugin.a
        plugin.h = e_2(autofill?.editState, view)
        if (autofill == null) {
            plugin.g = null
        } else {
            val array = SparseArray<TextConfiguration>()
            plugin.g = array
            val fields = configuration.fields
            if (fields == null) {
                array.put(autofill.id.hashCode(), configuration)
            } else {
                fields.forEach {
                    val fieldAutofill = it.autofill
                    if (fieldAutofill != null) {
                        val id = fieldAutofill.id
                        plugin.g.put(id.hashCode(), it)
                        val value = AutofillValue.forText(fieldAutofill.editState.text)
                        plugin.c.notifyValueChanged(view, id.hashCode(), value)
                    }
                }
            }
        }
        plugin.i = true
        if (plugin.e.type == 3) {
            plugin.o = false
        }
        plugin.l = null
        plugin.h.a(plugin)
    }

    /**
     * `transform` is read as a 4×4 column-major matrix. Indices 12 and 13 are the translation and
     * 15 is w, and zeros at 3 and 7 with w equal to 1 mark it as affine. `bounds` holds minX,
     * maxX, minY and maxY. With an identity matrix translated by (10, 20), a 100×50 box and
     * density 2, the bounds become x 10..110 and y 20..70, giving `Rect(20, 40, 220, 140)`. Left
     * and top are truncated while right and bottom are rounded up.
     */
    fun updateEditableBounds(width: Double, height: Double, transform: DoubleArray) {
        val plugin = target as h_2
        val bounds = DoubleArray(4)
        val affine = transform[3] == 0.0 && transform[7] == 0.0 && transform[15] == 1.0
        // Start from the transformed origin; the other three corners widen the bounds.
        bounds[0] = transform[12] / transform[15]
        bounds[1] = bounds[0]
        bounds[2] = transform[13] / transform[15]
        bounds[3] = bounds[2]
        val accumulator = BoundsAccumulator()
        accumulator.affine = affine
        accumulator.matrix = transform
        accumulator.bounds = bounds
        accumulator.include(width, 0.0)
        accumulator.include(width, height)
        accumulator.include(0.0, height)
        val density = plugin.a.context.resources.displayMetrics.density.toDouble()
        plugin.l = Rect(
            (bounds[0] * density).toInt(),
            (bounds[2] * density).toInt(),
            ceil((bounds[1] * density)).toInt(),
            ceil((bounds[3] * density)).toInt()
        )
    }

    /**
     * When no restart is pending already, the method compares the previous composing region with
     * the new one. If the previous state had no non-empty composing region, no restart is
     * triggered. For example, a previous region holding "ab" at 3..5 and a new region holding "ab"
     * at 0..2 need no restart, while "ac" or a region of another length does. The new state is
     * always stored and pushed before any restart, and the flag is cleared afterwards.
     */
    fun updateEditingState(state: EditState) {
        val plugin = target as h_2
        if (!plugin.i) {
            val previous = plugin.n
            if (previous != null) {
                val start = previous.composingStart
                if (start >= 0) {
                    val end = previous.composingEnd
                    if (end > start) {
                        val length = end - start
                        // Input restarts unless the composing region still holds the same text.
                        var changed = true
                        if (length == state.composingEnd - state.composingStart) {
                            changed = false
                            for (i in 0 until length) {
                                if (previous.text[start + i] != state.text[state.composingStart + i]) {
                                    changed = true
                                    break
                                }
                            }
                        }
                        plugin.i = changed
                    }
                }
            }
        }
        plugin.n = state
        plugin.h.f(state)
        if (plugin.i) {
            plugin.b.restartInput(plugin.a)
            plugin.i = false
        }
    }

    /**
     * Reports the milliseconds elapsed since `start` together with the code.
     */
    override fun b(start: Long, code: Int) {
        (target as RequestTimer).reporter.recordLatency(System.currentTimeMillis() - start, code)
    }

    /**
     * Same timing as `b`, but reported as a failure carrying the message.
     */
    override fun x(start: Long, message: String?, code: Int) {
        (target as RequestTimer).reporter.recordFailure(code, System.currentTimeMillis() - start, null, null, message)
    }

    /**
     * A bridge must refresh after its listener changes, while a holder only stores the listener.
     */
    override fun setListener(listener: EventListener?) {
        when (kind) {
            0 -> {
                val bridge = target as ListenerBridge
                bridge.listener = listener
                bridge.refresh()
                return
            }
            else -> {
                (target as ListenerHolder).listener = listener
                return
            }
        }
    }

    /**
     * An atomic reference makes the new callback visible to other threads without locking.
     */
    override fun setCallback(callback: ResultCallback?) {
        @Suppress("UNCHECKED_CAST")
        (target as AtomicReference<ResultCallback?>).set(callback)
    }

    override fun clearListener() {
        when (kind) {
            0 -> {
                val bridge = target as ListenerBridge
                bridge.listener = null
                bridge.refresh()
                return
            }
            else -> {
                (target as ListenerHolder).listener = null
                return
            }
        }
    }

    override fun getVersion(): Int {
        return 1
    }

    override fun getDurationUs(position: Long): Long {
        return 0L
    }

    override fun getDuration(): Long {
        return 0L
    }

    /**
     * Negative times get an empty list. Every other time gets the whole stored list, which makes
     * one entry set cover all non-negative time.
     */
    override fun getTrackList(timeUs: Long): List<*> {
        return if (timeUs < 0) emptyList<Any>() else target as List<*>
    }

    override fun getAdjustedTime(position: Long, durationUs: Long): Long {
        return 0L
    }

    override fun getSampleOffset(position: Long): Long {
        return 1L
    }

    override fun getTimestamp(position: Long, durationUs: Long): Long {
        return durationUs
    }

    override fun getRelativeOffset(position: Long, durationUs: Long): Long {
        return 1L
    }

    /**
     * Returns 0 only for negative times and -1 for all others.
     */
    override fun getSeekPoint(timeUs: Long): Int {
        return if (timeUs < 0) 0 else -1
    }

    override fun getPositionOffset(position: Long, durationUs: Long): Long {
        return 0L
    }

    override fun getMaxPosition(position: Long, durationUs: Long): Long {
        return -9223372036854775807L
    }

    /**
     * Only index 0 is accepted, and it maps to time 0.
     */
    override fun getTimeUs(index: Int): Long {
        Diagnostics.checkArgument(index == 0)
        return 0L
    }

    override fun getSeekMap(position: Long): RangedLocator {
        return target as RangedLocator
    }

    /**
     * Forwards to the period's callback, passing the period rather than the loadable.
     */
    override fun removeSample(source: Loadable?) {
        val period = target as HlsPeriod
        period.callback.removeSample(period)
    }

    /**
     * The block receives a checked wrapper bound to the current coroutine context. `release` runs
     * in `finally`, so it also happens when the block throws or is cancelled.
     */
    override suspend fun invokeSuspend(emitter: Emitter) {
        val checked = CheckedEmitter(emitter, coroutineContext)
        try {
            @Suppress("UNCHECKED_CAST")
            val block = target as suspend (Emitter) -> Unit
            block(checked)
        } finally {
            checked.release()
        }
    }

    /**
     * Forwards the mode change only when the menu view holds a callback.
     */
    override fun onMenuModeChange(menu: MenuModel) {
        val callback = (target as ActionMenuView).K
        if (callback != null) {
            callback.onMenuModeChange(menu)
        }
    }

    /**
     * Returns false whenever the view has no listener or the toolbar's item collection is empty.
     */
    override fun onMenuItemSelected(menu: MenuModel?, item: MenuItem?): Boolean {
        val listener = (target as ActionMenuView).P
        if (listener != null) {
            val toolbar = (listener as TaggedWrapper).target as Toolbar
            val iterator = toolbar.W.a.iterator()
            if (iterator.hasNext()) {
                iterator.next() as MenuItemProvider
                throw NullPointerException()
            }
        }
        return false
    }

    /**
     * Each entry is split at the first colon, which may be followed by one space. The limit of 2
     * keeps later colons in the value. For example, "Transport: a:b" gives "Transport" and "a:b",
     * while entries with no colon are skipped.
     */
    fun addHeaders(list: List<*>) {
        list.forEach {
            val parts = (it as String).split(Regex(":\\s?"), 2)
            if (parts.size == 2) {
                addHeader(parts[0], parts[1])
            }
        }
    }

    fun createHeaderBuilder(): Headers = Headers(this)

    /**
     * Builds an immutable map from the builder and wraps it with a fresh value set.
     */
    fun createMetadata(): HeaderMultimap {
        val map = (target as MultimapBuilder).buildMap()
        val valueSet = ValueSet()
        val multimap = HeaderMultimap(map)
        multimap.valueSet = valueSet
        return multimap
    }

    /**
     * The error is always logged. It is posted to listeners only when the dispatcher has a
     * handler; otherwise it is only logged.
     */
    fun reportSinkError(e: Exception) {
        Diagnostics.logError("MediaCodecAudioRenderer", "Audio sink error", e)
        val dispatcher = (target as CodecAudioRenderer).eventDispatcher
        val handler = dispatcher.handler
        if (handler != null) {
            handler.post(AudioEventTask(dispatcher, e, 4))
        }
    }
}
