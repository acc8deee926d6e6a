/*
 * Sets the spatialization behavior on an AudioAttributes builder; that platform method needs API
 * 32.
 */
package common;

import android.media.AudioAttributes;

public final class AudioBuilderApi32 {
    public static void configure(AudioAttributes.Builder builder, int spatializationBehavior) {
        builder.setSpatializationBehavior(spatializationBehavior);
    }
}
