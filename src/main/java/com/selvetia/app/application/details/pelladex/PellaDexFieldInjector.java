/*
 * Writes the given manager directly into the dialog's jalveDorManager field.
 */
package com.selvetia.app.application.details.pelladex;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;

public abstract class PellaDexFieldInjector {

    public static void injectManager(PellaDexDialog injectee, JalveDorManager2 manager) {
        injectee.jalveDorManager = manager;
    }
}
