package app.jalvedor.ui;

import android.os.Bundle;

import com.selvetia.app.application.jalvedor.JalveDorViewModel;

/**
 * Bet slip page for multi (express) bets, the second tab of JalveDorFragment. It shows the
 * express message that the view model posts for bet type 1.
 */
public final class TalsaVoSlipFragment extends JalveDorFragment2 {

    public static TalsaVoSlipFragment newInstance() {
        return new TalsaVoSlipFragment();
    }

    private void showMessage(String text) {
        updatePossibleWinning(text, 1);
    }

    @Override
    public void bindViewModel(JalveDorViewModel viewModel) {
        super.bindViewModel(viewModel);
        viewModel.getExpressErrorMessage().observe(this, this::showMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        betType = 1;
    }
}
