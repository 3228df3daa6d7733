/*
 * Single-method contract for moving to a given MainNavRoute destination.
 */
package app.navigation3;

import com.selvetia.casino.routing.MainNavRoute;

public interface MainNavigator {
    void navigateTo(MainNavRoute mainNavRoute);
}
