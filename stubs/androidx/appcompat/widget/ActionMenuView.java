// Stand-in for AppCompat's ActionMenuView: only its menu callback and item click listener.
package androidx.appcompat.widget;

import menu.MenuCallback;
import widget.ItemClickListener;

/**
 * Not a View in this stub, unlike AppCompat's, which needs a Context.
 */
public class ActionMenuView {
    public MenuCallback K;
    public ItemClickListener P;
}
