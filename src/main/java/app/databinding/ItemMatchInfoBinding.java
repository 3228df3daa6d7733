/*
 * Keeps three dirty bits for two bound variables and the theme. setStake and setSummary store
 * their variable, OR in bit 0 or bit 1, notify the change and request a rebind; invalidateAll sets
 * only bit 2. executeBindings snapshots and clears the bits, then updates only the views whose
 * inputs changed. Bit 0 or 2 refreshes the sport icon, team line and date; bit 1 or 2 refreshes
 * the odd text; any bit refreshes the stake description; and bit 2 alone recolours.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.betting.NewTalsaVoMatch;
import app.betting.NewStake;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.app.utils.DateTimeUtils;
import com.selvetia.app.utils.SportIcons;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

/**
 * Binds a NewTalsaVoMatch stake and a NewStake summary onto the stake views and applies the sport
 * theme colours.
 */
public class ItemMatchInfoBinding extends TalsavoStakeBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because every one of the 7 slots is a view with a binding expression.
     */
    private static final SparseIntArray sViewsWithIds = null;

    private final ConstraintLayout rootLayout;

    // bit 0: stake, bit 1: summary, bit 2: theme colours
    private long pendingBindings;

    public ItemMatchInfoBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, sIncludes, sViewsWithIds));
    }

    private ItemMatchInfoBinding(DataBindingComponent component,
                                 View root,
                                 Object[] bindings) {
        super(component, root, 0
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (View) bindings[2]
        );
        this.pendingBindings = -1L;
        this.stakeAmount.setTag(null);
        this.stakeCurrency.setTag(null);
        this.stakeIcon.setTag(null);
        this.stakeLabel.setTag(null);
        this.stakeValue.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stakeDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the theme bit is set, but the masks 0x5, 0x6 and 0x7 all include bit 2, so a
            // full invalidate still refreshes every view.
            this.pendingBindings = 4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object var2, int var3) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // These ids must match the ones passed to notifyPropertyChanged in setStake and
        // setSummary, or setVariable and the setters would disagree.
        if (142 == variableId) {
            setStake((NewTalsaVoMatch) variable);
        } else if (231 == variableId) {
            setSummary((NewStake) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStake(NewTalsaVoMatch Stake) {
        this.stake = Stake;
        synchronized (this) {
            // OR keeps bits that are already pending, such as the theme bit from invalidateAll.
            pendingBindings |= 1L;
        }
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    public void setSummary(NewStake summary) {
        this.summary = summary;
        synchronized (this) {
            pendingBindings |= 2L;
        }
        notifyPropertyChanged(231);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.pendingBindings;
            this.pendingBindings = 0;
        }
        // The fields are read after the bits are cleared, so a setter that races this pass sets
        // its bit again and gets a later pass.
        NewTalsaVoMatch talsavoStake = this.stake;
        NewStake stakeSummary = this.summary;
        long themeFlags = dirtyFlags & 0x4L;
        ColorTheme theme;
        int colorButtonBase;
        int colorSportTone3Alt;
        int colorWhiteTone10;
        if (themeFlags != 0L && (theme = ThemeWrapper.getSportColors()) != null) {
            colorButtonBase = theme.getButtonBase();
            colorSportTone3Alt = theme.getSportTone3();
            colorWhiteTone10 = theme.getWhiteTone10();
        } else {
            colorWhiteTone10 = 0;
            colorButtonBase = 0;
            colorSportTone3Alt = 0;
        }
        long variableFlags = dirtyFlags & 0x7L;
        int sportIcon;
        Double stakeArgument;
        String stakeFullName;
        String formattedDate;
        String teamsText;
        String periodName;
        String oddText;
        if (variableFlags != 0L) {
            // 0x5 is the stake bit or the theme bit.
            if ((dirtyFlags & 0x5L) != 0L) {
                int sportId;
                String homeTeamName;
                String date;
                String awayTeamName;
                if (talsavoStake != null) {
                    homeTeamName = talsavoStake.getHomeTeamName();
                    date = talsavoStake.getDate();
                    sportId = talsavoStake.getSportId();
                    awayTeamName = talsavoStake.getAwayTeamName();
                } else {
                    homeTeamName = null;
                    date = null;
                    awayTeamName = null;
                    // A null stake gives sport id 0, and String.format writes null names as the
                    // text "null", giving "null - null".
                    sportId = 0;
                }
                formattedDate = DateTimeUtils.formatIsoTimeServer(date);
                sportIcon = SportIcons.getSportIcon(sportId);
                teamsText = String.format("%s - %s", homeTeamName, awayTeamName);
            } else {
                teamsText = null;
                formattedDate = null;
                sportIcon = 0;
            }
            // The period comes from the stake but feeds the stake description, so it is read on
            // any dirty bit.
            periodName = talsavoStake != null ? talsavoStake.getPeriodName() : null;
            if (stakeSummary != null) {
                stakeArgument = stakeSummary.getArgument();
                stakeFullName = stakeSummary.getStakeFullName();
            } else {
                stakeArgument = null;
                stakeFullName = null;
            }
            oddText = (dirtyFlags & 0x6L) != 0L && stakeSummary != null ? stakeSummary.getOddText() : null;
        } else {
            oddText = null;
            periodName = null;
            teamsText = null;
            formattedDate = null;
            stakeArgument = null;
            stakeFullName = null;
            sportIcon = 0;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.stakeAmount, oddText);
        }
        if (themeFlags != 0L) {
            ViewBindings.setTextColorRes(this.stakeAmount, colorButtonBase, false);
            ViewBindings.setTextColorRes(this.stakeCurrency, colorButtonBase, false);
            BetStakeViewHelper.setTeamLogo(this.stakeIcon, colorWhiteTone10);
            ViewBindings.setTextColorRes(this.stakeLabel, colorWhiteTone10, false);
            ViewBindings.setTextColorRes(this.stakeValue, colorWhiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.stakeDivider, colorSportTone3Alt);
        }
        if (variableFlags != 0L) {
            // Combines the summary's name and argument with the stake's period, so it runs
            // whenever either variable or the theme changed.
            BetStakeViewHelper.setStakeTextWithPeriod(this.stakeCurrency, stakeFullName, stakeArgument, periodName);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindings.setImageResourceId(this.stakeIcon, sportIcon);
            TextViewBindingAdapter.setText(this.stakeLabel, teamsText);
            TextViewBindingAdapter.setText(this.stakeValue, formattedDate);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (pendingBindings == 0L) {
                return false;
            }
        }
        return true;
    }
}
