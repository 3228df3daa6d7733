package app.view.binding;

import androidx.lifecycle.j0_2;

import com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex;

import xf0.n0_2;

/**
 * Abstract with only static members, so it cannot be instantiated directly.
 */
public abstract class PellaDexBindings {

    /**
     * Overwrites mainScope on each call; the last call wins.
     */
    public static void bindNavigator(MarketViewPellaDex marketViewPellaDex, n0_2 navigator) {
        marketViewPellaDex.mainScope = navigator;
    }


    /**
     * Stores the j0_2 argument in chequeRedactMode; nothing is checked first.
     */
    public static void bindLifecycleOwner(MarketViewPellaDex marketViewPellaDex, j0_2 scrollPosition) {
        marketViewPellaDex.chequeRedactMode = scrollPosition;
    }

}
