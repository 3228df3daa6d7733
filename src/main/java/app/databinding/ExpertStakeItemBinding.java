/*
 * Fills one expert stake row: the match gives the sport icon, the "home - away" title and the
 * formatted date, the stake item gives the odd text, and both feed the stake-with-period line.
 * Theme colours are applied only on a full rebind. Each setter records a dirty bit and requests a
 * rebind. executeBindings later takes and clears all bits at once and updates only the views whose
 * masks meet them. Every access to the flags is synchronized, so setters may run on any thread.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.model.rest.data.response.home.ExpertStakeItem;
import com.selvetia.app.model.rest.data.response.home.TalsaVoMatch;
import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.app.utils.SportIcons;

/**
 * Binds an expert stake row from two variables: a TalsaVoMatch (teams, date, sport, period) and
 * an ExpertStakeItem (odd text, stake name, argument). Each variable has its own dirty bit, so
 * changing one rebinds only the views that read it.
 */
public class ExpertStakeItemBinding extends OddsBoostEventBinding {

    private static final ViewDataBinding.IncludedLayouts includesMap = null;

    private static final SparseIntArray viewIdsMap = null;
    private final ConstraintLayout rootLayout;
    // 0x1: talsaVoMatch, 0x2: expertStakeItem, 0x4: full rebind
    private long dirtyFlags;

    public ExpertStakeItemBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns one slot per bound view, seven here: slot 0 is the root layout and
        // slots 1 to 6 go to the superclass constructor below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includesMap, viewIdsMap));
    }

    private ExpertStakeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding registers, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.view.View) bindings[2]
        );
        // -1 marks everything dirty until invalidateAll, a few lines later, replaces it with the
        // single full-rebind bit.
        this.dirtyFlags = -1L;
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.iconImage.setTag(null);
        this.thirdText.setTag(null);
        this.fourthText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so theme colours and any values already set are applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: every mask in executeBindings includes 0x4, so
            // this bit alone reaches every view.
            this.dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that this layout has no such variable.
        // Each id matches the one the setter passes to notifyPropertyChanged.
        if (142 == variableId) {

            setTalsaVoMatch((TalsaVoMatch) variable);
        } else if (231 == variableId) {

            setExpertStakeItem((ExpertStakeItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTalsaVoMatch(TalsaVoMatch talsaVoMatch) {

        // The field is written before its dirty bit is set, so the pass that sees the bit reads
        // the new match.
        this.mTalsaVoMatch = talsaVoMatch;
        synchronized (this) {
            // Bit 0x1 reaches the icon, the title and the date through mask 0x5, and the stake
            // line through mask 0x7.
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setExpertStakeItem(ExpertStakeItem expertStakeItem) {

        this.mExpertStakeItem = expertStakeItem;
        synchronized (this) {
            // Bit 0x2 reaches only the odd text (mask 0x6) and the stake line (mask 0x7).
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are read and cleared under the lock. A setter that runs during binding
            // sets a fresh bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both variables are read once into locals, so the whole pass uses one pair even if a
        // setter replaces them meanwhile.
        TalsaVoMatch talsaVoMatch = this.mTalsaVoMatch;

        ExpertStakeItem expertStakeItem = this.mExpertStakeItem;
        java.lang.String iconImageEventInfoTextViewandroidTextString = null;
        int iconImageEventInfoICoIntValue = 0;
        java.lang.String stringFormattedStringValue = null;
        java.lang.Double expertStakeItemArgumentValue = null;
        java.lang.String serverTime = null;
        java.lang.String firstTextStakeValueStringValue = null;
        int talsaVoMatchObjectsSportIdValue = 0;
        java.lang.String talsaVoMatchObjectsDateString = null;
        java.lang.String expertStakeItemOddText = null;
        java.lang.String talsaVoMatchObjectsPeriodNameString = null;
        java.lang.String expertStakeItemStakeFullNameString = null;
        int buttonBase = 0;
        int sportTone3Alt = 0;
        int whiteTone10 = 0;

        // Colours are read from the global theme only on a full rebind. With no theme they stay 0,
        // and 0 is still passed to the view helpers.
        if ((dirtyFlags & 0x4L) != 0) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                sportTone3Alt = sportColors.getSportTone3();
                whiteTone10 = sportColors.getWhiteTone10();
            }
        }
        // Example: after only setExpertStakeItem, the flags are 0x2. This block runs, but the 0x5
        // block inside is skipped, and the period name plus the item's argument and stake name are
        // gathered for the stake line.
        if ((dirtyFlags & 0x7L) != 0) {
            // 0x5 is talsaVoMatch or full rebind.
            if ((dirtyFlags & 0x5L) != 0) {
                // A null match leaves the names and the date null and the sport id 0, and those
                // defaults still flow into the three calls below.
                if (talsaVoMatch != null) {
                    iconImageEventInfoTextViewandroidTextString = talsaVoMatch.getHomeTeamName();
                    talsaVoMatchObjectsDateString = talsaVoMatch.getDate();
                    talsaVoMatchObjectsSportIdValue = talsaVoMatch.getSportId();
                    firstTextStakeValueStringValue = talsaVoMatch.getAwayTeamName();
                }
                serverTime = DateTimeUtils.formatIsoTimeServer(talsaVoMatchObjectsDateString);
                iconImageEventInfoICoIntValue = SportIcons.getSportIcon(talsaVoMatchObjectsSportIdValue);
                // Teams "Lions" and "Tigers" give "Lions - Tigers"; %s renders a null name as the
                // word null.
                stringFormattedStringValue = java.lang.String.format("%s - %s", iconImageEventInfoTextViewandroidTextString, firstTextStakeValueStringValue);
            }
            // This read sits outside the 0x5 check because the stake line uses both variables and
            // is rewritten when either one changes.
            if (talsaVoMatch != null) {
                talsaVoMatchObjectsPeriodNameString = talsaVoMatch.getPeriodName();
            }

            if (expertStakeItem != null) {
                expertStakeItemArgumentValue = expertStakeItem.getArgument();
                expertStakeItemStakeFullNameString = expertStakeItem.getStakeFullName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            if (expertStakeItem != null) {
                expertStakeItemOddText = expertStakeItem.getOddText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The odd text is rebound when the item changes or on a full rebind, but not when only
            // the match changes.
            TextViewBindingAdapter.setText(this.firstText, expertStakeItemOddText);
        }
        // Text, logo and divider colours come only from the theme, so a variable change skips
        // them.
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setTextColorRes(this.firstText, buttonBase, false);
            ViewBindings.setTextColorRes(this.secondText, buttonBase, false);
            BetStakeViewHelper.setTeamLogo(this.iconImage, whiteTone10);
            ViewBindings.setTextColorRes(this.thirdText, whiteTone10, false);
            ViewBindings.setTextColorRes(this.fourthText, whiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.divider, sportTone3Alt);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Stake name, argument and period are passed together, so a change to either variable
            // rebuilds the whole line.
            BetStakeViewHelper.setStakeTextWithPeriod(this.secondText, expertStakeItemStakeFullNameString, expertStakeItemArgumentValue, talsaVoMatchObjectsPeriodNameString);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Only a match change or a full rebind touches the icon, the title and the date; an
            // item change leaves them as they were.
            ViewBindings.setImageResourceId(this.iconImage, iconImageEventInfoICoIntValue);
            TextViewBindingAdapter.setText(this.thirdText, stringFormattedStringValue);
            TextViewBindingAdapter.setText(this.fourthText, serverTime);
        }
    }
}
