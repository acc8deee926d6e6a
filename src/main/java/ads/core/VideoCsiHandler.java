/*
 * Base type for handlers that subclasses must give attach, handle, release and start; stop, reset
 * and onEvent do nothing unless overridden.
 */
package ads.core;

public abstract class VideoCsiHandler {

    public static final keys.NamedKey additionalVideoCsi = new keys.NamedKey("additional_video_csi");
    /**
     * Array form of the one key above, holding only additionalVideoCsi.
     */
    public static final keys.NamedKey[] additionalVideoCsiKeys  = {VideoCsiHandler.additionalVideoCsi};

    public abstract void attach(AdSession session);

    public abstract void handle(Object obj);

    public abstract void release();

    public abstract void start();

    public void stop() {
    }

    public  void reset() {
    }
    public void onEvent(events.Event event) {
    }

}
