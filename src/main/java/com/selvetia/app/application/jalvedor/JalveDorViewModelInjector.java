/*
 * Static setters that place the bet type manager and the balance LiveData into JalveDorViewModel's
 * package-private fields, which stay null until these run.
 */
package com.selvetia.app.application.jalvedor;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.application.betslipnew.managers.JalveDorManager2;

public abstract class JalveDorViewModelInjector {
    public static void injectBetTypeManager(JalveDorViewModel jalveDorViewModel, JalveDorManager2 jalveDorManager2) {
        jalveDorViewModel.betTypeManager = jalveDorManager2;
    }

    public static void injectBalanceLiveData(JalveDorViewModel jalveDorViewModel, MutableLiveData sportBalance) {
        jalveDorViewModel.sportBalance = sportBalance;
    }
}
