package app.view.binding;

import androidx.lifecycle.j0_2;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.base.view.witgets.newest.MarketDetailView;

import xf0.n0_2;

/**
 * Abstract holder of static setters; each one overwrites a single MarketDetailView field.
 */
public abstract class MarketDetailViewBindings {
    /**
     * Overwrites mainScope; passing null leaves the field null.
     */
    public static void bindNavigator(MarketDetailView marketDetailView, n0_2 navigator) {
        marketDetailView.mainScope = navigator;
    }

    /**
     * Overwrites jalveDorManager; the last call wins, with no null check.
     */
    public static void bindJalvedorManager(MarketDetailView marketDetailView, JalveDorManager2 jalveDorManager2) {
        marketDetailView.jalveDorManager = jalveDorManager2;
    }

    /**
     * Stores the j0_2 argument in chequeRedactMode unchanged.
     */
    public static void bindLifecycleOwner(MarketDetailView marketDetailView, j0_2 scrollPosition) {
        marketDetailView.chequeRedactMode = scrollPosition;
    }
}
