/*
 * Static helpers that wire a MarketView by assigning its fields directly: mainScope gets a
 * CoroutineScope, jalveDorManager a JalveDorManager2, and isChequeRedactMode a MutableLiveData.
 * The setters are independent, so order does not matter.
 */
package app.view.binding;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.base.view.witgets.newest.MarketView;

import kotlinx.coroutines.CoroutineScope;

/**
 * Abstract with only static members, so it is never instantiated.
 */
public abstract class MarketViewBindings {
    /**
     * Assigns the scope straight to mainScope; a repeated call replaces it.
     */
    public static void bindNavigator(MarketView marketView, CoroutineScope navigator) {
        marketView.mainScope = navigator;
    }
    /**
     * Overwrites jalveDorManager; the last call wins.
     */
    public static void bindJalvedorManager(MarketView marketView, JalveDorManager2 jalveDorManager2) {
        marketView.jalveDorManager = jalveDorManager2;
    }
    /**
     * Stores the MutableLiveData argument in isChequeRedactMode unchanged.
     */
    public static void bindLifecycleOwner(MarketView marketView, MutableLiveData scrollPosition) {
        marketView.isChequeRedactMode = scrollPosition;
    }
}
