/*
 * Called when an item of a menu is selected; returns a boolean result.
 */
package widget;

import android.view.MenuItem;

import menu.MenuModel;

public interface ItemClickListener {
    boolean onMenuItemSelected(MenuModel menu, MenuItem item);
}
