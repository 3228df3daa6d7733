package com.selvetia.app.application.details.sections.liveinfo;

/**
 * Callback that receives the LiveInfoFragment once it is bound.
 */
public interface LiveInfoListener {
    void onLiveInfoBound(LiveInfoFragment viewPagerFragment);
}
