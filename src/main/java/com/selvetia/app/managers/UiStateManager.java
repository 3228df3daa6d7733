/*
 * Holds one shared set of MutableLiveData channels that other code posts to and screens observe.
 * Most channels are created on the first call to their getter and then kept, so every caller gets
 * the same object. betsUpdates, balance, sessionState, refresh and eventsLoadFinished are created
 * with the instance. resetState, visible only within this package, puts loading, result and errors
 * back to their idle values.
 */
package com.selvetia.app.managers;

import androidx.lifecycle.MutableLiveData;

public final class UiStateManager {
    /**
     * Created when the class loads; the constructor is private, so this is the only instance.
     */
    private static final UiStateManager instance = new UiStateManager();

    private MutableLiveData loading;
    private MutableLiveData sportsData;
    private MutableLiveData result;
    private MutableLiveData errors;
    private MutableLiveData draveNor;
    private MutableLiveData cheque;
    private MutableLiveData notifications;
    private MutableLiveData stakes;
    private MutableLiveData confirm;
    private MutableLiveData superTipMatches;

    private final MutableLiveData betsUpdates = new MutableLiveData();
    private final MutableLiveData balance = new MutableLiveData();
    private final MutableLiveData sessionState = new MutableLiveData();
    private final MutableLiveData refresh = new MutableLiveData();
    /** Set once the socket's sports tree, with its events, has been loaded. */
    private final MutableLiveData<Boolean> eventsLoadFinished = new MutableLiveData<>(false);

    private UiStateManager() {}

    /**
     * Goes through the getters so the channels exist before posting. postValue lets this run off
     * the main thread, setting loading to false and result and errors to null.
     */
    void resetState() {
        getLoading().postValue(false);
        getResult().postValue(null);
        getErrors().postValue(null);
    }

    public MutableLiveData getLoading() {
        if (null == this.loading) {
            // Starts at false, so an observer sees not-loading before anything has posted.
            this.loading = new MutableLiveData<>(false);
        }

        return this.loading;
    }

    public MutableLiveData getStakes() {
        if (null == this.stakes) {
            this.stakes = new MutableLiveData<>();
        }

        return this.stakes;
    }

    public MutableLiveData getErrors() {
        if (null == this.errors) {
            this.errors = new MutableLiveData<>();
        }

        return this.errors;
    }

    public MutableLiveData getDraveNor() {
        if (null == this.draveNor) {
            this.draveNor = new MutableLiveData<>();
        }

        return this.draveNor;
    }

    public MutableLiveData getBetsUpdates() {
        // Created with the instance and has no value until something posts to it.
        return betsUpdates;
    }

    public MutableLiveData getCheque() {
        if (null == this.cheque) {
            this.cheque = new MutableLiveData<>();
        }

        return this.cheque;
    }

    public MutableLiveData getNotifications() {
        if (null == this.notifications) {
            this.notifications = new MutableLiveData<>();
        }

        return this.notifications;
    }

    public MutableLiveData getSportsData() {
        if (null == this.sportsData) {
            this.sportsData = new MutableLiveData<>();
        }

        return this.sportsData;
    }

    public MutableLiveData getResult() {
        if (null == this.result) {
            this.result = new MutableLiveData<>();
        }

        return this.result;
    }

    public MutableLiveData<Boolean> getEventsLoadFinishedMutableLiveData() {
        return eventsLoadFinished;
    }

    public MutableLiveData<Boolean> getDataLoaded() {
        // Returns the same object as getEventsLoadFinishedMutableLiveData, so a post through
        // either name reaches observers of both; it starts at false.
        return eventsLoadFinished;
    }

    /** True once the player's session balance has been loaded; the main screen waits for it. */
    public MutableLiveData<Boolean> getBalance() {
        return balance;
    }

    public static UiStateManager getInstance() {
        return instance;
    }

    public MutableLiveData getRefresh() {
        return refresh;
    }

    /** The super tip matches (SuperTipMatch); empty until a super tip list is loaded. */
    public MutableLiveData getSuperTipMatchesLiveData() {
        if (null == this.superTipMatches) {
            this.superTipMatches = new MutableLiveData<>();
        }

        return this.superTipMatches;
    }

    public MutableLiveData getConfirm() {
        if (null == this.confirm) {
            this.confirm = new MutableLiveData<>();
        }

        return this.confirm;
    }
}
