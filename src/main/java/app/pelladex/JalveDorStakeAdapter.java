/*
 * Shows the bet-slip stakes in a RecyclerView and uses one of three row layouts for each item,
 * chosen from the stake's sub-stake list and the adapter's viewMode. The adapter passes itself to
 * every row as the swipe-menu listener, so it can keep at most one row's swipe menu open at a
 * time. Each row reads the match and the current stake count from the JalveDorManager singleton
 * when it binds. Rows with an amount field write typed amounts back to that manager and report
 * focused edits through StakeUpdateCallback. Removal, info and item clicks go out through the
 * listener interfaces given to the constructor.
 */
package app.pelladex;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.PellaDexMatchBinding;
import app.databinding.JalveDorMatchBinding;
import app.databinding.JalvedorMatchSingleBinding;
import app.databinding.TabListBinding;

import com.selvetia.app.application.jalvedor.managers.JalveDorCalculator;
import com.selvetia.app.application.jalvedor.managers.JalveDorManager;
import com.selvetia.app.application.onboarding.OnboardingManager;
import com.selvetia.app.application.webview.WebViewActivity;
import com.selvetia.app.base.view.widgets.SwipeLayout;
import com.selvetia.app.managers.AppPreferences;
import com.selvetia.app.managers.SocketDataManager;
import com.selvetia.app.model.websocket.data.response.BaseData;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.AlertDialogs;
import com.selvetia.app.utils.SportIcons;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.melbetgh.R;

import app.betting.stake.StakeUtils2Kt;
import app.binding.views.BindableViewHolder;
import app.binding.views.ReplaceableListAdapter;
import app.format.DecimalDigitsInputFilter;
import app.format.NumberFormatUtils;
import app.theme.ThemeWrapper;
import app.util4.NumberFormatKt;
import app.util4.StringUtilsKt;
import app.websocket.callback.StakeUpdateCallback;
import tax.TaxCalculator;
import androidx.core.content.ContextCompat;

import java.util.List;

import listener.ItemClickListener;

/**
 * Holds the stakes as the adapter's items and tracks which row's swipe menu is open; the view
 * holders below do all per-row work.
 */
public final class JalveDorStakeAdapter extends ReplaceableListAdapter implements SwipeLayout.OnMenuStateListener {
    private final ItemClickListener itemClickListener;
    private final StakeUpdateCallback jalveDorCallback;
    private final OnboardingManager onboardingManager;
    private final OnStakeChangedListener jalveDorListener;
    private final OnSelectionChangedListener stakeActionListener;
    private final OnIndexChangedListener removeStakeListener;
    /**
     * Decides the layout for plain stakes, which have an empty sub-stake list: 0 selects the
     * single layout with an amount field, and any other value selects the multi layout. It is also
     * passed to PellaDexViewHolder, where 0 allows the expanded state.
     */
    private final int viewMode;
    /**
     * Copied into each view holder when the holder is created, so holders that already exist keep
     * the value they were built with.
     */
    int decimalLimit;
    /**
     * The swipe layout whose menu was last opened, or null when none is recorded; changed only by
     * onSwipeMenuStateChanged and reset.
     */
    private SwipeLayout openedSwipeLayout;

    public JalveDorStakeAdapter(List<Stake> stakeList, int viewMode, ItemClickListener itemClickListener, StakeUpdateCallback jalveDorCallback, OnboardingManager onboardingManager, OnStakeChangedListener jalveDorListener, OnSelectionChangedListener stakeActionListener, OnIndexChangedListener removeStakeListener, int decimalLimit) {
        super(stakeList);
        this.onboardingManager = onboardingManager;
        this.viewMode = viewMode;
        this.itemClickListener = itemClickListener;
        this.jalveDorListener = jalveDorListener;
        this.jalveDorCallback = jalveDorCallback;
        this.stakeActionListener = stakeActionListener;
        this.removeStakeListener = removeStakeListener;
        this.decimalLimit = decimalLimit;
    }

    @Override
    public void onSwipeMenuStateChanged(SwipeLayout layout) {
        if (openedSwipeLayout != null) {
            openedSwipeLayout.close();
            if (openedSwipeLayout.equals(layout)) {
                openedSwipeLayout = null;
                return;
            }
        }
        openedSwipeLayout = layout;
    }

    @Override
    public BindableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == BetType2.SINGLE.getCode()) {
            JalvedorMatchSingleBinding singleBinding = JalvedorMatchSingleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SingleStakeViewHolder(singleBinding, itemClickListener, this, jalveDorCallback, onboardingManager, jalveDorListener, decimalLimit);
        }
        if (viewType == BetType2.BET_BUILDER.getCode()) {
            PellaDexMatchBinding pellaDexBinding = PellaDexMatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PellaDexViewHolder(pellaDexBinding, viewMode, itemClickListener, this, jalveDorCallback, onboardingManager, jalveDorListener, stakeActionListener, removeStakeListener, decimalLimit);

        }
        JalveDorMatchBinding jalveDorBinding = JalveDorMatchBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MultiStakeViewHolder(jalveDorBinding, itemClickListener, this, onboardingManager, jalveDorListener);
    }

    @Override
    public int getItemViewType(int position) {
        // A stake with a non-empty sub-stake list always gets the BET_BUILDER code, whatever
        // viewMode is. A stake with an empty list gets SINGLE when viewMode is 0 and MULTI
        // otherwise.
        return ((Stake) items.get(position)).getStakeList().isEmpty() ? (viewMode == 0 ? BetType2.SINGLE : BetType2.MULTI).getCode() : BetType2.BET_BUILDER.getCode();
    }

    public void updateStakes(List<Stake> stakes) {
        // Applies the new list through the diff callback. When one stake is left, row 0 is rebound
        // as well, because bind reads the total stake count from JalveDorManager and shows a
        // one-stake slip differently, for example fully expanded or pre-selected.
        super.updateItems(new StakeDiffCallback2(items, stakes));
        if (stakes.size() == 1) {
            notifyItemChanged(0);
        }
    }

    @Override
    public void reset() {
        openedSwipeLayout = null;
    }

    /**
     * Row for a stake that has sub-stakes: a nested list of the sub-stakes, an amount field, a
     * show-more toggle and a swipe-to-remove menu.
     */
    public static final class PellaDexViewHolder extends BindableViewHolder {
        private final PellaDexMatchBinding binding;
        private final OnboardingManager onboardingManager;
        private final StakeUpdateCallback jalveDorCallback;
        private final OnSelectionChangedListener stakeListener;
        private Stake stake;
        private Match match;
        /**
         * Adapter position whose amount field had focus, or -1. It lets bindStake restore or clear
         * focus when the row is rebound.
         */
        private int focusedPosition = -1;
        /**
         * Null until the swipe hint has run for this holder; once the hint is shown it becomes
         * false, so later binds close the swipe layout instead of asking again.
         */
        private Boolean animated = null;
        /**
         * Copy of the adapter's viewMode; bindStake shows the expanded state only when it is 0.
         */
        private int mode;
        private PellaDexStakeAdapter innerAdapter;

        PellaDexViewHolder(PellaDexMatchBinding binding, int stakeAdapterViewMode, ItemClickListener listener, SwipeLayout.OnMenuStateListener menuListener, StakeUpdateCallback jalveDorCallback, OnboardingManager onboardingManager, OnStakeChangedListener jalveDorListener, OnSelectionChangedListener stakeListener, OnIndexChangedListener removeStakeListener, int decimalLimit) {
            super(binding.getRoot());
            this.mode = stakeAdapterViewMode;
            this.binding = binding;
            this.onboardingManager = onboardingManager;
            this.jalveDorCallback = jalveDorCallback;
            this.stakeListener = stakeListener;

            binding.stakeView.setUseSecondaryColorAsOddColor(true);
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            binding.swipeLayout.addDragView(SwipeLayout.DragEdge.Right, binding.frameContainer);
            binding.swipeLayout.setOnMenuStateListener(menuListener);

            // The nested sub-stake list gets its adapter once, in the constructor; bindStake only
            // swaps that adapter's items.
            if (innerAdapter == null) {
                binding.betsRecycler.setLayoutManager(new LinearLayoutManager(binding.getRoot().getContext(), LinearLayoutManager.VERTICAL, false));
                innerAdapter = new PellaDexStakeAdapter();
                binding.betsRecycler.setAdapter(innerAdapter);
            }

            if (listener != null) {
                binding.frameContainer.setOnClickListener(view -> onItemClickBindingPosition(listener, view));
                binding.statusIcon.setOnClickListener(view -> onItemClickAdapterPosition(listener, view));
            }

            // With a currency rounding of zero or less, the field gets a signed decimal numeric
            // keyboard. Otherwise the digit count is limited by a DecimalDigitsInputFilter built
            // from decimalLimit, and the input type stays as the layout defines it.
            if (Config.getCurrencyRounding() <= 0) {
                binding.stakeSelector.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                binding.stakeSelector.inputField.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, decimalLimit)});
            }

            binding.labelText.setOnClickListener(view -> onGoldBetClick(binding, view));
            // Starts the possible-win text at "0" until an amount is typed.
            binding.setFilterText("0");

            setupExtras();

            binding.highlightText.setOnClickListener(view -> onRemoveClick(jalveDorListener, view));

            binding.stakeSelector.inputField.setOnEditorActionListener((amountView, actionId, event) -> {
                if (event != null) {
                    int keyCode = event.getKeyCode();
                }
                return false;
            });

            // Records which position owns focus, so a rebind can restore it.
            binding.stakeSelector.inputField.setOnFocusChangeListener((amountView, hasFocus) -> onAmountFocusChanged(amountView, hasFocus));

            binding.iconView2.setOnClickListener(view -> onRemoveStakeClick(removeStakeListener, view));

            binding.stakeSelector.inputField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence amountText, int start, int before, int count) {
                    if (amountText == null || TextUtils.isEmpty(amountText)) {
                        binding.setFilterText("0");
                        // Relies on bindStake having set stake before the user types; the empty
                        // branch returns early and skips the winnings calculation.
                        JalveDorManager.getInstance().setSingleStakeAmount(stake.getId(), 0.0);
                        binding.setEditable(false);
                        binding.setOdds(0.0);
                        return;
                    }
                    String textStr = amountText.toString();
                    // Drop a leading zero, e.g. "05" becomes "5"
                    if (textStr.length() == 2 && textStr.startsWith("0") && amountText.charAt(1) != '.') {
                        textStr = String.valueOf(amountText.charAt(1));
                        // setText calls this watcher again, nested, with the single digit before
                        // the outer call continues with that same value. For "05", the nested call
                        // and the rest of this call both handle "5".
                        binding.stakeSelector.inputField.setText(textStr);
                        binding.stakeSelector.inputField.setSelection(textStr.length());
                    }
                    double amount = Double.parseDouble(textStr);
                    // The possible win comes from JalveDorCalculator using the amount and the
                    // bound stake; the resulting string is both displayed and, in the single
                    // layout, checked as a number.
                    String amountString = JalveDorCalculator.formatPossibleWinning(amount, stake);
                    binding.setFilterText(amountString);
                    // Both the parsed amount and the exact typed text are passed, so the manager
                    // can keep the user's own formatting, such as a trailing "5.".
                    JalveDorManager.getInstance().updateSingleStakeAmount(stake.getId(), amount, textStr);
                    binding.setOdds(amount);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (binding.stakeSelector.inputField.hasFocus()) {
                        if (editable != null && editable.length() > 0) {
                            double amount = NumberFormatKt.parseDoubleLenient(editable.toString());
                            if (jalveDorCallback != null)
                                jalveDorCallback.onStakeUpdated(stake, amount);
                        }
                    }
                }
            });
        }

        /**
         * Acts only when a stake is bound and SocketDataManager still knows its real match. It
         * removes the stake from JalveDorManager before telling the listener the match id.
         */
        private void onRemoveStakeClick(OnIndexChangedListener removeStakeListener, View view) {
            if (stake != null && SocketDataManager.getInstance().getMatchById(stake.getRealMatchId()) != null) {
                JalveDorManager.getInstance().removeStake(stake);
                removeStakeListener.onIndexChanged(stake.getRealMatchId());
            }
        }

        private void setupExtras() {
        }

        // Shows the swipe-to-delete hint once for the first item
        private void deleteWithAnimation(SwipeLayout layout) {
            // Any exception from the onboarding call is printed and dropped, so binding goes on
            // without the hint.
            try {
                onboardingManager.showComponentOnceAsync(confirmed -> { onAnimationConfirm(layout, confirmed); return kotlin.Unit.INSTANCE; }, false, "anim_delete");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * When the onboarding manager reports the hint as shown, this opens the swipe menu after
         * 800 ms and closes it after 1600 ms, marks "anim_delete" as shown and sets animated to
         * false. If it was not shown, animated stays null, so a later bind at position 0 asks
         * again.
         */
        private Boolean onAnimationConfirm(SwipeLayout layout, Boolean shown) {
            if (shown) {
                layout.postDelayed(layout::open, 800);
                layout.postDelayed(() -> {
                    layout.close();
                }, 1600);
                onboardingManager.markComponentShown("anim_delete");
                animated = false;
            }
            return null;
        }

        /**
         * Limits the match-name view when the home name is longer than 20 characters and the away
         * name is not empty. The limit is 40% of the current width, plus half the length
         * difference when the home name is longer. Example: home 30 and away 10 characters give 40
         * + 10 = 50%, so a width of 400 becomes 200; home 22 and away 25 give 40%, or 160.
         */
        private void adjustCompetitorWidth() {
            if (match != null && match.getAwayCompetitorName() != null && match.getHomeCompetitorName() != null && !match.getAwayCompetitorName().isEmpty() && match.getHomeCompetitorName().length() > 20) {
                int lengthDifference = match.getHomeCompetitorName().length() - match.getAwayCompetitorName().length();
                int totalWidth = binding.highlightText.getWidth();
                int newWidth = lengthDifference > 0 ? (totalWidth * (40 + lengthDifference / 2)) / 100 : (totalWidth * 40) / 100;
                binding.highlightText.setMaxWidth(newWidth);
            }
        }

        /**
         * Flips the expanded flag on the stake model and reports this row's position. The row does
         * not redraw here; the new flag takes effect the next time bindStake runs.
         */
        private void toggleExpanded(Stake stake, View view) {
            stake.setExapanded(!stake.isExapanded());
            stakeListener.onSelectionChanged(getBindingAdapterPosition());
        }

        /**
         * Reports the binding-adapter position, while the status icon below reports
         * getAdapterPosition.
         */
        private void onItemClickBindingPosition(ItemClickListener listener, View view) {
            listener.onItemClick(view, getBindingAdapterPosition());
        }

        private void onItemClickAdapterPosition(ItemClickListener listener, View view) {
            listener.onItemClick(view, getAdapterPosition());
        }

        /**
         * Acts only when the label text contains the localized goldbet string. It shows a confirm
         * dialog whose button opens the terms URL, formatted with the current language ISO code,
         * in WebViewActivity.
         */
        private void onGoldBetClick(PellaDexMatchBinding binding, View view) {
            Context context = view.getContext();
            if (binding.labelText.getText().toString().contains(context.getString(R.string.goldbet))) {
                AlertDialogs.showConfirmDialogWithButton(context, this.binding.getRoot().getContext().getString(R.string.goldbet), TranslationsPrefService.getSportTranslations().getGoldBetDescription(), TranslationsPrefService.getSportTranslations().getGoldbetLearnMore(), (dialog, which) -> WebViewActivity.Companion.start(context, context.getString(R.string.terms_and_condition_url, AppPreferences.getLanguageIsoCode()), "", false));
            }
        }

        /**
         * Like onRemoveStakeClick, it requires a known match, but it only reports the match id and
         * leaves JalveDorManager unchanged.
         */
        private void onRemoveClick(OnStakeChangedListener jalveDorListener, View view) {
            if (stake != null && SocketDataManager.getInstance().getMatchById(stake.getRealMatchId()) != null) {
                jalveDorListener.onStakeChanged(stake.getRealMatchId());
            }
        }

        /**
         * Gaining focus while a stake is bound records this position. Losing focus clears the
         * record only if it still equals this holder's current position.
         */
        private void onAmountFocusChanged(View amountView, boolean hasFocus) {
            if (stake != null && hasFocus) {
                focusedPosition = getBindingAdapterPosition();
                return;
            }
            if (focusedPosition == getBindingAdapterPosition()) {
                focusedPosition = -1;
            }
        }

        @Override
        public void bind(Object item) {
            bindStake((Stake) item);
        }

        /**
         * Refreshes every part of the row from the stake and from JalveDorManager's current state,
         * including the match, the sub-stake window, focus, theme tint and the swipe hint.
         */
        public void bindStake(Stake stake) {
            this.stake = stake;
            binding.setStake(stake);
            // Expanded styling is used only in mode 0 and only when the slip holds more than one
            // stake.
            binding.setExpanded(mode == 0 && JalveDorManager.getInstance().getStakeList().size() > 1);
            binding.bottomText.setText(StringUtilsKt.fillPlaceholders(TranslationsPrefService.sportTranslations.getJalvedorPellaDex(), Integer.valueOf(stake.getStakeList().size())));
            binding.buttonsRow.setOnClickListener(view -> toggleExpanded(stake, view));
            // The show-more row appears only when there are more than three sub-stakes and more
            // than one stake in the slip; a lone stake always shows everything.
            if (stake.getStakeList().size() > 3 && JalveDorManager.getInstance().getStakeList().size() > 1) {
                binding.buttonsRow.setVisibility(View.VISIBLE);
            } else {
                binding.buttonsRow.setVisibility(View.GONE);
            }
            // The full sub-stake list is shown when the stake is expanded or is the only one, and
            // the arrow is rotated 180 degrees. Otherwise at most the first three are shown.
            // Example: five sub-stakes, collapsed, with two stakes in the slip, shows three with
            // "show more". A duration of 0 makes the rotation happen at once.
            if (stake.isExapanded() || JalveDorManager.getInstance().getStakeList().size() == 1) {
                innerAdapter.updateStakes(stake.getStakeList());
                binding.amountText.setText(TranslationsPrefService.sportTranslations.getShowLess());
                binding.bottomDivider.animate().rotation(180).setDuration(0).start();
            } else {
                if (stake.getStakeList().size() > 3) {
                    // subList gives a view of the stake's own list and does not copy it.
                    innerAdapter.updateStakes(stake.getStakeList().subList(0, 3));
                } else {
                    innerAdapter.updateStakes(stake.getStakeList());
                }
                binding.amountText.setText(TranslationsPrefService.sportTranslations.getShowMore());
                binding.bottomDivider.animate().rotation(0).setDuration(0).start();
            }
            // Uses the parent match id when it is set, non-zero, and the stake's own match id
            // otherwise; the same id is used to look up the sport icon.
            int matchId = stake.getParentMatchId() != 0 ? stake.getParentMatchId() : stake.getMatchId();
            match = JalveDorManager.getInstance().getMatch(matchId);
            binding.setMatch(match);
            setupExtras();
            if (this.stake != null) {
                // Restores focus to the amount field only if this position held it before the
                // rebind; otherwise clears any focus kept by a recycled view.
                if (focusedPosition == getBindingAdapterPosition()) {
                    binding.stakeSelector.inputField.requestFocus();
                } else {
                    binding.stakeSelector.inputField.clearFocus();
                }
            }
            // The background is set again and tinted with SRC_IN on each bind, so the shape keeps
            // the drawable's form and takes the theme colour.
            binding.stakeSelector.container.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),
                    R.drawable.jalvedor_single_stake_background));
            binding.stakeSelector.container.getBackground().setColorFilter(ThemeWrapper.getSportColors().getSurfaceTone12b(), PorterDuff.Mode.SRC_IN);
            BaseData sport = SocketDataManager.getInstance().getSportByItemId(matchId);
            if (sport != null) {
                binding.infoIcon.setImageResource(SportIcons.getSportIcon(sport.getId()));
            }
            binding.infoIcon.setImageTintList(ColorStateList.valueOf(ThemeWrapper.getSportColors().getTextColor()));
            // Adds strike-through to the flags already present, rather than replacing them.
            binding.topText.setPaintFlags(binding.topText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Only the row at position 0, while its hint has not yet run, tries the swipe hint;
            // every other bind just closes the swipe layout after the current pass.
            if (animated == null && getBindingAdapterPosition() == 0) {
                deleteWithAnimation(binding.swipeLayout);
            } else {
                binding.swipeLayout.post(binding.swipeLayout::close);
            }
            // Deferred with post because getWidth reads the width from the last layout, which is 0
            // for a view that has not been laid out yet.
            binding.highlightText.post(this::adjustCompetitorWidth);
            binding.executePendingBindings();
        }


        public Stake getStake() {
            return stake;
        }
    }

    /**
     * Row for a plain stake in single mode: an amount field, a possible-win line and a tax
     * breakdown panel that can be toggled when tax rules exist.
     */
    public static final class SingleStakeViewHolder extends BindableViewHolder {
        private final JalvedorMatchSingleBinding binding;
        private final OnboardingManager onboardingManager;
        private final StakeUpdateCallback jalveDorCallback;
        private Stake stake;
        private Match match;
        private int focusedPosition = -1;
        private Boolean animated = null;

        SingleStakeViewHolder(JalvedorMatchSingleBinding binding, ItemClickListener listener, SwipeLayout.OnMenuStateListener menuListener, StakeUpdateCallback jalveDorCallback, OnboardingManager onboardingManager, OnStakeChangedListener jalveDorListener, int decimalLimit) {
            super(binding.getRoot());
            this.binding = binding;
            this.onboardingManager = onboardingManager;
            this.jalveDorCallback = jalveDorCallback;

            binding.stakeView.setUseSecondaryColorAsOddColor(true);
            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            binding.swipeLayout.addDragView(SwipeLayout.DragEdge.Right, binding.frameContainer);
            binding.swipeLayout.setOnMenuStateListener(menuListener);

            if (listener != null) {
                binding.frameContainer.setOnClickListener(view -> onItemClickBindingPosition(listener, view));
                binding.lockIcon.setOnClickListener(view -> onItemClickAdapterPosition(listener, view));
            }
            // Same keyboard and filter choice as the bet-builder row, based on the currency
            // rounding from Config.
            if (Config.getCurrencyRounding() <= 0) {
                binding.includedShareLayout.inputField.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            } else {
                binding.includedShareLayout.inputField.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(10, decimalLimit)});
            }

            binding.oddsText.setOnClickListener(view -> onGoldBetClick(binding, view));
            // Starts the possible-win text at "0".
            binding.setStakeName("0");
            setupExtras();

            binding.highlightedText.setOnClickListener(view -> onRemoveClick(jalveDorListener, view));
            binding.includedShareLayout.inputField.setOnFocusChangeListener((amountView, hasFocus) -> onAmountFocusChanged(amountView, hasFocus));
            binding.includedShareLayout.inputField.addTextChangedListener(new TextWatcher() {

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence amountText, int start, int before, int count) {
                    if (amountText == null || TextUtils.isEmpty(amountText)) {
                        binding.setStakeName("0");
                        JalveDorManager.getInstance().setSingleStakeAmount(stake.getId(), 0.0);
                        binding.statusIcon.setSelected(false);
                        binding.stakeContainer.setOnClickListener(null);
                        binding.setExpanded(false);
                        binding.setFactor(0.0);
                        return;
                    }
                    String textStr = amountText.toString();

                    // Drop a leading zero, e.g. "05" becomes "5"
                    if (textStr.length() == 2 && textStr.startsWith("0") && amountText.charAt(1) != '.') {
                        textStr = String.valueOf(amountText.charAt(1));
                        binding.includedShareLayout.inputField.setText(textStr);
                        binding.includedShareLayout.inputField.setSelection(textStr.length());
                    }
                    double amount = Double.parseDouble(textStr);
                    String amountString = JalveDorCalculator.formatPossibleWinning(amount, stake);
                    binding.setStakeName(amountString);
                    JalveDorManager.getInstance().updateSingleStakeAmount(stake.getId(), amount, textStr);

                    // Runs after the amount is stored, using the formatted possible-win string
                    // computed just above.
                    applyCalculatedWin(amount, amountString);
                    binding.setFactor(amount);
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (binding.includedShareLayout.inputField.hasFocus()) {
                        if (editable != null && editable.length() > 0) {
                            double amount = NumberFormatKt.parseDoubleLenient(editable.toString());
                            if (jalveDorCallback != null) {
                                jalveDorCallback.onStakeUpdated(stake, amount);
                            }
                        }
                    }
                }
            });
        }

        private void setupExtras() {
        }

        // Shows the swipe-to-delete hint once for the first item
        private void deleteWithAnimation(SwipeLayout layout) {
            try {
                onboardingManager.showComponentOnceAsync(confirmed -> { onAnimationConfirm(layout, confirmed); return kotlin.Unit.INSTANCE; }, false, "anim_delete");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Stops unless the possible-win string matches the number pattern. Otherwise it gets the
         * tax breakdown for the stake and the win from TaxCalculator and shows it. When tax rules
         * exist, the container toggles the panel; when they don't, the panel is collapsed and
         * cannot be opened.
         */
        private void applyCalculatedWin(double stakeValue, String winningValue) {
            if (winningValue == null || !NumberFormatUtils.matchesNumberPattern(winningValue)) {
                return;
            }
            Context context = itemView.getContext();
            // The string is parsed again as a double, so it must be plain numeric text, which
            // matchesNumberPattern is checked for just above.
            double winValue = Double.parseDouble(winningValue);

            SparseArray taxBreakdown = TaxCalculator.getInstance().getTaxBreakdown(context, stakeValue, winValue);
            TabListBinding tabListBinding = binding.includedBadgeLayout;
            boolean hasTaxRules = TaxCalculator.getInstance().hasTaxRules();
            binding.setLive(hasTaxRules);
            if (hasTaxRules) {
                // Only sets the toggle here; the panel's current expanded state is left as it is.
                binding.stakeContainer.setOnClickListener(this::toggleSelection);
            } else {
                binding.statusIcon.setSelected(false);
                binding.stakeContainer.setOnClickListener(null);
                binding.setExpanded(false);
            }
            tabListBinding.setItems(taxBreakdown);

        }

        private Boolean onAnimationConfirm(SwipeLayout layout, Boolean shown) {
            if (shown) {
                layout.postDelayed(layout::open, 800);
                layout.postDelayed(() -> {
                    layout.close();
                }, 1600);
                onboardingManager.markComponentShown("anim_delete");
                animated = false;
            }
            return null;
        }

        /**
         * Same width formula as the bet-builder row, applied to highlightedText.
         */
        private void adjustCompetitorWidth() {
            if (match != null && match.getAwayCompetitorName() != null && match.getHomeCompetitorName() != null && !match.getAwayCompetitorName().isEmpty() && match.getHomeCompetitorName().length() > 20) {
                int lengthDifference = match.getHomeCompetitorName().length() - match.getAwayCompetitorName().length();
                int totalWidth = binding.highlightedText.getWidth();
                int newWidth = lengthDifference > 0 ? (totalWidth * (40 + lengthDifference / 2)) / 100 : (totalWidth * 40) / 100;
                binding.highlightedText.setMaxWidth(newWidth);
            }
        }

        /**
         * Takes the new state from the binding's expanded flag, so the icon selection and the
         * panel always move together.
         */
        private void toggleSelection(View view) {
            boolean selected = !binding.isExpanded();

            binding.statusIcon.setSelected(selected);
            binding.setExpanded(selected);
        }

        private void onItemClickBindingPosition(ItemClickListener listener, View view) {
            listener.onItemClick(view, getBindingAdapterPosition());
        }

        private void onItemClickAdapterPosition(ItemClickListener listener, View view) {
            listener.onItemClick(view, getAdapterPosition());
        }

        private void onGoldBetClick(JalvedorMatchSingleBinding binding, View view) {
            Context context = view.getContext();
            if (binding.oddsText.getText().toString().contains(context.getString(R.string.goldbet))) {
                AlertDialogs.showConfirmDialogWithButton(context,
                        this.binding.getRoot().getContext().getString(R.string.goldbet),
                        TranslationsPrefService.getSportTranslations().getGoldBetDescription(),
                        TranslationsPrefService.getSportTranslations().getGoldbetLearnMore(),
                        (dialog, which) -> WebViewActivity.Companion.start(context, context.getString(R.string.terms_and_condition_url, AppPreferences.getLanguageIsoCode()), "", false));
            }
        }

        private void onRemoveClick(OnStakeChangedListener jalveDorListener, View view) {
            if (stake != null && SocketDataManager.getInstance().getMatchById(stake.getRealMatchId()) != null) {
                jalveDorListener.onStakeChanged(stake.getRealMatchId());
            }
        }

        private void onAmountFocusChanged(View amountView, boolean hasFocus) {
            if (stake != null && hasFocus) {
                focusedPosition = getBindingAdapterPosition();
                return;
            }
            if (focusedPosition == getBindingAdapterPosition()) {
                focusedPosition = -1;
            }
        }

        @Override
        public void bind(Object item) {
            bindStake((Stake) item);
        }

        /**
         * Same binding steps as the bet-builder row, without the sub-stake list. The row is marked
         * selected only when the slip holds exactly one stake.
         */
        public void bindStake(Stake stake) {
            this.stake = stake;
            binding.setStake(stake);
            int matchId = stake.getParentMatchId() != 0 ? stake.getParentMatchId() : stake.getMatchId();
            match = JalveDorManager.getInstance().getMatch(matchId);
            binding.setMatch(match);
            setupExtras();
            binding.setSelected(JalveDorManager.getInstance().getStakeList().size() == 1);
            if (this.stake != null) {
                if (focusedPosition == getBindingAdapterPosition()) {
                    binding.includedShareLayout.inputField.requestFocus();
                } else {
                    binding.includedShareLayout.inputField.clearFocus();
                }
            }
            binding.includedShareLayout.container.setBackground(ContextCompat.getDrawable(binding.getRoot().getContext(),
                    R.drawable.jalvedor_single_stake_background));
            binding.includedShareLayout.container.getBackground().setColorFilter(ThemeWrapper.getSportColors().getSurfaceTone12b(), PorterDuff.Mode.SRC_IN);
            BaseData sport = SocketDataManager.getInstance().getSportByItemId(matchId);
            if (sport != null) {
                binding.closeIcon.setImageResource(SportIcons.getSportIcon(sport.getId()));
            }
            binding.closeIcon.setImageTintList(ColorStateList.valueOf(ThemeWrapper.getSportColors().getTextColor()));
            binding.timeText.setPaintFlags(binding.timeText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The swipe hint follows the same position-0 rule as the bet-builder row.
            if (animated == null && getBindingAdapterPosition() == 0) {
                deleteWithAnimation(binding.swipeLayout);
            } else {
                binding.swipeLayout.post(binding.swipeLayout::close);
            }

            binding.highlightedText.post(this::adjustCompetitorWidth);
            binding.executePendingBindings();
        }


        public Stake getStake() {
            return stake;
        }
    }

    /**
     * Row for a plain stake when viewMode is not 0: match and odds display with a swipe menu and
     * info icon, and no amount field.
     */
    public static final class MultiStakeViewHolder extends BindableViewHolder {
        private final JalveDorMatchBinding binding;
        private final OnboardingManager onboarding;
        private Stake stake;
        private Match match;
        private Boolean animated = null;

        MultiStakeViewHolder(JalveDorMatchBinding binding, ItemClickListener listener, SwipeLayout.OnMenuStateListener menuListener, OnboardingManager onboarding, OnStakeChangedListener jalveDorListener) {
            super(binding.getRoot());
            this.onboarding = onboarding;
            this.binding = binding;

            binding.stakeText.setUseSecondaryColorAsOddColor(true);

            binding.swipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            binding.swipeLayout.addDragView(SwipeLayout.DragEdge.Right, binding.frame);
            binding.swipeLayout.setOnMenuStateListener(menuListener);

            binding.highlightText.setOnClickListener(view -> onRemoveClick(jalveDorListener, view));


            // Both the frame and the info icon report getAdapterPosition to the same listener, so
            // the listener tells them apart by the clicked view.
            if (listener != null) {
                binding.frame.setOnClickListener(view -> onItemClickAdapterPosition(listener, view));

                binding.imageView.setOnClickListener(view -> onInfoClick(listener, view));
            }
        }


        // Shows the swipe-to-delete hint once for the first item
        private void deleteWithAnimation(SwipeLayout layout) {
            try {
                onboarding.showComponentOnceAsync(confirmed -> { onAnimationConfirm(layout, confirmed); return kotlin.Unit.INSTANCE; }, false, "anim_delete");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        private Boolean onAnimationConfirm(SwipeLayout layout, Boolean shown) {
            if (shown) {
                layout.postDelayed(layout::open, 800);
                layout.postDelayed(() -> {
                    layout.close();
                }, 1600);
                onboarding.markComponentShown("anim_delete");
                animated = false;
            }
            return null;
        }

        private void adjustCompetitorWidth() {
            if (match != null && match.getAwayCompetitorName() != null && match.getHomeCompetitorName() != null && !match.getAwayCompetitorName().isEmpty() && match.getHomeCompetitorName().length() > 20) {
                int lengthDifference = match.getHomeCompetitorName().length() - match.getAwayCompetitorName().length();
                int totalWidth = binding.highlightText.getWidth();
                int newWidth = lengthDifference > 0 ? (totalWidth * (40 + lengthDifference / 2)) / 100 : (totalWidth * 40) / 100;
                binding.highlightText.setMaxWidth(newWidth);
            }
        }

        private void onRemoveClick(OnStakeChangedListener jalveDorListener, View view) {
            if (stake != null && SocketDataManager.getInstance().getMatchById(stake.getRealMatchId()) != null) {
                jalveDorListener.onStakeChanged(stake.getRealMatchId());
            }
        }

        private void onItemClickAdapterPosition(ItemClickListener listener, View view) {
            listener.onItemClick(view, getAdapterPosition());
        }

        private void onInfoClick(ItemClickListener listener, View view) {
            listener.onItemClick(view, getAdapterPosition());
        }


        @Override
        public void bind(Object item) {
            bindStake((Stake) item);
        }

        /**
         * Binds the stake, match and sport icon, using the same parent-or-own match id rule as the
         * other rows.
         */
        public void bindStake(Stake stake) {
            this.stake = stake;
            binding.setStake(stake);
            int matchId = stake.getParentMatchId() != 0 ? stake.getParentMatchId() : stake.getMatchId();
            match = JalveDorManager.getInstance().getMatch(matchId);
            binding.setMatch(match);
            BaseData sport = SocketDataManager.getInstance().getSportByItemId(matchId);
            if (sport != null) {
                binding.icon2.setImageResource(SportIcons.getSportIcon(sport.getId()));
            }
            // Tints the sport icon through StakeUtils2Kt instead of setImageTintList as the other
            // rows do.
            StakeUtils2Kt.tintIconColor(binding.icon2, ThemeWrapper.getSportColors().getTextColor());
            binding.oddsText.setPaintFlags(binding.oddsText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The swipe hint follows the same position-0 rule; other binds close any open menu
            // after the current pass.
            if (animated == null && getBindingAdapterPosition() == 0) {
                deleteWithAnimation(binding.swipeLayout);
            } else {
                binding.swipeLayout.post(binding.swipeLayout::close);
            }
            binding.highlightText.post(this::adjustCompetitorWidth);
            binding.executePendingBindings();
        }

        public Stake getStake() {
            return stake;
        }
    }
}
