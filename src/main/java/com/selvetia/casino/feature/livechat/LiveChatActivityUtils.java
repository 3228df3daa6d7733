package com.selvetia.casino.feature.livechat;

import androidx.lifecycle.j0_2;

public abstract class LiveChatActivityUtils {
    /**
     * Overwrites userTokenLiveData directly with no check, so a null factory is stored as given.
     */
    public static void setViewModelFactory(LiveChatActivity instance, j0_2 factory) {
        instance.userTokenLiveData = factory;
    }
}
