/*
 * Binds a bet item card. It shows a match's team names, scores and live state, a stake's market
 * name, factor and previous factor, an amount text, theme colors and translated labels, and holds
 * an included input field. The setters for match, stake, highlight, factor and item click listener
 * store the value, set a dirty bit and request a rebind. Match and stake are also registered as
 * observables, so their property changes set finer bits through onFieldChange. executeBindings
 * copies and clears the bits, derives values only for dirty groups, writes each view whose mask
 * matches, and finally runs the input field's own bindings. invalidateAll sets 0x10000, which
 * every view-writing mask contains, and is the only path that reloads theme colors and
 * translations.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import app.binding.views.ViewBindings;
import app.theme.CasinoTheme;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.textview.MaterialTextView;

public class MatchStakeBinding2 extends JalveDorItemBinding5  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 26 slots. The view at slot 17 holds the include of view_input_for_single_bet, whose
        // binding is slot 22; slots 23 to 25 are found by view id instead of a binding tag.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(26);
        sIncludes.setIncludes(17, new String[]{"view_input_for_single_bet"}, new int[]{22}, new int[]{com.selvetia.melbetgh.R.layout.view_input_for_single_bet});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.team_container, 23);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.score, 24);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.stakesLayout, 25);
    }

    /**
     * The views at slots 9, 1 and 14 have no superclass field, so this class holds them.
     */
    private final MaterialTextView mTournamentLiveLabel;
    private final ConstraintLayout mRootLayout;
    private final View mDivider;

    public MatchStakeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private MatchStakeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable local fields are reserved: match, inputField and stake, matching the
        // ids handled in onFieldChange.
        super(bindingComponent, root, 3
                , (android.widget.TextView) bindings[5]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.LinearLayout) bindings[18]
                , (com.google.android.material.textview.MaterialTextView) bindings[19]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[3]
                , (app.databinding.InputFieldBinding3) bindings[22]
                , (android.widget.TextView) bindings[11]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
                , (android.view.View) bindings[21]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
                , (com.google.android.material.textview.MaterialTextView) bindings[20]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
                , (com.selvetia.app.base.view.widgets.HighlightTextView) bindings[2]
                , (com.selvetia.app.base.view.widgets.HighlightTextView) bindings[6]
                , (android.widget.LinearLayout) bindings[25]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
                , (android.widget.TextView) bindings[4]
                , (com.selvetia.app.base.view.widgets.StakeText) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
                );
        this.oddsLabel.setTag(null);
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        this.stakeLabel.setTag(null);
        this.iconView.setTag(null);
        this.amountText.setTag(null);
        this.payoutText.setTag(null);
        // inputField is a nested binding, not a view, so it is registered as a child instead of
        // having its tag cleared.
        setContainedBinding(this.inputField);
        this.hintText.setTag(null);
        this.detailsRow.setTag(null);
        this.divider.setTag(null);
        this.arrowIcon.setTag(null);
        this.mRootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mRootLayout.setTag(null);
        this.mDivider = (android.view.View) bindings[14];
        this.mDivider.setTag(null);
        this.mTournamentLiveLabel = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.mTournamentLiveLabel.setTag(null);
        this.marketText.setTag(null);
        this.homeText.setTag(null);
        this.awayText.setTag(null);
        this.noteText.setTag(null);
        this.stakeText.setTag(null);
        this.timeText.setTag(null);
        this.scoreText.setTag(null);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any change of the included binding sets 0x2; the child itself is refreshed by
     * executeBindingsOn at the end of every pass.
     */
    private boolean onChangeInputField(InputFieldBinding3 inputField, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Field id 0 means the whole match changed and sets 0x1, which every match mask contains. Each
     * named id sets one bit for one view group: 97 the home name (0x100), 102 the home score
     * (0x200), 136 the live state (0x400), 17 the away score (0x800) and 12 the away name
     * (0x1000).
     */
    private boolean onChangeMatch(Match match, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 97) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        if (fieldId == 102) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        if (fieldId == 136) {
            synchronized(this) {
                mDirtyFlags |= 0x400L;
            }
            return true;
        }
        if (fieldId == 17) {
            synchronized(this) {
                mDirtyFlags |= 0x800L;
            }
            return true;
        }
        if (fieldId == 12) {
            synchronized(this) {
                mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Same scheme for the stake: id 0 sets 0x4, found in every stake mask; 77 drives the factor
     * text (0x2000), 113 the initial factor text (0x4000) and 217 its visibility (0x8000). The
     * market name has no bit of its own and refreshes only on 0x4 or a full refresh.
     */
    private boolean onChangeStake(Stake stake, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        if (fieldId == 77) {
            synchronized(this) {
                mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        if (fieldId == 113) {
            synchronized(this) {
                mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        if (fieldId == 217) {
            synchronized(this) {
                mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10000 rewrites every view, including the theme colors and translations, which
                // only this bit loads.
                mDirtyFlags = 0x10000L;
        }
        inputField.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work in the included input field also counts as pending here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (inputField.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // local field 0: match, 1: inputField, 2: stake
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onChangeMatch((Match) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeInputField((InputFieldBinding3) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeStake((Stake) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false, so a caller can tell this layout lacks the variable; the
        // boolean and double casts unbox and throw on null.
        boolean variableSet = true;
        if (188 == variableId) {
            setEnabled((boolean) variable);
        }
        else if (142 == variableId) {
            setMatch((Match) variable);
        }
        else if (171 == variableId) {
            setStakeClickListener((android.view.View.OnClickListener) variable);
        }
        else if (174 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (192 == variableId) {
            setHighlighted((java.lang.Boolean) variable);
        }
        else if (187 == variableId) {
            setFactor((double) variable);
        }
        else if (231 == variableId) {
            setStake((Stake) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setStakeClickListener(@Nullable android.view.View.OnClickListener StakeClickListener) {
        this.mOnRemoveClick = StakeClickListener;
    }
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // Bit 0x20 gates only the listener on rightContainer.
        this.mOnItemClick = ClickListener;
        synchronized(this) {
                mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(174);
        super.requestRebind();
    }
    public void setFactor(double factor) {
        this.mStakeAmount = factor;
        // 0x80 appears only in mask 0x100c5, so a new factor re-runs just the amount text binding.
        synchronized(this) {
                mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(187);
        super.requestRebind();
    }
    public void setEnabled(boolean enabled) {
        this.mSelected = enabled;
    }
    public void setMatch(@Nullable Match match) {
        // updateRegistration moves local field 0 to the new match, so its later property changes
        // reach onChangeMatch; 0x1 then refreshes every match-driven view.
        updateRegistration(0, match);
        this.mMatch = match;
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    public void setHighlighted(@Nullable java.lang.Boolean highlighted) {
        this.mBoosted = highlighted;
        // 0x40 is likewise only in mask 0x100c5, which re-runs the amount text binding.
        synchronized(this) {
                mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    public void setStake(@Nullable Stake stake) {
        // Local field 2 now observes the new stake, so its property changes reach onChangeStake;
        // 0x4 refreshes every stake-driven view.
        updateRegistration(2, stake);
        this.mStake = stake;
        synchronized(this) {
                mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are copied and cleared under the lock, so a bit set during this pass is
            // kept for the next one. Bits added below are set only on the local copy.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Match match = this.mMatch;
        android.view.View.OnClickListener clickListener = this.mOnItemClick;
        java.lang.Boolean highlighted = this.mBoosted;
        double factor = this.mStakeAmount;
        Stake stake = this.mStake;
        int iconTintColor = 0;
        int marketTextColor = 0;
        int dividerColor = 0;
        java.lang.String tournamentLive = null;
        java.lang.String cashoutBtn = null;
        int backgroundColor = 0;
        java.lang.String jalvedorStake = null;
        int headerTextColor = 0;
        int accentColor = 0;
        int mainBaseColor = 0;
        int secondaryTextColor = 0;
        int whiteTone10 = 0;
        boolean matchIsLiveNow = false;
        int liveContainerVisibility = 0;
        java.lang.String matchAwayCompetitorName = null;
        java.lang.String matchHomeTeamScore = null;
        java.lang.String matchHomeCompetitorName = null;
        java.lang.String matchAwayTeamScore = null;
        boolean highlightedSafeUnbox = false;
        boolean hasStake = false;

        // Theme colors and translations are static lookups made only on a full refresh; when a
        // service returns null the colors stay 0 and the texts stay null.
        if ((dirtyFlags & 0x10000L) != 0) {
            ColorTheme themeSportColors = ThemeWrapper.getSportColors();
            CasinoTheme themeColors = ThemeWrapper.getThemeColors();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            if (themeSportColors != null) {
                headerTextColor = themeSportColors.getTextColor();
                accentColor = themeSportColors.getAccentColor();
                dividerColor = themeSportColors.getMainBorder();
                whiteTone10 = themeSportColors.getWhiteTone10();
                secondaryTextColor = themeSportColors.getSecondaryTextColor();
                mainBaseColor = themeSportColors.getMainBase();
                iconTintColor = themeSportColors.getTextShade();
                marketTextColor = themeSportColors.getTextColor();
            }
            if (themeColors != null) {
                backgroundColor = themeColors.getBackground();
            }
            if (sportTranslations != null) {
                tournamentLive = sportTranslations.getTournamentLive();
                cashoutBtn = sportTranslations.getCashoutBtn();
                jalvedorStake = sportTranslations.getJalvedorStake();
            }
        }
        if ((dirtyFlags & 0x11fc5L) != 0) {
            if ((dirtyFlags & 0x10401L) != 0) {
                // With a null match the live state stays false, so oddsLabel and payoutText are
                // hidden and detailsRow becomes INVISIBLE, which keeps its space in the layout.
                if (match != null) {
                    matchIsLiveNow = match.isLiveNow();
                }
                if ((dirtyFlags & 0x10401L) != 0) {
                    if (matchIsLiveNow) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                liveContainerVisibility = matchIsLiveNow ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
            }
            // Each team text is read only when its own bit, 0x1 or 0x10000 is set; a null match
            // leaves it null.
            if ((dirtyFlags & 0x11001L) != 0 && match != null) {
                matchAwayCompetitorName = match.getAwayCompetitorName();
            }
            if ((dirtyFlags & 0x10201L) != 0 && match != null) {
                matchHomeTeamScore = match.getHomeTeamScore();
            }
            if ((dirtyFlags & 0x10101L) != 0 && match != null) {
                matchHomeCompetitorName = match.getHomeCompetitorName();
            }
            if ((dirtyFlags & 0x10801L) != 0 && match != null) {
                matchAwayTeamScore = match.getAwayTeamScore();
            }
        }
        if ((dirtyFlags & 0x100c5L) != 0) {
            // safeUnbox turns a null Boolean into false before it reaches the amount text binding.
            highlightedSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(highlighted);
        }
        // hasStake is computed when the stake, one of its fields or a full refresh is dirty. The
        // bits from 0x20000 up record which side of each hasStake choice is needed, and only the
        // has-stake side (0x40000, 0x400000, 0x4000000, 0x10000000) is tested below, so stake
        // getters run only for a non-null stake. Example: a change of stake field 77 sets 0x2000,
        // and with a stake present 0x40000 is added, so getFactor is read and stakeText shows it;
        // without a stake stakeText gets 0.0. Setting only the highlight (0x40) passes this guard
        // but not 0x1e004, so hasStake stays false, yet no view that uses it has 0x40 in its mask.
        if ((dirtyFlags & 0x1e0c5L) != 0) {
            if ((dirtyFlags & 0x1e004L) != 0) {
                hasStake = stake != null;
                if ((dirtyFlags & 0x12004L) != 0) {
                    if (hasStake) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if ((dirtyFlags & 0x10004L) != 0) {
                    if (hasStake) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                if ((dirtyFlags & 0x14004L) != 0) {
                    if (hasStake) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                if ((dirtyFlags & 0x18004L) != 0) {
                    if (hasStake) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
            }
        }
        Spannable stakeMarketName = null;
        if ((dirtyFlags & 0x400000L) != 0 && stake != null) {
            stakeMarketName = stake.getMarketName();
        }
        boolean stakeIsShowPreviousFactor = false;
        if ((dirtyFlags & 0x10000000L) != 0 && stake != null) {
            stakeIsShowPreviousFactor = stake.isShowPreviousFactor();
        }
        java.lang.String stakeInitialFactorString = null;
        if ((dirtyFlags & 0x4000000L) != 0 && stake != null) {
            stakeInitialFactorString = stake.getInitialFactorString();
        }
        double stakeFactor = 0.0;
        if ((dirtyFlags & 0x40000L) != 0 && stake != null) {
            stakeFactor = stake.getFactor();
        }
        double stakeFactorValue = 0.0;
        if ((dirtyFlags & 0x12004L) != 0 && hasStake) {
            stakeFactorValue = stakeFactor;
        }
        Spannable marketNameValue = null;
        if ((dirtyFlags & 0x10004L) != 0) {
            marketNameValue = hasStake ? stakeMarketName : null;
        }
        java.lang.String initialFactorValue = null;
        if ((dirtyFlags & 0x14004L) != 0) {
            // Without a stake, the initial factor text shows the literal "0".
            initialFactorValue = hasStake ? stakeInitialFactorString : "0";
        }
        int initialFactorTextVisibility = 0;
        if ((dirtyFlags & 0x18004L) != 0) {
            boolean showPreviousFactor = hasStake ? stakeIsShowPreviousFactor : false;
            if ((dirtyFlags & 0x18004L) != 0) {
                if (showPreviousFactor) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            // The initial factor text is VISIBLE only when a present stake reports
            // isShowPreviousFactor; otherwise it is GONE and takes no space.
            initialFactorTextVisibility = showPreviousFactor ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        if ((dirtyFlags & 0x10801L) != 0) {
            // oddsLabel shows the away team score and payoutText the home team score; both are
            // visible only while the match is live.
            TextViewBindingAdapter.setText(this.oddsLabel, matchAwayTeamScore);
        }
        if ((dirtyFlags & 0x10401L) != 0) {
            ViewBindings.setVisibleFlag(this.oddsLabel, matchIsLiveNow);
            ViewBindings.setVisibleFlag(this.payoutText, matchIsLiveNow);
            this.detailsRow.setVisibility(liveContainerVisibility);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            ViewBindings.setTextColorRes(this.oddsLabel, accentColor, false);
            ViewBindings.setTextColorRes(this.stakeLabel, marketTextColor, false);
            ViewBindings.setTextColorRes(this.payoutText, accentColor, false);
            // The input field gets the translated hint and is disabled on each full refresh.
            this.inputField.setHint(jalvedorStake);
            this.inputField.setEnabled(false);
            TextViewBindingAdapter.setText(this.hintText, cashoutBtn);
            ViewBindings.setBackgroundColorValue(this.divider, backgroundColor);
            ViewBindings.setBackgroundColorValue(this.mRootLayout, mainBaseColor);
            ViewBindings.setBackgroundColorValue(this.mDivider, dividerColor);
            TextViewBindingAdapter.setText(this.mTournamentLiveLabel, tournamentLive);
            ViewBindings.setTextColorRes(this.mTournamentLiveLabel, secondaryTextColor, false);
            ViewBindings.setTextColorRes(this.marketText, headerTextColor, false);
            ViewBindings.setTextColorRes(this.homeText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.awayText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.noteText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.scoreText, secondaryTextColor, false);
            this.card.setCardBackgroundColor(mainBaseColor);
            // setImageTintList exists only from API 21, so the two icons are tinted only on such
            // builds.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(whiteTone10));
                this.arrowIcon.setImageTintList(Converters.convertColorToColorStateList(iconTintColor));
            }
        }
        if ((dirtyFlags & 0x10020L) != 0) {
            this.rightContainer.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x100c5L) != 0) {
            // The amount text combines stake, match, highlight and factor, so any of their bits
            // (0x1, 0x4, 0x40, 0x80) or a full refresh re-runs it.
            ViewBindings.bindZalraVel(this.amountText, stake, match, highlightedSafeUnbox, factor, true, false);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            TextViewBindingAdapter.setText(this.payoutText, matchHomeTeamScore);
        }
        if ((dirtyFlags & 0x10101L) != 0) {
            ViewBindings.setHighlightTeamNameText(this.homeText, matchHomeCompetitorName);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            ViewBindings.setHighlightTeamNameText(this.awayText, matchAwayCompetitorName);
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            ViewBindings.setStakeTextFactor(this.stakeText, stakeFactorValue);
        }
        if ((dirtyFlags & 0x14004L) != 0) {
            TextViewBindingAdapter.setText(this.timeText, initialFactorValue);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.timeText.setVisibility(initialFactorTextVisibility);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, marketNameValue);
        }
        // The included input field's own pending bindings run last, on every pass whatever the
        // flags are.
        androidx.databinding.ViewDataBinding.executeBindingsOn(inputField);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
