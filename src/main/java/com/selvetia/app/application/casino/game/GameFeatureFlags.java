/*
 * Reports the game feature as enabled: isGameEnabled always returns true.
 */
package com.selvetia.app.application.casino.game;

public abstract class GameFeatureFlags {

    public static boolean isGameEnabled() {
        return true;
    }

}
