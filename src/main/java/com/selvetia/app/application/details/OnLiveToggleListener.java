/*
 * Callback that fires when the live view is toggled on or off.
 */
package com.selvetia.app.application.details;

public interface OnLiveToggleListener {
    void onLiveToggled(boolean isLive);
}
