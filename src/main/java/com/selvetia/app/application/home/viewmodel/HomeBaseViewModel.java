package com.selvetia.app.application.home.viewmodel;

import androidx.annotation.NonNull;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

import com.selvetia.app.base.viewmodel.BaseMatchUpdateViewModel;

import util.collections.ElementList;

/**
 * Base of the home page's match widgets: each load of requested matches reaches
 * onAllMatchesUpdated with the whole match cache, and bound layouts hear of changed properties.
 */
public abstract class HomeBaseViewModel extends BaseMatchUpdateViewModel implements Observable {

    private final PropertyChangeRegistry callbacks = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbacks.remove(callback);
    }

    /**
     * Tells the bound layouts that the property with this binding id changed.
     */
    protected void notifyPropertyChanged(int fieldId) {
        callbacks.notifyCallbacks(this, fieldId, null);
    }

    /**
     * Starts the base's stream subscriptions: stake changes and match updates.
     */
    protected void observeBaseSources() {
        subscribeStakeChanges();
        subscribeMatchUpdates();
    }

    @Override
    protected void onMatchesLoaded(ElementList matches) {
        super.onMatchesLoaded(matches);
        onAllMatchesUpdated(matches);
    }

    /**
     * Hook for subclasses; matchCache holds matches from earlier requests too.
     */
    protected void onAllMatchesUpdated(@NonNull ElementList allMatches) {
    }
}
