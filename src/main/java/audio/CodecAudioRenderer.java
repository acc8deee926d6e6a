/*
 * Renderer that only keeps the event dispatcher it is given.
 */
package audio;

public final class CodecAudioRenderer {
    public final EventDispatcher eventDispatcher;

    public CodecAudioRenderer(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }
}
