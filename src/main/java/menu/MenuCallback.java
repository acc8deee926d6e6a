/*
 * Callback told which menu model changed its mode.
 */
package menu;

public interface MenuCallback {
    void onMenuModeChange(MenuModel menu);
}
