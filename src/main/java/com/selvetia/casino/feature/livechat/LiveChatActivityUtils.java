/*
 * Assigns a LiveData directly to the activity's userTokenLiveData field.
 */
package com.selvetia.casino.feature.livechat;

import androidx.lifecycle.LiveData;

public abstract class LiveChatActivityUtils {
    public static void setViewModelFactory(LiveChatActivity instance, LiveData factory) {
        instance.userTokenLiveData = factory;
    }
}
