package app.jalvedor.ui;

import android.os.Bundle;

import com.selvetia.app.application.jalvedor.JalveDorViewModel;

/**
 * Bet slip page for single bets, the first tab of JalveDorFragment. It shows the single-bet
 * message that the view model posts for bet type 0.
 */
public final class SingleJalveDorFragment extends JalveDorFragment2 {

    public static SingleJalveDorFragment newInstance() {
        return new SingleJalveDorFragment();
    }

    private void showMessage(String text) {
        updatePossibleWinning(text, 0);
    }

    @Override
    public void bindViewModel(JalveDorViewModel viewModel) {
        super.bindViewModel(viewModel);
        viewModel.getStakeErrorMessage().observe(this, this::showMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        betType = 0;
    }
}
