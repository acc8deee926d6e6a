/*
 * Mutable bag of alert dialog texts and the positive-button listener that DialogBuilder reads.
 */
package alert;

import android.content.DialogInterface;

public final class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
}
