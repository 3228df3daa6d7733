/*
 * Three hooks through which a fragment receives its view model and is given bet-count and
 * match-state listeners.
 */
package app.jalvedor.ui;

import app.pelladex.OnBetCountChangedListener;
import app.websocket.callback.MatchStateListener;

import com.selvetia.app.application.jalvedor.JalveDorViewModel;

public interface JalveDorCallbacks {

    void bindViewModel(JalveDorViewModel viewModel);

    void onStateChanged(OnBetCountChangedListener listener);

    void onSystemChanged(MatchStateListener listener);
}
