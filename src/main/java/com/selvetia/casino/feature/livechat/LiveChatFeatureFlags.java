package com.selvetia.casino.feature.livechat;

public abstract class LiveChatFeatureFlags {

    /**
     * Returns whether live chat is enabled.
     */
    public static boolean isLiveChatEnabled() {
        // This is a constant, so no input or app state changes the result.
        return true;
    }

}
