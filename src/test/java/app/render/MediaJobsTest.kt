/*
 * Robolectric tests of TaggedWrapper adapters on the media side: RTSP headers, audio attributes,
 * HLS period preparation, a cue timeline, a segment index, a checked cold flow and audio sink
 * errors. Each test builds plain objects from the main sources, runs one adapter and checks the
 * results or the callback calls it collected in local lists.
 */
package app.render

import android.media.AudioAttributes
import android.os.Handler
import android.os.Looper.getMainLooper
import audio.AudioListener
import audio.CodecAudioRenderer
import audio.EventDispatcher
import collect.SourceItems
import common.AudioSettings
import common.TrackSet
import dash.SegmentIndex
import flow.Emitter
import hls.HlsPeriod
import hls.PeriodCallback
import hls.StreamWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import locator.RangedLocator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import source.Loadable
import source.TrackGroupList

@RunWith(RobolectricTestRunner::class)
class MediaJobsTest {
    @Test
    fun rtspHeaders() {
        val wrapper = TaggedWrapper(1, "agent", "abc")
        // Each line is split at its first colon, so "npt=0:10" keeps its own colon. Names are
        // canonicalized, and the line with no colon is dropped.
        wrapper.addHeaders(listOf("range: npt=0:10", "no colon", "cseq: 2"))
        val map = wrapper.createHeaderBuilder().headers.map
        // User-Agent, CSeq 1 and Session come first from the constructor, and the added cseq line
        // appends 2 to that CSeq list.
        assertEquals(listOf("User-Agent", "CSeq", "Session", "Range"), map.keys.toList())
        assertEquals(listOf("1", "2"), map["CSeq"])
        assertEquals(listOf("npt=0:10"), map["Range"])
        // A null session leaves out the Session header entirely.
        assertFalse(TaggedWrapper(1, "agent", null).createMetadata().map.containsKey("Session"))
    }

    @Test
    fun audioAttributes() {
        // 1 is FLAG_AUDIBILITY_ENFORCED, 1024 the hidden no-capture flag that capture policy 1 clears.
        val settings = AudioSettings(AudioAttributes.CONTENT_TYPE_MUSIC, 1 or 1024, AudioAttributes.USAGE_ALARM)
        val attributes = TaggedWrapper(settings).target as AudioAttributes
        assertEquals(AudioAttributes.CONTENT_TYPE_MUSIC, attributes.contentType)
        assertEquals(AudioAttributes.USAGE_ALARM, attributes.usage)
        assertEquals(1, attributes.flags and 1)
        assertEquals(AudioAttributes.ALLOW_CAPTURE_BY_ALL, attributes.allowedCapturePolicy)
    }

    @Test
    fun hlsPrepare() {
        val events = mutableListOf<Any?>()
        val callback = object : PeriodCallback {
            override fun onPrepared(period: HlsPeriod) { events += period }
            override fun removeSample(source: Loadable?) { events += source }
        }
        val groups = Array(5) { TrackSet() }
        fun wrapper(vararg g: TrackSet) = StreamWrapper().apply { trackGroups = TrackGroupList(arrayOf(*g)) }
        val period = HlsPeriod(callback, arrayOf(wrapper(groups[0], groups[1]), wrapper(groups[2], groups[3], groups[4])))
        // With two wrappers, the first call reports nothing. The second merges their 2 + 3 groups
        // in order and reports the period.
        TaggedWrapper(period, 0).buildTrackGroups()
        assertTrue(events.isEmpty())
        TaggedWrapper(period, 0).buildTrackGroups()
        assertEquals(groups.toList(), (0 until period.trackGroups.length).map { period.trackGroups.get(it) })
        // removeSample(null) is expected to pass the period itself to the callback, hence the two
        // period entries.
        TaggedWrapper(period, 0).removeSample(null)
        assertEquals(listOf(period, period), events)
        val unprepared = HlsPeriod(callback, arrayOf(StreamWrapper()))
        // A wrapper that never got track groups is expected to make the build throw
        // IllegalStateException.
        assertThrows(IllegalStateException::class.java) { TaggedWrapper(unprepared, 0).buildTrackGroups() }
    }

    @Test
    fun cueTimelineAndSegmentIndex() {
        val cues = SourceItems().apply { add("cue") }
        val timeline = TaggedWrapper(cues)
        // This item is added after construction, so the timeline's copy does not see it.
        cues.add("later")
        assertEquals(listOf("cue"), timeline.getTrackList(0))
        assertTrue(timeline.getTrackList(-1).isEmpty())
        assertEquals(0L, timeline.getTimeUs(0))
        assertThrows(IllegalArgumentException::class.java) { timeline.getTimeUs(1) }
        // With its one cue at time 0, time -1 seeks to index 0 and time 5 gives -1.
        assertEquals(listOf(0, -1), listOf(timeline.getSeekPoint(-1), timeline.getSeekPoint(5)))
        val locator = RangedLocator()
        val index: SegmentIndex = TaggedWrapper(locator, 0)
        assertSame(locator, index.getSeekMap(0))
        // For position 0, the timestamp is expected to equal the duration argument, 7.
        assertEquals(7L, index.getTimestamp(0, 7))
    }

    @Test
    fun coldFlow() = runBlocking {
        val got = mutableListOf<Any?>()
        val collector = object : Emitter { override suspend fun emit(value: Any?) { got += value } }
        TaggedWrapper { it.emit(1); it.emit(2) }.invokeSuspend(collector)
        assertEquals(listOf<Any?>(1, 2), got)
        var leaked: Emitter? = null
        // Once the block fails, emitting through the leaked emitter is expected to throw
        // IllegalStateException.
        val thrown = runCatching { TaggedWrapper { leaked = it; error("block fails") }.invokeSuspend(collector) }
        assertEquals("block fails", thrown.exceptionOrNull()?.message)
        assertTrue(runCatching { leaked!!.emit(3) }.exceptionOrNull() is IllegalStateException)
        // Emitting from Dispatchers.Default runs in another coroutine context and is expected to
        // fail, so got stays [1, 2].
        val other = runCatching { TaggedWrapper { e -> withContext(Dispatchers.Default) { e.emit(4) } }.invokeSuspend(collector) }
        assertTrue(other.exceptionOrNull() is IllegalStateException)
        assertEquals(listOf<Any?>(1, 2), got)
    }

    @Test
    fun audioSinkError() {
        val events = mutableListOf<Pair<Int, Exception>>()
        val listener = AudioListener { kind, error -> events += kind to error }
        val error = Exception("sink")
        // A null handler is expected to drop the error. With the main looper, the error arrives
        // only after idle().
        TaggedWrapper(CodecAudioRenderer(EventDispatcher(null, listener)), 0).reportSinkError(error)
        TaggedWrapper(CodecAudioRenderer(EventDispatcher(Handler(getMainLooper()), listener)), 0).reportSinkError(error)
        assertTrue(events.isEmpty())
        shadowOf(getMainLooper()).idle()
        // Exactly one event arrives, with kind 4 and the same exception, from the second renderer
        // only.
        assertEquals(listOf(4 to error), events)
    }
}
