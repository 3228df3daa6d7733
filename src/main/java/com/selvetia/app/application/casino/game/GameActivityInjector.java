/*
 * The component is cast to this type so that a GameActivity can be injected.
 */
package com.selvetia.app.application.casino.game;

public interface GameActivityInjector {

    void inject(GameActivity activity);
}
