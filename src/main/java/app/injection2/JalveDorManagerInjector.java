/*
 * Writes a JalveDorManager2 straight into a MegaBetOfferDialog's jalveDorManagerNew field, with no
 * null check.
 */
package app.injection2;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;

/**
 * Field injector for MegaBetOfferDialog.
 */
public abstract class JalveDorManagerInjector {

    public static void injectJalveDorManager(MegaBetOfferDialog fragment, JalveDorManager2 manager) {
        fragment.jalveDorManagerNew = manager;
    }
}
