package com.selvetia.data.constants;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Shared constants.
 */
public final class Constants {
    /** Tag of a full-screen fragment that is added with an animation. */
    public static final String ANIMATION_FRAGMENT_INSTANCE = "animation_fragment_instance";

    /** Sport ids of the e-sports (e-football is the one the code names). */
    private static final int[] E_SPORT_IDS = {8392736};

    /** The same e-sports by their sport GIds, as the socket's sport trees are keyed. */
    public static final String[] eSportGids = {"8392736"};

    /** View type of an outright stake: 1 for the stakes shown first, 2 for those past the group limit. */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({1, 2})
    public @interface OutrightViewType {
    }

    public static int[] getESportIds() {
        return E_SPORT_IDS.clone();
    }

    private Constants() {
    }
}
