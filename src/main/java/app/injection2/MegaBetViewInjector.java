package app.injection2;

import com.selvetia.app.application.megabet.MegaBetView;

/**
 * Injector interface for MegaBetView.
 */
public interface MegaBetViewInjector {
    /**
     * Takes an already constructed view; this call does not create it.
     */
    void injectView(MegaBetView view);
}
