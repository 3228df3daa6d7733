/*
 * Called by LiveInfoCustomView when its pip_iv overlay image is tapped.
 */
package com.selvetia.app.application.details.sections.liveinfo;

public interface OnLiveInfoCloseListener {

    void onClose();

}
