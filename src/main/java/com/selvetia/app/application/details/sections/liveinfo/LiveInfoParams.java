/*
 * Mutable holder for what LiveInfoPipActivity needs: page url, match, tab position and sizes.
 * Width over height gives the picture-in-picture aspect ratio, and fallbackHeight replaces height
 * when that ratio is outside the accepted range. name can be set but has no getter.
 */
package com.selvetia.app.application.details.sections.liveinfo;

import com.selvetia.app.model.websocket.data.response.Match;

public final class LiveInfoParams {
    private String url;
    /**
     * Becomes the activity's tab index and is written into PipManager's primary entry while PiP is
     * active.
     */
    private int tabPosition;
    private int width;
    private int height;
    private int fallbackHeight;
    private Match match;
    private String name;

    public int getFallbackHeight() {
        return this.fallbackHeight;
    }

    public int getHeight() {
        return this.height;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWidth() {
        return this.width;
    }

    public int getTabPosition() {
        return this.tabPosition;
    }

    public Match getMatch() {
        return this.match;
    }

    public void setFallbackHeight(int fallbackHeight) {
        this.fallbackHeight = fallbackHeight;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    public void setMatch(Match match) {
        this.match = match;
    }

    public void setName(String name) {
        this.name = name;
    }
}
