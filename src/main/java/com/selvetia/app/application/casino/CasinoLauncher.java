/*
 * Declares how the casino, sportsbook and e-sport screens are opened, and leaves the actual
 * navigation to implementations. The nested CasinoLauncherDefaults holds default-argument bridges.
 * Each bridge reads a bit mask, swaps in a default for every argument whose bit is set, then
 * forwards all values to the matching interface method. A non-null marker is rejected with
 * UnsupportedOperationException before any argument is touched.
 */
package com.selvetia.app.application.casino;

import com.selvetia.casino.routing.MenuData;
import com.selvetia.casino.routing.NavigationMenuRouteKt;
import com.selvetia.melbetgh.R;

import java.util.List;

public interface CasinoLauncher {

    void launchCasino(
            MenuData menuData,
            String[] initialCategoryIds,
            int initialTabIndex,
            List searchRange,
            Long initialCategoryId
    );

    void launchSportsBook(int menuId, String initialScrollId, Integer idType);

    void launchESport(int initialTabId);

    abstract class CasinoLauncherDefaults {

        /**
         * Bits 1, 2, 4, 8 and 16 select defaults for menuData, initialCategoryIds,
         * initialTabIndex, searchRange and initialCategoryId, in that order. For example, mask 5
         * swaps in the casino default route and a tab index of -1 and keeps the other three
         * arguments.
         */
        public static void launchCasino$default(CasinoLauncher casinoLauncher, MenuData menuData, String[] initialCategoryIds, int initialTabIndex, List searchRange, Long initialCategoryId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launchCasino");
            }
            if ((mask & 1) != 0) {
                menuData = NavigationMenuRouteKt.getCasinoDefault();
            }
            if ((mask & 2) != 0) {
                initialCategoryIds = null;
            }
            if ((mask & 4) != 0) {
                initialTabIndex = -1;
            }
            if ((mask & 8) != 0) {
                searchRange = null;
            }
            if ((mask & 16) != 0) {
                initialCategoryId = null;
            }
            casinoLauncher.launchCasino(menuData, initialCategoryIds, initialTabIndex, searchRange, initialCategoryId);
        }

        public static void launchESport$default(CasinoLauncher casinoLauncher, int initialTabId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launchESport");
            }
            if ((mask & 1) != 0) {
                // The default is the live e-sport tab id.
                initialTabId = R.id.e_sport_live;
            }
            casinoLauncher.launchESport(initialTabId);
        }

        public static void launchSportsBook$default(CasinoLauncher casinoLauncher, int menuId, String initialScrollId, Integer idType, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launchSportsBook");
            }
            if ((mask & 1) != 0) {
                // The default menu id comes from another library's R class rather than the app's
                // imported R.
                menuId = com.appsflyer.R.id.home;
            }
            if ((mask & 2) != 0) {
                initialScrollId = null;
            }
            if ((mask & 4) != 0) {
                // Bit 4 defaults idType to 0, not to null.
                idType = 0;
            }
            casinoLauncher.launchSportsBook(menuId, initialScrollId, idType);
        }
    }
}
