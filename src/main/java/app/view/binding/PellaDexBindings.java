/*
 * Static helpers that wire a MarketViewPellaDex by assigning two fields directly: mainScope gets
 * the CoroutineScope and chequeRedactMode gets the MutableLiveData. The two setters are
 * independent of each other.
 */
package app.view.binding;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.base.view.witgets.newest.MarketViewPellaDex;

import kotlinx.coroutines.CoroutineScope;

/**
 * Abstract with only static members, so it is never instantiated.
 */
public abstract class PellaDexBindings {

    /**
     * Assigns the scope straight to mainScope; a later call replaces it.
     */
    public static void bindNavigator(MarketViewPellaDex marketViewPellaDex, CoroutineScope navigator) {
        marketViewPellaDex.mainScope = navigator;
    }


    /**
     * Stores the MutableLiveData argument in chequeRedactMode; nothing is checked first.
     */
    public static void bindLifecycleOwner(MarketViewPellaDex marketViewPellaDex, MutableLiveData scrollPosition) {
        marketViewPellaDex.chequeRedactMode = scrollPosition;
    }

}
