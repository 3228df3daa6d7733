/*
 * View model that keeps one match current from a websocket stream. setMatch stores the match and
 * subscribes to stream 1013 under this instance's hash code. Matching updates are merged into the
 * stored object in place. onDestroy removes that callback by the same key and drops the owner's
 * observers on the match live data.
 */
package com.selvetia.app.application.details.sections.liveinfo;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.websocket.ApiResponse;
import app.websocket.ResponseCallback;
import app.websocket.WebSocketClient;

import com.selvetia.app.base.viewmodel.BaseViewModel;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.ResponseModel;
import com.selvetia.app.utils.AppLogger;
import com.fasterxml.jackson.core.type.TypeReference;

public final class PipViewModel extends BaseViewModel {
    /**
     * Created lazily on the first getMatchLiveData call.
     */
    private MutableLiveData<Match> matchLiveData;
    private Match match;

    private void subscribeMatchUpdates() {
        WebSocketClient.getInstance().addStreamCallback(1013,
                hashCode(),
                new TypeReference<ResponseModel<Match>>() {
                },
                new ResponseCallback() {
                    @Override
                    public void onResponse(ApiResponse response) {
                        if (response.hasBody()) {
                            Match data = (Match) ((ResponseModel) response.getBody()).getData();
                            // Only an update whose id equals the stored match's id is merged; a
                            // null stored match or payload skips it.
                            if (match != null && data != null && match.getId() == data.getId()) {
                                match.update(data);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable) {
                        // A stream failure sets failure to false and logs the message.
                        setFailure(false);
                        AppLogger.error(throwable.getMessage());
                    }
                });
    }

    @Override
    public void onDestroy(LifecycleOwner owner) {
        super.onDestroy(owner);
        WebSocketClient.getInstance()
                .removeStreamCallback(1013, hashCode());
        getMatchLiveData().removeObservers(owner);
    }

    public void setMatch(Match match) {
        this.match = match;
        subscribeMatchUpdates();
    }

    public MutableLiveData<Match> getMatchLiveData() {
        if (matchLiveData == null) {
            matchLiveData = new MutableLiveData<>();
        }
        return matchLiveData;
    }
}
