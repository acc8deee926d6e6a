/*
 * Callback that receives an audio event kind together with its exception.
 */
package audio;

public interface AudioListener {
    void onAudioEvent(int kind, Exception error);
}
