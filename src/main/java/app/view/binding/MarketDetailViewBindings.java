/*
 * Static helpers that inject collaborators into a MarketDetailView by assigning its fields
 * directly: a CoroutineScope to mainScope, a JalveDorManager2 to jalveDorManager, and a
 * MutableLiveData to isChequeRedactMode. Each setter touches one field only, so they can be called
 * in any order.
 */
package app.view.binding;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.base.view.witgets.newest.MarketDetailView;

import kotlinx.coroutines.CoroutineScope;

/**
 * Declared abstract with only static members, so it cannot be instantiated and is used through its
 * static methods.
 */
public abstract class MarketDetailViewBindings {
    /**
     * Assigns the scope straight to mainScope; a second call replaces the first.
     */
    public static void bindNavigator(MarketDetailView marketDetailView, CoroutineScope navigator) {
        marketDetailView.mainScope = navigator;
    }

    /**
     * Overwrites jalveDorManager; the last call wins, with no null check.
     */
    public static void bindJalvedorManager(MarketDetailView marketDetailView, JalveDorManager2 jalveDorManager2) {
        marketDetailView.jalveDorManager = jalveDorManager2;
    }

    /**
     * Stores the MutableLiveData argument in isChequeRedactMode unchanged.
     */
    public static void bindLifecycleOwner(MarketDetailView marketDetailView, MutableLiveData scrollPosition) {
        marketDetailView.isChequeRedactMode = scrollPosition;
    }
}
