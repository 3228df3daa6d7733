/*
 * Holds one static LiveData for stakes. publishStake posts from any thread, and several posts
 * before the main thread runs deliver only the last one.
 */
package com.selvetia.app.managers;

import androidx.lifecycle.MutableLiveData;

import com.selvetia.app.model.websocket.data.response.Stake;

/**
 * Posts updated stakes to a LiveData.
 */
public abstract class StakeUpdateBus {
    private static final MutableLiveData<Stake> stakeLiveData = new MutableLiveData<>();

    public static void publishStake(Stake stake) {
        stakeLiveData.postValue(stake);
    }

}
