/*
 * An empty interface; implementing it requires no methods.
 */
package view;

public interface MenuItemProvider {
}
