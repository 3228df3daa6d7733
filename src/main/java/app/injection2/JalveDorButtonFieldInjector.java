/*
 * Static setters that write dependencies straight into a JalveDorFloatingActionButton's fields
 * with no checks; each call overwrites the previous value.
 */
package app.injection2;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;
import com.selvetia.app.application.megabet.JalveDorFloatingActionButton;

import kotlinx.coroutines.CoroutineScope;

public abstract class JalveDorButtonFieldInjector {

    public static void setJalveDorManager(JalveDorFloatingActionButton button, JalveDorManager2 manager) {
        button.jalveDorManager = manager;
    }

    /**
     * Stores the given MutableLiveData in the button's isChequeRedactMode field.
     */
    public static void setLifecycleOwner(JalveDorFloatingActionButton button, MutableLiveData owner) {
        button.isChequeRedactMode = owner;
    }

    public static void setCoroutineScope(JalveDorFloatingActionButton button, CoroutineScope scope) {
        button.mainScope = scope;
    }
}
