package app.injection2;

import androidx.lifecycle.j0_2;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton;

import xf0.n0_2;

/**
 * Static helpers only; each writes one field on the button directly.
 */
public abstract class JalveDorButtonFieldInjector {

    /**
     * The button fields must stay visible to this package for these writes.
     */
    public static void setJalveDorManager(JalveDorFloatingActionButton button, JalveDorManager2 manager) {
        button.jalveDorManager = manager;
    }

    public static void setLifecycleOwner(JalveDorFloatingActionButton button, j0_2 owner) {
        button.chequeRedactMode = owner;
    }

    /**
     * Replaces any scope the button held before.
     */
    public static void setCoroutineScope(JalveDorFloatingActionButton button, n0_2 scope) {
        button.mainScope = scope;
    }
}
