/*
 * Gives the component's entry point, which Hilt_LiveChatActivity.inject calls to fill in a
 * LiveChatActivity.
 */
package com.selvetia.casino.feature.livechat;

public interface LiveChatInjector {
   void injectActivity(LiveChatActivity activity);
}
