/*
 * Binds a match-and-stake list row: theme colors and translated labels, the live state and team
 * name of a Match, the factor, initial factor and market name of a Stake, and an included layout
 * in slot 17. Setters and observed-field callbacks OR bits into dirtyFlags: 0x1 match, 0x4 stake,
 * 0x80 taxesVisible, 0x100 initialFactor, 0x800 and 0x1000 match fields, 0x2000 to 0x8000 stake
 * fields, and 0x10000 full rebind. executeBindings takes and clears them under the lock, derives
 * each value only when its mask is hit and writes only those views. Every pass ends by running the
 * included binding's own pass.
 */
package app.databinding;

import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.app.model.websocket.data.response.Stake;
import com.selvetia.app.utils.BalanceFormatter;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class MatchStakeBinding4 extends JalveDorItemBinding7  {

    /**
     * Sized to the 22 binding slots. The static block records that the view in slot 3 contains one
     * included layout, layout_tax_values, whose binding lands in slot 17.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(22);
    static {
        INCLUDES.setIncludes( 3, new String[] {"layout_tax_values"}, new int[] 
{17}, new int[] {com.selvetia.melbetgh.R.layout.layout_tax_values});
    }
    /**
     * Views that have ids but no binding tags are mapped to slots 18 to 21.
     */
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    static {
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.remove_holder, 18);
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.match_content, 19);
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.sport_icon, 20);
        VIEW_IDS.put(com.selvetia.melbetgh.R.id.stakesLayout, 21);
    }
    // views
    @NonNull
    private final View dividerView;
    @NonNull
    private final MaterialCardView cardView;
    @NonNull
    private final ImageButton actionButton;
    @NonNull
    private final MaterialTextView titleView;

    private long dirtyFlags = -1;
    public MatchStakeBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEW_IDS));
    }
    private MatchStakeBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observed slots handled in onFieldChange; the casts
        // fix which of the 22 slots feeds each parent field.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[3]
            , (TextView) bindings[16]
            , (View) bindings[10]
            , (TextView) bindings[12]
            , (LinearLayoutCompat) bindings[6]
            , (ConstraintLayout) bindings[19]
            , (AppCompatImageView) bindings[7]
            , (ImageView) bindings[9]
            , (FrameLayout) bindings[18]
            , (AppCompatImageView) bindings[20]
            , (LinearLayout) bindings[21]
            , (com.selvetia.app.base.view.widgets.SwipeLayout) bindings[0]
            , (app.databinding.TabListBinding) bindings[17]
            , (com.selvetia.app.base.view.widgets.HighlightTextView) bindings[5]
            , (com.selvetia.app.base.view.widgets.StakeText) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (View) bindings[4]
            );
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.separator.setTag(null);
        this.subtitleText.setTag(null);
        this.actionsLayout.setTag(null);
        this.iconView.setTag(null);
        // These four views are held by this class rather than the parent, so they are pulled from
        // their slots here.
        this.actionButton = (ImageButton) bindings[1];
        this.actionButton.setTag(null);
        this.dividerView = (View) bindings[15];
        this.dividerView.setTag(null);
        this.cardView = (MaterialCardView) bindings[2];
        this.cardView.setTag(null);
        this.titleView = (MaterialTextView) bindings[8];
        this.titleView.setTag(null);
        this.logoImage.setTag(null);
        this.swipeLayout.setTag(null);
        // Registers the included binding from slot 17 as contained in this one.
        setContainedBinding(this.marketOdds);
        this.highlightText.setTag(null);
        this.stakeText.setTag(null);
        this.amountText.setTag(null);
        this.winText.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning the full-rebind bit replaces any pending bits, which loses nothing
                // because every mask tested in executeBindings includes 0x10000.
                dirtyFlags = 0x10000L;
        }
        // The included binding is invalidated as well, so a full rebind also refreshes its views.
        marketOdds.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts too, so a caller waiting for the row to
        // settle also waits for it.
        if (marketOdds.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false. A null passed for 223, 124 or 222 throws NullPointerException
        // when it is unboxed into the boolean setter parameter; 192 and 8 take the wrapper type
        // and accept null.
        if (142 == variableId) {
            setMatch((com.selvetia.app.model.websocket.data.response.Match) variable);
        }
        else if (184 == variableId) {
            setStatusText((java.lang.String) variable);
        }
        else if (223 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else if (114 == variableId) {
            setLabel((java.lang.String) variable);
        }
        else if (124 == variableId) {
            setCashOutVisible((java.lang.Boolean) variable);
        }
        else if (192 == variableId) {
            setTaxesVisible((java.lang.Boolean) variable);
        }
        else if (8 == variableId) {
            setInitialFactor((java.lang.Double) variable);
        }
        else if (222 == variableId) {
            setPreviousFactorVisible((java.lang.Boolean) variable);
        }
        else if (231 == variableId) {
            setStake((com.selvetia.app.model.websocket.data.response.Stake) variable);
        }
        else if (50 == variableId) {
            setHint((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Returning true makes the library schedule a rebind; returning false ignores the
                // change.
                return markMatchDirty((com.selvetia.app.model.websocket.data.response.Match) object, fieldId);
            case 1 :
                return markTaxDirty((app.databinding.TabListBinding) object, fieldId);
            case 2 :
                return markStakeDirty((com.selvetia.app.model.websocket.data.response.Stake) object, fieldId);
        }
        return false;
    }
    private boolean markMatchDirty(com.selvetia.app.model.websocket.data.response.Match object, int fieldId) {
        // Field id 0 is the whole-object notification, so it sets the same bit as replacing the
        // match.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 23) {
            synchronized(this) {
                    dirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean markTaxDirty(app.databinding.TabListBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean markStakeDirty(com.selvetia.app.model.websocket.data.response.Stake object, int fieldId) {
        // Each stake field maps to one output: 77 to the factor in stakeText, 112 to the
        // initial-factor text in amountText, and 217 to the visibility of amountText.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 77) {
            synchronized(this) {
                    dirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    dirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 217) {
            synchronized(this) {
                    dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void  executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read into locals after the flags are cleared, so the rest of the pass reads
        // each value only once.
        Match matchValue = this.match;
        Boolean taxesVisibleValue = this.taxesVisible;
        Double initialFactorValue = this.initialFactor;
        Stake stakeValue = this.stake;
        Spannable marketNameValue = null;
        int greyToneColor;
        int whiteTone10Color;
        int buttonBaseColor;
        int mainBaseColor;
        int sportTone3AltColor;
        int errorColor;
        int surfaceTone12Color;
        String tournamentLiveText;
        String cashOutTranslation;

        // theme colors and translations are only read on a full rebind
        if ((dirtyFlags & 0x10000L) != 0) {
            ColorTheme colors = ThemeWrapper.getSportColors();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            // A null theme writes 0 to every color; a null translations object writes null text to
            // subtitleText and titleView.
            if (colors != null) {
                greyToneColor = colors.getGreyTone();
                whiteTone10Color = colors.getWhiteTone10();
                buttonBaseColor = colors.getButtonBase();
                mainBaseColor = colors.getMainBase();
                sportTone3AltColor = colors.getSportTone3();
                errorColor = colors.getError();
                surfaceTone12Color = colors.getSurfaceTone12();
            }
            else {
                surfaceTone12Color = 0;
                greyToneColor = 0;
                whiteTone10Color = 0;
                buttonBaseColor = 0;
                mainBaseColor = 0;
                sportTone3AltColor = 0;
                errorColor = 0;
            }
            if (sportTranslations != null) {
                tournamentLiveText = sportTranslations.getTournamentLive();
                cashOutTranslation = sportTranslations.getCashoutBtn();
            }
            else {
                cashOutTranslation = null;
                tournamentLiveText = null;
            }
        }
        else {
            cashOutTranslation = null;
            tournamentLiveText = null;
            whiteTone10Color = 0;
            buttonBaseColor = 0;
            surfaceTone12Color = 0;
            greyToneColor = 0;
            errorColor = 0;
            mainBaseColor = 0;
            sportTone3AltColor = 0;
        }

        // GONE is the default for amountText; the block further down makes it VISIBLE only when a
        // stake exists and its getter asks to show the previous factor.
        int previousFactorVisibility = View.GONE;
        int liveVisibility;
        Spannable jalveDorFullTeamName;
        // Entered for a full rebind, a new match, either match field, or a change to the stake,
        // taxesVisible or initialFactor. The values below are still only read when their own
        // narrower masks match.
        if ((dirtyFlags & 0x11985L) != 0) {
            long liveFlags = dirtyFlags & 0x11001L;
            if (liveFlags != 0) {
                boolean isLive;
                if (matchValue != null) {
                    // Example: a null match counts as not live, so actionsLayout is set to GONE.
                    isLive = matchValue.isLiveNow();
                }
                else {
                    isLive = false;
                }
                if (liveFlags != 0) {
                    // The branch taken is recorded only in the local copy; the field was already
                    // cleared.
                    dirtyFlags |= isLive ? 0x1000000L : 0x800000L;
                }
                if (!isLive) {
                    liveVisibility = View.GONE;
                }
                else {
                    liveVisibility = View.VISIBLE;
                }
            }
            else {
                // This default is never applied: actionsLayout is only updated under 0x11001, and
                // that implies the branch above ran.
                liveVisibility = View.VISIBLE;
            }
            // The team name is read only for a full rebind, a new match or match field 23; a null
            // match yields null.
            if ((dirtyFlags & 0x10801L) != 0 && matchValue != null) {
                jalveDorFullTeamName = matchValue.getJalveDorFullTeamName();
            }
            else {
                jalveDorFullTeamName = null;
            }
        }
        else {
            jalveDorFullTeamName = null;
            liveVisibility = View.VISIBLE;
        }

        boolean safeUnboxTaxesVisible;
        double safeUnboxInitialFactor;
        // Null wrappers unbox to false and 0.0, so titleText is still bound when taxesVisible or
        // initialFactor was never set.
        if ((dirtyFlags & 0x10185L) != 0) {
            safeUnboxTaxesVisible = ViewDataBinding.safeUnbox(taxesVisibleValue);
            safeUnboxInitialFactor = ViewDataBinding.safeUnbox(initialFactorValue);
        }
        else {
            safeUnboxTaxesVisible = false;
            safeUnboxInitialFactor = 0.0;
        }

        boolean stakeVisibility;
        // In effect this runs for a full rebind, a new stake, or stake field 77, 112 or 217; the
        // second mask is the narrower of the two.
        if ((dirtyFlags & 0x1e185L) != 0 && (dirtyFlags & 0x1e004L) != 0) {
            // read stake != null
            stakeVisibility = (stakeValue != null);
            // Each of the four stake-derived outputs gets a pair of branch bits for a null or
            // non-null stake. The getters below then run only for outputs whose masks were hit,
            // and only on a non-null stake.
            if((dirtyFlags & 0x12004L) != 0) {
                if(stakeVisibility) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x14004L) != 0) {
                if(stakeVisibility) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x10004L) != 0) {
                if(stakeVisibility) {
                        dirtyFlags |= 0x4000000L;
                }
                else {
                        dirtyFlags |= 0x2000000L;
                }
            }
            if((dirtyFlags & 0x18004L) != 0) {
                if(stakeVisibility) {
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        else {
            stakeVisibility = false;
        }

        // Bit 0x4000000 is set only for a non-null stake under mask 0x10004.
        Spannable stakeMarketName = (dirtyFlags & 0x4000000L) != 0 && stakeValue != null ? stakeValue.getMarketName() : null;
        boolean showPreviousFactor;
        if ((dirtyFlags & 0x10000000L) != 0 && stakeValue != null) {
            showPreviousFactor = stakeValue.isShowPreviousFactor();
        }
        else {
            showPreviousFactor = false;
        }
        double stakeValueFactor = (dirtyFlags & 0x40000L) != 0 && stakeValue != null ? stakeValue.getFactor() : 0.0;
        // The formatter runs only with bit 0x400000, which means a non-null stake under mask
        // 0x14004.
        String formattedInitialFactor = (dirtyFlags & 0x400000L) != 0
                ? BalanceFormatter.formatBalance(stakeValue != null ? stakeValue.getInitialFactor() : 0.0)
                : null;
        // Example: on a full rebind with no stake, stakeVisibility is false, so stakeText gets
        // 0.0, amountText gets "0" and is hidden, and winText gets null.
        double factorValue = (dirtyFlags & 0x12004L) != 0 && stakeVisibility ? stakeValueFactor : 0.0;
        String previousFactorText = (dirtyFlags & 0x14004L) != 0 ? (!stakeVisibility ? "0" : formattedInitialFactor) : null;
        if ((dirtyFlags & 0x10004L) != 0 && stakeVisibility) {
            marketNameValue = stakeMarketName;
        }
        long previousFactorFlags = dirtyFlags & 0x18004L;
        if (previousFactorFlags != 0) {
            if (!stakeVisibility) {
                showPreviousFactor = false;
            }
            if (previousFactorFlags != 0) {
                dirtyFlags |= showPreviousFactor ? 0x100000L : 0x80000L;
            }
            if (showPreviousFactor) {
                previousFactorVisibility = View.VISIBLE;
            }
        }
        else {
            // As with actionsLayout, this VISIBLE default is never written, because the visibility
            // of amountText is only set under 0x18004.
            previousFactorVisibility = View.VISIBLE;
        }

        // batch finished
        if ((dirtyFlags & 0x10185L) != 0) {
            ViewBindings.bindZalraVel(this.titleText, stakeValue, matchValue, safeUnboxTaxesVisible,
                    safeUnboxInitialFactor, false, true);
        }
        if ((dirtyFlags & 0x10000L) != 0) {
            ViewBindings.setBackgroundColorValue(this.separator, mainBaseColor);
            TextViewBindingAdapter.setText(this.subtitleText, cashOutTranslation);
            ViewBindings.setBackgroundTintColor(this.actionsLayout, sportTone3AltColor);
            ViewBindings.setImageTint(this.actionButton, surfaceTone12Color);
            ViewBindings.setBackgroundColorValue(this.dividerView, mainBaseColor);
            this.cardView.setCardBackgroundColor(greyToneColor);
            TextViewBindingAdapter.setText(this.titleView, tournamentLiveText);
            ViewBindings.setTextColorRes(this.titleView, buttonBaseColor, false);
            ViewBindings.setImageTint(this.logoImage, whiteTone10Color);
            ViewBindings.setTextColorRes(this.highlightText, whiteTone10Color, false);
            ViewBindings.setTextColorRes(this.winText, buttonBaseColor, false);
            ViewBindings.setBackgroundColorValue(this.bottomDivider, mainBaseColor);
            // setImageTintList exists only from API 21, so on older platforms iconView gets no
            // error-color tint.
            if (getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(errorColor));
            }
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            this.actionsLayout.setVisibility(liveVisibility);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            ViewBindings.setHighlightTeamName(this.highlightText, jalveDorFullTeamName);
        }
        if ((dirtyFlags & 0x12004L) != 0) {
            ViewBindings.setStakeTextValue(this.stakeText, factorValue);
        }
        // amountText takes its text under 0x14004 and its visibility under 0x18004, so the two are
        // driven by different stake fields.
        if ((dirtyFlags & 0x14004L) != 0) {
            TextViewBindingAdapter.setText(this.amountText, previousFactorText);
        }
        if ((dirtyFlags & 0x18004L) != 0) {
            this.amountText.setVisibility(previousFactorVisibility);
        }
        if ((dirtyFlags & 0x10004L) != 0) {
            TextViewBindingAdapter.setText(this.winText, marketNameValue);
        }
        // Runs the included binding's pending work at the end of every pass, after this row's own
        // views.
        executeBindingsOn(this.marketOdds);
    }

    public void setMatch(@Nullable com.selvetia.app.model.websocket.data.response.Match match) {
                    // Re-registering slot 0 on the new match moves the change callbacks from the
                    // previous match to the new one, so they arrive in markMatchDirty.
                    updateRegistration(0, match);
                    this.match = match;
        synchronized(this) {
                    dirtyFlags |= 0x1L;
        }
            notifyPropertyChanged(142);
                super.requestRebind();
    }

    /**
     * Stores the value only: no dirty bit is set and no rebind is requested. The same holds for
     * setLabel, setCashOutVisible, setStatusText, setHint and setPreviousFactorVisible.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setCashOutVisible(boolean cashOutVisible) {
        this.cashOutVisible = cashOutVisible;
    }

    public void setStatusText(@Nullable java.lang.String statusText) {
                    this.statusText = statusText;
    }
    /**
     * Sets 0x80, which within executeBindings feeds only the titleText binding under mask 0x10185.
     */
    public void setTaxesVisible(@Nullable java.lang.Boolean taxesVisible) {
                    this.taxesVisible = taxesVisible;
        synchronized(this) {
                    dirtyFlags |= 0x80L;
        }
            notifyPropertyChanged(192);
                super.requestRebind();
    }

    public void setStake(@Nullable com.selvetia.app.model.websocket.data.response.Stake stake) {
                    // Slot 2 is re-registered, so field changes on the new stake arrive in
                    // markStakeDirty.
                    updateRegistration(2, stake);
                    this.stake = stake;
        synchronized(this) {
                    dirtyFlags |= 0x4L;
        }
            notifyPropertyChanged(231);
                super.requestRebind();
    }

    public void setHint(@Nullable java.lang.String hint) {
                    this.hint = hint;
    }

    public void setPreviousFactorVisible(boolean previousFactorVisible) {
        this.previousFactorVisible = previousFactorVisible;
    }

    /**
     * Sets 0x100, which, like taxesVisible, feeds only titleText.
     */
    public void setInitialFactor(@Nullable java.lang.Double initialFactor) {
                    this.initialFactor = initialFactor;
        synchronized(this) {
                    dirtyFlags |= 0x100L;
        }
            notifyPropertyChanged(8);
                super.requestRebind();
    }
}
