/*
 * Assigns a JalveDorManager2 directly to a MegaBetView's jalveDorManager field, which must
 * therefore be public.
 */
package app.injection2;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.application.megabet.MegaBetView;

/**
 * Field injector for MegaBetView.
 */
public abstract class MegaBetViewFieldInjector {
    public static void injectJalveDorManager(MegaBetView view,JalveDorManager2 manager){
        view.jalveDorManager=manager;
    }
}
