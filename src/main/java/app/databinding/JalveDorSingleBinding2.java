/*
 * Fills a swipeable card from a match, a stake, several plain values, the theme and translations,
 * and drives two included layouts. Most setters store their value, set a dirty bit, notify their
 * property id and request a rebind. Through updateRegistration, later changes on the observed
 * match and stake arrive in onFieldChange as narrower bits. executeBindings snapshots the bits,
 * recomputes only the values whose masks intersect them, and records chosen branches in high bits
 * that later steps test. It finishes by running the two included bindings. Theme colors and
 * translations are read only on the invalidateAll bit 0x40000.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;
import com.selvetia.app.base.view.widgets.SwipeLayout;
import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.BalanceFormatter;
import com.selvetia.data.configs.Config;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

/**
 * The match, stake, factor, isSelected and the other values written by the setters live in
 * JalvedorMatchSingleBinding, as do most of the view fields.
 */
public class JalveDorSingleBinding2 extends JalvedorMatchSingleBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // 29 is the size of the bindings array. Each setIncludes call gives the parent slot, the
        // include's tag, the slot its binding lands in, and its layout. layout_tax_values inside
        // the view at slot 3 goes to slot 24, and view_new_input_text inside rootLayout at slot 4
        // goes to slot 23.
        sIncludes = new ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(
            3
            , new String[] {"layout_tax_values"}
            , new int[] {24}
            , new int[] {R.layout.layout_tax_values});
        sIncludes.setIncludes(
            4
            , new String[] {"view_new_input_text"}
            , new int[] {23}
            , new int[] {R.layout.view_new_input_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.remove_holder, 25);
        sViewsWithIds.put(R.id.sport_icon, 26);
        sViewsWithIds.put(R.id.stakesLayout, 27);
        sViewsWithIds.put(R.id.expandTaxRulesArrow, 28);
    }
    private final android.widget.ImageButton removeButton;
    private final android.widget.LinearLayout taxRulesLayout;
    private final android.widget.TextView winningsText;
    private final android.widget.TextView amountText;
    private final com.google.android.material.card.MaterialCardView tintCard;
    private final android.widget.TextView jalveDorTitle;
    private final android.view.View divider4;
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final com.google.android.material.textview.MaterialTextView tournamentText;

    public JalveDorSingleBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The highest slot, 28, is expandTaxRulesArrow from sViewsWithIds, so 29 slots cover
        // indexes 0–28.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private JalveDorSingleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument 4 is the number of observable local fields, matching the local ids
        // 0–3 that onFieldChange routes; setMatch registers id 0 and setStake registers id 3.
        // Slots 23 and 24 hold the included bindings built from sIncludes, cast to
        // InputFieldBinding and TabListBinding. The argument order must match the superclass
        // constructor's parameters.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[28]
            , (android.view.View) bindings[11]
            , (InputFieldBinding) bindings[23]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.FrameLayout) bindings[25]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (SwipeLayout) bindings[0]
            , (TabListBinding) bindings[24]
            , (com.selvetia.app.base.view.widgets.HighlightTextView) bindings[6]
            , (com.selvetia.app.base.view.widgets.StakeText) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[5]
        );
        this.jalvedorContainer.setTag(null);
        this.oddsText.setTag(null);
        this.stakeContainer.setTag(null);
        this.divider.setTag(null);
        // Attaches the included binding as a child, so a rebind it requests is forwarded to this
        // binding.
        setContainedBinding(this.includedShareLayout);
        this.matchNameText.setTag(null);
        this.expandableCard.setTag(null);
        this.expandIcon.setTag(null);
        this.removeButton = (android.widget.ImageButton) bindings[1];
        this.removeButton.setTag(null);
        this.taxRulesLayout = (android.widget.LinearLayout) bindings[17];
        this.taxRulesLayout.setTag(null);
        this.winningsText = (android.widget.TextView) bindings[18];
        this.winningsText.setTag(null);
        this.amountText = (android.widget.TextView) bindings[19];
        this.amountText.setTag(null);
        this.tintCard = (com.google.android.material.card.MaterialCardView) bindings[2];
        this.tintCard.setTag(null);
        this.jalveDorTitle = (android.widget.TextView) bindings[20];
        this.jalveDorTitle.setTag(null);
        this.divider4 = (android.view.View) bindings[21];
        this.divider4.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.rootLayout.setTag(null);
        this.tournamentText = (com.google.android.material.textview.MaterialTextView) bindings[9];
        this.tournamentText.setTag(null);
        this.lockIcon.setTag(null);
        this.swipeLayout.setTag(null);
        setContainedBinding(this.includedBadgeLayout);
        this.highlightedText.setTag(null);
        this.stakeView.setTag(null);
        this.timeText.setTag(null);
        this.scoreText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, because the pass it schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll()    {
        synchronized(this) {
            // 0x40000 is part of every view-update mask in executeBindings, so this one bit
            // recomputes every value and reloads the theme and translations.
            mDirtyFlags = 0x40000L;
        }
        // The includes are invalidated too, so a full refresh also reaches their views, not only
        // this layout's own.
        includedShareLayout.invalidateAll();
        includedBadgeLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts, because this binding's pass is what runs them.
        if (includedShareLayout.hasPendingBindings()) {
            return true;
        }
        if (includedBadgeLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // For every setter that notifies, the id here matches the one it passes to
        // notifyPropertyChanged. An unlisted id returns false. The casts to boolean unbox, so a
        // null value for setExpanded, setSelected or setLive throws NullPointerException.
        if (142 == variableId) {
            setMatch((com.selvetia.app.model.websocket.data.response.Match) variable);
        }
        else if (184 == variableId) {
            setStakeName((String) variable);
        }
        else if (223 == variableId) {
            setExpanded((boolean) variable);
        }
        else if (114 == variableId) {
            setOutcomeName((String) variable);
        }
        else if (124 == variableId) {
            setSelected((boolean) variable);
        }
        else if (192 == variableId) {
            setFactorAvailable((Boolean) variable);
        }
        else if (8 == variableId) {
            setFactor((Double) variable);
        }
        else if (222 == variableId) {
            setLive((boolean) variable);
        }
        else if (231 == variableId) {
            setStake((com.selvetia.app.model.websocket.data.response.Stake) variable);
        }
        else if (50 == variableId) {
            setTitleText((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOutcomeName(@Nullable String OutcomeName) {
        this.outcomeName = OutcomeName;
    }
    public void setFactorAvailable(@Nullable Boolean FactorAvailable) {
        // Boolean.TRUE.equals turns both null and FALSE into false, so this setter never stores
        // null in isBoosted.
        this.isBoosted = Boolean.TRUE.equals(FactorAvailable);
        synchronized(this) {
            // 0x100 reaches only the bindZalraVel call, because the other masks that contain it
            // (0x43309, 0x7c309) only open blocks whose inner checks exclude it. A boost change
            // therefore rebinds oddsText alone.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(192);
        super.requestRebind();
    }
    @Override
    public void setFactor(@Nullable Double Factor) {
        this.factor = Factor;
        synchronized(this) {
            // As with isBoosted, 0x200 reaches only the bindZalraVel call on oddsText.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setTitleText(@Nullable String TitleText) {
        this.marketName = TitleText;
        synchronized(this) {
            // 0x800 is tested only by the jalveDorTitle text update, so a new title rewrites
            // nothing else.
            mDirtyFlags |= 0x800L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.isSelected = Selected;
        synchronized(this) {
            // 0x80 recomputes notSelected, which drives the included input's visibility and,
            // together with the Config lookup, stakeContainer's visibility.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setStakeName(@Nullable String StakeName) {
        this.stakeName = StakeName;
        synchronized(this) {
            // 0x10 recomputes taxRulesLayout's visibility and amountText's text from the same
            // string.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setLive(boolean Live) {
        this.isLive = Live;
    }
    @Override
    public void setMatch(@Nullable Match Match) {
        // Drops the listener on the previous Match and observes the new one under local id 0, so
        // its later notifications reach onChangeMatch; a null Match only unregisters.
        updateRegistration(0, Match);
        this.match = Match;
        synchronized(this) {
            // 0x1 is in the odds, live-badge and team-name masks, so a new match refreshes all
            // three.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }
    @Override
    public void setExpanded(boolean Expanded) {
        this.isExpanded = Expanded;
    }
    @Override
    public void setStake(@Nullable Stake Stake) {
        // The stake is observed under local id 3, so its field notifications reach onChangeStake.
        updateRegistration(3, Stake);
        this.stake = Stake;
        synchronized(this) {
            // 0x8 is in every stake mask, so replacing the stake recomputes the odds, the factor
            // texts, the market name, the previous-factor visibility and the error text together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids are those given to updateRegistration. Returning true makes the library
        // request a rebind; false leaves the notification ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeMatch((com.selvetia.app.model.websocket.data.response.Match) object, fieldId);
            case 1 :
                return onChangeInputBinding((TabListBinding) object, fieldId);
            case 2 :
                return onChangeTaxValues((InputFieldBinding) object, fieldId);
            case 3 :
                return onChangeStake((com.selvetia.app.model.websocket.data.response.Stake) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMatch(com.selvetia.app.model.websocket.data.response.Match Match, int fieldId) {
        // Field id 0 sets the same bit as setMatch, so everything derived from the match is
        // recomputed. Each of the other two ids refreshes one view: 23 sets 0x1000 for the team
        // name on highlightedText, and 136 sets 0x2000 for expandableCard's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInputBinding(TabListBinding InputBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTaxValues(InputFieldBinding TaxValues, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeStake(com.selvetia.app.model.websocket.data.response.Stake Stake, int fieldId) {
        // Field id 0 re-marks the whole stake. The other ids are narrower: 77 (0x4000) refreshes
        // stakeView's factor, 112 (0x8000) the previous-factor text in timeText, 217 (0x10000)
        // timeText's visibility, and 225 (0x20000) the error text on includedShareLayout.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        if (fieldId == 77) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 225) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the setters' lock: a setter that runs during this pass sets a
        // new bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each bound value is read once into a local, so every branch of this pass sees the same
        // value.
        Match match = this.match;
        String stakeName = this.stakeName;
        boolean selected = this.isSelected;
        Boolean factorAvailable = this.isBoosted;
        Double factor = this.factor;
        Stake stake = this.stake;
        String titleText = this.marketName;
        int themeColorsGetErrorBase;
        int themeColorsGetSportTone3Alt;
        String dataGetTournamentLive;
        String dataGetCashoutBtn;
        String dataGetJalvedorPossWinning;
        int themeColorsGetAccentColor;
        int themeColorsGetBackgroundDark;
        int themeColorsGetBackgroundBlackTone70;
        int themeColorsGetMainBase;
        String dataGetJalvedorStake;
        int themeColorsGetWhiteTone10;
        int themeColorsGetOnSurfaceBase;
        // Colors and translations are loaded only under the 0x40000 bit. A setter alone never
        // reloads them, so a theme or language switch needs invalidateAll.
        if ((dirtyFlags & 0x40000L) != 0) {
            ColorTheme colorsApp = ThemeWrapper.getSportColors();
            SportTranslationsData data = TranslationsPrefService.getSportTranslations();
            if (colorsApp != null) {
                themeColorsGetAccentColor = colorsApp.getAccentColor();
                themeColorsGetBackgroundDark = colorsApp.getMainStrong10();
                themeColorsGetWhiteTone10 = colorsApp.getWhiteTone10();
                themeColorsGetOnSurfaceBase = colorsApp.getTextBase();
                themeColorsGetMainBase = colorsApp.getMainBase();
                themeColorsGetSportTone3Alt = colorsApp.getSportTone3();
                themeColorsGetErrorBase = colorsApp.getError();
                themeColorsGetBackgroundBlackTone70 = colorsApp.getMainShadeStrong();
            }
            else {
                // Without a ColorTheme, every color is 0, fully transparent as an ARGB int;
                // without translations, the four texts are null.
                themeColorsGetBackgroundBlackTone70 = 0;
                themeColorsGetAccentColor = 0;
                themeColorsGetBackgroundDark = 0;
                themeColorsGetWhiteTone10 = 0;
                themeColorsGetOnSurfaceBase = 0;
                themeColorsGetMainBase = 0;
                themeColorsGetSportTone3Alt = 0;
                themeColorsGetErrorBase = 0;
            }
            if(data != null) {
                // read SportTranslationsData.getTournamentLive()
                dataGetTournamentLive = data.getTournamentLive();
                // read SportTranslationsData.getCashoutBtn()
                dataGetCashoutBtn = data.getCashoutBtn();
                // read SportTranslationsData.getJalvedorStake()
                dataGetJalvedorStake = data.getJalvedorStake();
                // read SportTranslationsData.getJalvedorPossWinning()
                dataGetJalvedorPossWinning = data.getJalvedorPossWinning();
            }
            else {
                dataGetJalvedorPossWinning = null;
                dataGetTournamentLive = null;
                dataGetCashoutBtn = null;
                dataGetJalvedorStake = null;
            }
        }
        else {
            // These defaults are never applied, because the block that uses them tests the same
            // 0x40000 bit.
            themeColorsGetAccentColor = 0;
            themeColorsGetBackgroundBlackTone70 = 0;
            themeColorsGetErrorBase = 0;
            themeColorsGetWhiteTone10 = 0;
            themeColorsGetOnSurfaceBase = 0;
            themeColorsGetMainBase = 0;
            themeColorsGetSportTone3Alt = 0;
            dataGetJalvedorPossWinning = null;
            dataGetTournamentLive = null;
            dataGetCashoutBtn = null;
            dataGetJalvedorStake = null;
            themeColorsGetBackgroundDark = 0;
        }
        // 8 is View.GONE; the visibilities below use it and 0, which is View.VISIBLE.
        int viewGone = 8;
        int liveBadgeVisibility;
        Spannable jalveDorFullTeamName;
        if ((dirtyFlags & 0x43309L) != 0) {
            // Recomputed on invalidateAll, on a new match, or on the match field that sets 0x2000.
            // Example: a match whose isLiveNow() is false, or no match at all, yields 8 and hides
            // expandableCard; a live match yields 0.
            long dirtyLiveNow = dirtyFlags & 0x42001L;
            if (dirtyLiveNow != 0) {
                boolean liveNow;
                if (match != null) {
                    liveNow = match.isLiveNow();
                }
                else {
                    liveNow = false;
                }
                if (dirtyLiveNow != 0) {
                    dirtyFlags |= liveNow ? 0x4000000L : 0x2000000L;
                }
                if (!liveNow) {
                    liveBadgeVisibility = 8;
                }
                else {
                    liveBadgeVisibility = 0;
                }
            }
            else {
                liveBadgeVisibility = 0;
            }
            // The team name is fetched only when its own mask 0x41001 is set, even if a factor or
            // boost bit opened this block; a null match gives null.
            if ((dirtyFlags & 0x41001L) != 0 && match != null) {
                jalveDorFullTeamName = match.getJalveDorFullTeamName();
            }
            else {
                jalveDorFullTeamName = null;
            }
        }
        else {
            liveBadgeVisibility = 0;
            jalveDorFullTeamName = null;
        }
        // Only the exact string "0" hides taxRulesLayout; null, or any other text such as "0.00",
        // leaves it visible.
        long dirtyStakeName = dirtyFlags & 0x40010L;
        int taxRulesVisibility;
        if (dirtyStakeName != 0) {
            boolean stakeNameIsZero;
            if (stakeName != null) {
                // read stakeName.equals("0")
                stakeNameIsZero = stakeName.equals("0");
            }
            else {
                stakeNameIsZero = false;
            }
            if (dirtyStakeName != 0) {
                dirtyFlags |= stakeNameIsZero ? 0x100000000L : 0x80000000L;
            }
            if (stakeNameIsZero) {
                taxRulesVisibility = 8;
            }
            else {
                taxRulesVisibility = 0;
            }
        }
        else {
            taxRulesVisibility = 0;
        }
        long dirtySelected = dirtyFlags & 0x40080L;
        boolean notSelected;
        // Besides notSelected, the pass records the outcome in bit 0x40000000 (not selected) or
        // 0x20000000 (selected), and only the former lets the Config lookup below run.
        if (dirtySelected != 0) {
            notSelected = !selected;
            if (dirtySelected != 0) {
                if (!selected) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }
        }
        else {
            notSelected = false;
        }
        double defaultFactor = 0.0;
        boolean androidxDatabindingViewDataBindingSafeUnboxFactorAvailable;
        double androidxDatabindingViewDataBindingSafeUnboxFactor;
        if ((dirtyFlags & 0x40309L) != 0) {
            // safeUnbox maps a null Boolean to false and a null Double to 0.0. An unset factor
            // therefore reaches bindZalraVel as false and 0.0.
            androidxDatabindingViewDataBindingSafeUnboxFactorAvailable = ViewDataBinding.safeUnbox(factorAvailable);
            androidxDatabindingViewDataBindingSafeUnboxFactor = ViewDataBinding.safeUnbox(factor);
        }
        else {
            androidxDatabindingViewDataBindingSafeUnboxFactorAvailable = false;
            androidxDatabindingViewDataBindingSafeUnboxFactor = 0.0;
        }
        boolean stakeNotNull;
        String stakeGetSingleBetAmountString;
        // Opened by bit 0x8 or by any stake field bit. For each dirty stake mask, the pass records
        // in a pair of high bits whether a stake exists. The set bits 0x100000, 0x1000000,
        // 0x10000000 and 0x400000000 later decide which stake getters are called.
        if ((dirtyFlags & 0x7c309L) != 0) {
            if ((dirtyFlags & 0x5c008L) != 0) {
                stakeNotNull = stake != null;
                if ((dirtyFlags & 0x44008L) != 0) {
                    if(stakeNotNull) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if ((dirtyFlags & 0x48008L) != 0) {
                    if(stakeNotNull) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                if ((dirtyFlags & 0x40008L) != 0) {
                    if(stakeNotNull) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }
                if ((dirtyFlags & 0x50008L) != 0) {
                    if(stakeNotNull) {
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000L;
                    }
                }
            }
            else {
                stakeNotNull = false;
            }
            // The amount string checks stake != null directly rather than using stakeNotNull.
            // 0x20000 is not in mask 0x5c008, so after a field-225 change alone, stakeNotNull
            // would still be false.
            if ((dirtyFlags & 0x60008L) != 0 && stake != null) {
                stakeGetSingleBetAmountString = stake.getSingleBetAmountString();
            }
            else {
                stakeGetSingleBetAmountString = null;
            }
        }
        else {
            stakeNotNull = false;
            stakeGetSingleBetAmountString = null;
        }
        // Config.getHasMultiToSingleJalveDor() is read only when this pass found the item not
        // selected (bit 0x40000000); otherwise the value is false without the lookup.
        boolean hasMultiToSingleJalveDor = (dirtyFlags & 0x40000000L) != 0 ? Config.getHasMultiToSingleJalveDor() : false;
        Spannable stakeGetMarketName = (dirtyFlags & 0x10000000L) != 0 && stake != null ? stake.getMarketName() : null;
        boolean showPreviousFactor;
        if ((dirtyFlags & 0x400000000L) != 0 && stake != null) {
            showPreviousFactor = stake.isShowPreviousFactor();
        }
        else {
            showPreviousFactor = false;
        }
        // Example: after onChangeStake with field 77 and a non-null stake, bit 0x100000 is set and
        // displayedFactor becomes stake.getFactor(). With a null stake, 0x80000 is set instead and
        // stakeView gets defaultFactor, 0.0.
        double stakeGetFactor = (dirtyFlags & 0x100000L) != 0 && stake != null ? stake.getFactor() : 0.0;
        // The initial factor is formatted with BalanceFormatter only when a stake exists and the
        // previous-factor text mask 0x48008 is dirty; the result becomes timeText's text.
        String initialFactorText = (dirtyFlags & 0x1000000L) != 0
                ? BalanceFormatter.formatBalance(stake != null ? stake.getInitialFactor() : 0.0) : null;
        double displayedFactor = (dirtyFlags & 0x44008L) != 0 && stakeNotNull ? stakeGetFactor : defaultFactor;
        // without a stake the previous factor shows "0"
        String previousFactorValue = (dirtyFlags & 0x48008L) != 0 ? (!stakeNotNull ? "0" : initialFactorText) : null;
        Spannable marketName = (dirtyFlags & 0x40008L) != 0 ? (!stakeNotNull ? null : stakeGetMarketName) : null;
        // the convert-to-single option is only offered while the item is not selected
        if ((dirtyFlags & 0x40080L) == 0 || !notSelected) {
            hasMultiToSingleJalveDor = false;
        }
        long dirtyPreviousFactor = dirtyFlags & 0x50008L;
        int previousFactorVisibility;
        // timeText is shown only when a stake exists and its isShowPreviousFactor() is true.
        // Example: a stake whose isShowPreviousFactor() is false gives viewGone (8), and so does
        // no stake at all.
        if (dirtyPreviousFactor != 0) {
            if (!stakeNotNull) {
                showPreviousFactor = false;
            }
            if (dirtyPreviousFactor != 0) {
                dirtyFlags |= showPreviousFactor ? 0x400000L : 0x200000L;
            }
            previousFactorVisibility = showPreviousFactor ? 0 : viewGone;
        }
        else {
            previousFactorVisibility = 0;
        }
        if ((dirtyFlags & 0x40309L) != 0) {
            // Runs whenever the stake, the match, the factor or the boost changes; the last two
            // arguments are always false and true.
            ViewBindings.bindZalraVel(this.oddsText, stake, match, androidxDatabindingViewDataBindingSafeUnboxFactorAvailable, androidxDatabindingViewDataBindingSafeUnboxFactor, false, true);
        }
        if ((dirtyFlags & 0x40080L) != 0) {
            ViewBindings.setVisibleFlag(this.stakeContainer, hasMultiToSingleJalveDor);
            ViewBindings.setVisibleFlag(this.includedShareLayout.getRoot(), notSelected);
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            ViewBindings.setBackgroundColorValue(this.divider, themeColorsGetMainBase);
            // Hint and label take the same stake translation, and setEnabled(true) is reapplied on
            // every full refresh.
            this.includedShareLayout.setHint(dataGetJalvedorStake);
            this.includedShareLayout.setEnabled(true);
            this.includedShareLayout.setLabel(dataGetJalvedorStake);
            TextViewBindingAdapter.setText(this.matchNameText, dataGetCashoutBtn);
            ViewBindings.setBackgroundTintColor(this.expandableCard, themeColorsGetSportTone3Alt);
            ViewBindings.setImageTint(this.removeButton, themeColorsGetBackgroundBlackTone70);
            TextViewBindingAdapter.setText(this.winningsText, dataGetJalvedorPossWinning);
            ViewBindings.setTextColorRes(this.winningsText, themeColorsGetWhiteTone10, false);
            ViewBindings.setTextColorRes(this.amountText, themeColorsGetAccentColor, false);
            this.tintCard.setCardBackgroundColor(themeColorsGetBackgroundDark);
            ViewBindings.setTextColorRes(this.jalveDorTitle, themeColorsGetWhiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.divider4, themeColorsGetMainBase);
            TextViewBindingAdapter.setText(this.tournamentText, dataGetTournamentLive);
            ViewBindings.setTextColorRes(this.tournamentText, themeColorsGetOnSurfaceBase, false);
            ViewBindings.setImageTint(this.lockIcon, themeColorsGetWhiteTone10);
            ViewBindings.setTextColorRes(this.highlightedText, themeColorsGetWhiteTone10, false);
            ViewBindings.setTextColorRes(this.stakeView, themeColorsGetAccentColor, false);
            ViewBindings.setTextColorRes(this.scoreText, themeColorsGetOnSurfaceBase, false);
            ViewBindings.setBackgroundColorValue(this.bottomDivider, themeColorsGetMainBase);
            // ImageView.setImageTintList exists only from API 21, so on older devices expandIcon
            // keeps its untinted image.
            if(ViewDataBinding.getBuildSdkInt() >= 21) {
                this.expandIcon.setImageTintList(Converters.convertColorToColorStateList(themeColorsGetErrorBase));
            }
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            // The error text follows the stake's single-bet amount string and is null when there
            // is no stake.
            this.includedShareLayout.setErrorText(stakeGetSingleBetAmountString);
        }
        if ((dirtyFlags & 0x42001L) != 0) {
            // Uses the same mask that computed liveBadgeVisibility, so the value applied always
            // comes from this pass's isLiveNow() check.
            this.expandableCard.setVisibility(liveBadgeVisibility);
        }
        if ((dirtyFlags & 0x40010L) != 0) {
            this.taxRulesLayout.setVisibility(taxRulesVisibility);
            // amountText shows stakeName as given, including "0", even though "0" hides
            // taxRulesLayout.
            TextViewBindingAdapter.setText(this.amountText, stakeName);
        }
        if ((dirtyFlags & 0x40800L) != 0) {
            TextViewBindingAdapter.setText(this.jalveDorTitle, titleText);
        }
        if ((dirtyFlags & 0x41001L) != 0) {
            ViewBindings.setHighlightTeamName(this.highlightedText, jalveDorFullTeamName);
        }
        if ((dirtyFlags & 0x44008L) != 0) {
            ViewBindings.setStakeTextValue(this.stakeView, displayedFactor);
        }
        if ((dirtyFlags & 0x48008L) != 0) {
            // timeText gets its text and its visibility under separate masks, so one stake field
            // can change either without touching the other.
            TextViewBindingAdapter.setText(this.timeText, previousFactorValue);
        }
        if ((dirtyFlags & 0x50008L) != 0) {
            this.timeText.setVisibility(previousFactorVisibility);
        }
        if ((dirtyFlags & 0x40008L) != 0) {
            TextViewBindingAdapter.setText(this.scoreText, marketName);
        }
        // The children run last, so the values just pushed into includedShareLayout (hint, label, value)
        // are rendered in the same pass.
        ViewDataBinding.executeBindingsOn(this.includedShareLayout);
        ViewDataBinding.executeBindingsOn(this.includedBadgeLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
