/*
 * Sets the allowed capture policy on an AudioAttributes builder; that platform method needs API
 * 29.
 */
package common;

import android.media.AudioAttributes;

public final class AudioBuilderApi29 {
    public static void configure(AudioAttributes.Builder builder, int allowedCapturePolicy) {
        builder.setAllowedCapturePolicy(allowedCapturePolicy);
    }
}
