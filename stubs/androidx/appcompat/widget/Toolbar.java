// Stand-in for AppCompat's Toolbar: only its menu host with the menu providers.
package androidx.appcompat.widget;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Not a View in this stub, unlike AppCompat's, which needs a Context.
 */
public class Toolbar {
    public final MenuHost W = new MenuHost();

    public static class MenuHost {
        public final CopyOnWriteArrayList<Object> a = new CopyOnWriteArrayList<>();
    }
}
