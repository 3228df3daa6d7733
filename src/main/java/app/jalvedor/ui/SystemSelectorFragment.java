/*
 * Fragment for system bets that lets the user pick a system variant from a spinner. bindViewModel
 * subscribes to the view model's variant list. Each non-empty list builds or refreshes the
 * spinner, keeps or chooses selectedSystem, and posts that choice back to the view model. A
 * spinner pick stores the variant's event index in JalveDorState and JalveDorManager and then asks
 * for the variants again, so selection and loading feed each other. Tapping the summary card packs
 * stake factors into the session holder and opens the system calculator. onDestroyView drops the
 * adapter and detaches the forever observer.
 */
package app.jalvedor.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;

import app.bet.variants.SystemCalculatorBetData;
import app.pelladex.JalveDorDirections;
import app.jalvedor.model.JalveDorSelection;
import app.databinding.JalveDorChildFragmentBinding;
import app.databinding.SpinnerCardBinding;
import app.theme.ThemeWrapper;
import app.util4.NavControllerExtKt;

import com.selvetia.app.application.jalvedor.JalveDorViewModel;
import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.jalvedor.managers.JalveDorState;
import com.selvetia.app.application.jalvedor.systemcalculator.SystemCalculatorFragment;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.FragmentNavigator;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import session.AppSessionHolder;

public final class SystemSelectorFragment extends HiltSystemFragment {

    /**
     * Kept in a field because observeForever is not tied to the lifecycle; onDestroyView must
     * remove this same instance.
     */
    private final Observer<List<JalveDorSelection>> systemsObserver = this::onSystemsLoaded;

    /**
     * The most recent non-empty variant list; the adapter and the spinner listener both index into
     * it.
     */
    private List<JalveDorSelection> systems;

    private SystemSpinnerAdapter spinnerAdapter;

    private JalveDorSelection selectedSystem;

    public static SystemSelectorFragment newInstance() {
        return new SystemSelectorFragment();
    }

    private void onSystemsLoaded(List<JalveDorSelection> selections) {
        // A null or empty list is ignored, so the spinner keeps showing the previous entries.
        if ((selections == null) || selections.isEmpty()) {
            return;
        }

        systems = selections;

        if (spinnerAdapter == null) {
            // setupSpinner returns early when there is no context or view and leaves the adapter
            // null, so the next list tries again.
            setupSpinner();
        } else {
            spinnerAdapter.updateItems(selections);
        }

        // The choice is kept across reloads. It is cleared only in onItemClick, and then
        // defaults to the spinner's bound index.
        if (selectedSystem == null) {
            selectedSystem = systems.get(currentSystemIndex());
        }

        if (jalveDorViewModel != null) {
            jalveDorViewModel.postBetTypeStatus(selectedSystem);
            // Type 2 is the bet type this fragment assigns in onCreate.
            jalveDorViewModel.postMessage(JalveDorState.getInstance().getInputStakeWithType(2), selectedSystem);
        }
    }

    private void selectSystem(int index, List<JalveDorSelection> systems) {
        if ((spinnerAdapter == null) || systems.isEmpty()) {
            return;
        }

        // Fall back to the bound index, then to the last item, when out of range
        if (index >= systems.size()) {
            // Example with three systems: index 5 and spinner index 1 give 1; index 5 and spinner
            // index 4 give 2.
            index = currentSystemIndex();
            if (index >= systems.size()) {
                index = systems.size() - 1;
            }
        }

        if (jalveDorViewModel != null) {
            // Produces a label such as "3 / 5" from event and outcome index; the English locale
            // keeps the digits ASCII.
            String systemName = String.format(Locale.ENGLISH, "%d / %d",
                    systems.get(index).getEventIndex(),
                    systems.get(index).getOutcomeIndex());
            jalveDorViewModel.onVariantClick(systemName);
        }

        selectedSystem = systems.get(index);

        // The event index is stored here, not the spinner position; indexOfSelectedSystem maps it
        // back to a position.
        jalveDorState.setSelectedSystemIndex(selectedSystem.getEventIndex());
        JalveDorManager.getInstance().setPosition(selectedSystem.getEventIndex());

        // The value is ignored; the reload it triggers comes back through onSystemsLoaded, which
        // keeps selectedSystem because it is now set.
        refreshStakeState(getStakeValue());
    }

    private int currentSystemIndex() {
        // After the view is destroyed the binding can be null, and the index then falls back to 0.
        if ((binding != null) && (((JalveDorChildFragmentBinding) binding).totalSection != null)) {
            return ((JalveDorChildFragmentBinding) binding).totalSection.getSelectedIndex();
        }

        return 0;
    }

    /**
     * Returns the first position whose event index matches the stored one, or 0 when none matches;
     * for event indexes 2, 3 and 4 and a stored 3 the result is 1.
     */
    private int indexOfSelectedSystem(List<JalveDorSelection> selections) {
        for (int i = 0; i < selections.size(); i++) {
            if (selections.get(i).getEventIndex() == jalveDorState.getSelectedSystemIndex()) {
                return i;
            }
        }

        return 0;
    }

    private void setupSpinner() {
        Context context = getContext();
        if ((context == null) || systems.isEmpty() || (getView() == null)) {
            return;
        }

        SpinnerCardBinding totalSpinner = ((JalveDorChildFragmentBinding) binding).totalSection;
        // Seeds the state with the manager's remembered event index, so that
        // restoreSpinnerSelection can find the earlier choice.
        jalveDorState.setSelectedSystemIndex(JalveDorManager.getInstance().getPosition());
        spinnerAdapter = new SystemSpinnerAdapter(
                context,
                R.layout.spinner_item_system,
                systems);

        totalSpinner.spinner.setAdapter(spinnerAdapter);
        // Posted, so it runs after the listener below is installed; the restored position
        // therefore also passes through selectSystem.
        totalSpinner.spinner.post(() -> restoreSpinnerSelection(totalSpinner.spinner));
        totalSpinner.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectSystem(position, systems);
                // Only changes which row the adapter draws in the selected colour.
                spinnerAdapter.setSelectedPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    private void restoreSpinnerSelection(Spinner spinner) {
        spinner.setSelection(indexOfSelectedSystem(systems));
    }

    /**
     * The calculator data is stored in the session holder before navigation: the factors of the
     * manager's stakes, the current stake value and the manager's position.
     */
    private void onCalculateClicked(View view) {
        if (jalveDorViewModel != null) {
            jalveDorViewModel.onSystemCalculatorClick();
        }
        List<Double> factors = new ArrayList<>();
        for (Stake stake : JalveDorManager.getInstance().getStakeList()) {
            factors.add((double) stake.getFactor());
        }
        AppSessionHolder.getInstance().setSystemCalculatorBetData(new SystemCalculatorBetData(factors, getStakeValue(), JalveDorManager.getInstance().getPosition()));

        NavController navController = NavControllerExtKt.findNavController(requireView());
        if (navController != null) {
            navController.navigate(JalveDorDirections.actionJalveDorToSystemCalculator());
        } else {
            // Used when the view has no NavController; the fragment is added to fragment_container
            // with an animation instead.
            FragmentNavigator.addFragmentWithAnimation(SystemCalculatorFragment.Companion.newInstance(),
                    requireActivity().getSupportFragmentManager(), R.id.fragment_container, true, 2);
        }
    }

    private void showStakeCount(Integer count) {
        // A null count leaves the previous amount text in place.
        if (count != null) {
            ((JalveDorChildFragmentBinding) binding).setAmountText(String.format(Locale.ENGLISH, "%d", count));
        }
    }

    private void showMessage(String text) {
        // Error text is shown in the possible-winning area for bet type 2.
        updatePossibleWinning(text, 2);
    }

    @Override
    protected void refreshStakeState(double value) {
        if (jalveDorViewModel != null) {
            // The reloaded list arrives in systemsObserver.
            jalveDorViewModel.loadSystemVariants();
        }
    }

    @Override
    protected void updateTotalOdds(double totalOdds) {
    }

    @Override
    protected void bindJalveDorViews(JalveDorChildFragmentBinding binding) {
        super.bindJalveDorViews(binding);
        updateLayoutVisibility(false);
        binding.stakeList.setSubtitle(TranslationsPrefService.getSportTranslations().getAndJalvedorNumberOfVariants());
        binding.setExpanded(true);
        // Tapping the summary card opens the system calculator.
        binding.summaryCard.setOnClickListener(this::onCalculateClicked);
    }

    @Override
    public void bindViewModel(JalveDorViewModel viewModel) {
        super.bindViewModel(viewModel);
        // Forever observer for the variant list; the other two observers are bound to this
        // fragment's lifecycle and detach on their own.
        viewModel.getSystemVariants().observeForever(systemsObserver);
        viewModel.getZalraVel().observe(this, this::showStakeCount);
        viewModel.getSystemErrorMessage().observe(this, this::showMessage);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set after super.onCreate, so this fragment works with bet type 2.
        betType = 2;
    }

    @Override
    public void onDestroyView() {
        // Clearing the adapter makes the first list after the view is recreated build a new
        // spinner on the new binding.
        spinnerAdapter = null;
        if (jalveDorViewModel != null) {
            jalveDorViewModel.getSystemVariants().removeObserver(systemsObserver);
        }
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The place button state is refreshed only when the page becomes visible.
        if (isVisibleToUser) {
            updatePlaceButtonState();
        }
    }

    @Override
    public void onItemClick(View itemView, int position) {
        super.onItemClick(itemView, position);
        // Clearing the choice and reloading makes onSystemsLoaded pick again from the spinner's
        // bound index.
        selectedSystem = null;
        refreshStakeState(getStakeValue());
    }

    private static final class SystemSpinnerAdapter extends ArrayAdapter<JalveDorSelection> {

        /**
         * Starts as the same list the base ArrayAdapter holds as its backing list.
         */
        private List<JalveDorSelection> items;

        /**
         * Integer.MIN_VALUE means no row is highlighted yet.
         */
        private int selectedPosition = Integer.MIN_VALUE;

        SystemSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<JalveDorSelection> objects) {
            super(context, resource, objects);
            this.items = objects;
        }

        /**
         * Clears and refills the adapter's original list, which ArrayAdapter also reads, and then
         * points items at newItems, which getCount and createView read.
         */
        void updateItems(List<JalveDorSelection> newItems) {
            items.clear();
            items.addAll(newItems);
            items = newItems;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The closed spinner and its dropdown share createView, so both show the same row text
            // and colours.
            return createView(position, convertView, parent);
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            return createView(position, convertView, parent);
        }

        public void setSelectedPosition(int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        private View createView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Rows are inflated from spinner_item_dark, and that layout's root must be a
                // TextView for the cast below.
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.spinner_item_dark, parent, false);
            }

            TextView textView = (TextView) convertView;

            // For event 3, outcome 5 and stake bet 10 the row reads "3 / 5 | 10".
            textView.setText(String.format(
                    Locale.ENGLISH,
                    "%d / %d | %d",
                    items.get(position).getEventIndex(),
                    items.get(position).getOutcomeIndex(),
                    items.get(position).getStakeBet()
            ));

            if ((selectedPosition != Integer.MIN_VALUE) && (selectedPosition == position)) {
                textView.setTextColor(ThemeWrapper.getSportColors().selectedTextColor());
            } else {
                textView.setTextColor(ThemeWrapper.getSportColors().defaultTextColor());
            }

            // Right padding is set to zero and the other three sides are kept.
            convertView.setPadding(
                    convertView.getPaddingLeft(),
                    convertView.getPaddingTop(),
                    0,
                    convertView.getPaddingBottom()
            );

            return convertView;
        }
    }
}
