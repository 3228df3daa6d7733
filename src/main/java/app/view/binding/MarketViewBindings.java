package app.view.binding;

import androidx.lifecycle.j0_2;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.base.view.witgets.newest.MarketView;

import xf0.n0_2;

/**
 * Abstract holder of static setters; each one overwrites a single MarketView field.
 */
public abstract class MarketViewBindings {
    /**
     * Overwrites mainScope; passing null leaves the field null.
     */
    public static void bindNavigator(MarketView marketView, n0_2 navigator) {
        marketView.mainScope = navigator;
    }
    /**
     * Overwrites jalveDorManager; the last call wins.
     */
    public static void bindJalvedorManager(MarketView marketView, JalveDorManager2 jalveDorManager2) {
        marketView.jalveDorManager = jalveDorManager2;
    }
    /**
     * Stores the j0_2 argument in chequeRedactMode unchanged.
     */
    public static void bindLifecycleOwner(MarketView marketView, j0_2 scrollPosition) {
        marketView.chequeRedactMode = scrollPosition;
    }
}
