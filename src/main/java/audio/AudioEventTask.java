package audio;

/** Hands an error of the given kind to the dispatcher's listener. */
public final class AudioEventTask implements Runnable {
    public final EventDispatcher dispatcher;
    public final Exception error;
    public final int kind;

    public AudioEventTask(EventDispatcher dispatcher, Exception error, int kind) {
        this.dispatcher = dispatcher;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Calls the listener on whichever thread runs this task; reportSinkError uses kind 4.
        dispatcher.listener.onAudioEvent(kind, error);
    }
}
