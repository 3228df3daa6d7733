/*
 * Bindable counters for the cheque redaction screen. The pairing error, selected count and replace
 * limit setters each notify their own property plus one shared property. factorCount and
 * orderState change without any notification.
 */
package com.selvetia.app.application.redact;

import androidx.databinding.BaseObservable;

public final class ChequeRedactObservableState extends BaseObservable {

    private int pairingErrorCount;
    private int factorCount;
    private int selectedCount;
    private int replaceLimit;
    private int orderState;

    boolean canReplace(){
        // True only when the selection exceeds the limit: 3 selected with a limit of 2 gives true,
        // and 2 with 2 gives false.
        return selectedCount > replaceLimit;
    }

    // Arguments of notifyPropertyChanged are generated data binding property ids
    public void setPairingErrorCount(int value){
        pairingErrorCount = value;
        notifyPropertyChanged(5);
        notifyPropertyChanged(90);
    }

    void setFactorCount(int value){
        factorCount = value;
    }

    void setSelectedCount(int value){
        selectedCount = value;
        notifyPropertyChanged(193);
        notifyPropertyChanged(90);
    }

    public void setReplaceLimit(int value){
        replaceLimit = value;
        notifyPropertyChanged(195);
        notifyPropertyChanged(90);
    }

    void setOrderState(int state){
        orderState = state;
    }
}
