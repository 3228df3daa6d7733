/*
 * Declares the injection entry point for the live championships fragment's dependencies.
 */
package app.live;

import com.selvetia.app.application.live.championship.LiveChampionshipsFragment;

public interface LiveChampionshipsInjector {
    void injectFragment(LiveChampionshipsFragment liveChampionshipsFragment);
}
