/*
 * Hands an event LiveData to a ChequeRedactFragment by assigning it to the fragment's openModeData
 * field.
 */
package com.selvetia.app.application.redact;

import androidx.lifecycle.MutableLiveData;

public abstract class ChequeRedactFragmentBinder {
    public static void setEventLiveData(ChequeRedactFragment tChequeRedactFragment, MutableLiveData eventLiveData) {
        tChequeRedactFragment.openModeData = eventLiveData;
    }
}
