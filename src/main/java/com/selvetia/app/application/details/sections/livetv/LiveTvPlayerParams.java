/*
 * Carries the settings for one live-TV player session: launch mode, width, tab indexes, background
 * colour resource and stream holder. Every field starts at zero or null and is filled through
 * setters. The launch-mode and stream getters are package-private, so only classes in this package
 * can read them.
 */
package com.selvetia.app.application.details.sections.livetv;

import app.livetv.pip.StreamUrlHolder;

public final class LiveTvPlayerParams {

    private int streamLaunchMode;
    private int width;
    private int tabIndex;
    private int backgroundColorRes;
    private int liveInfoTab;
    private StreamUrlHolder stream;

    int getStreamLaunchMode() {
        return streamLaunchMode;
    }

    public int getHeight() {
        // Height is derived for a 16:9 frame using integer division. For example, width 320 gives
        // 320*9/16 = 180, and width 100 gives 56 rather than 56.25.
        return width * 9 / 16;
    }

    public int getWidth() {
        return width;
    }

    public int getTabIndex() {
        return tabIndex;
    }

    StreamUrlHolder getStream() {
        return stream;
    }

    public int getLiveInfoTab() {
        return liveInfoTab;
    }

    public int getBackgroundColorRes() {
        return backgroundColorRes;
    }

    public void setStreamLaunchMode(int streamLaunchMode) {
        this.streamLaunchMode = streamLaunchMode;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public void setStream(StreamUrlHolder stream) {
        this.stream = stream;
    }

    public void setLiveInfoTab(int liveInfoTab) {
        this.liveInfoTab = liveInfoTab;
    }

    public void setBackgroundColorRes(int backgroundColorRes) {
        this.backgroundColorRes = backgroundColorRes;
    }
}
