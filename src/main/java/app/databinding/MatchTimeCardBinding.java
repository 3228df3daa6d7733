/*
 * Shows a BetStakeEntity's match time label, half name and added time in a card, and colours the
 * card, an icon, a status icon, a divider and six text views from the sport theme.
 * setAutoBetDetail stores the entity and sets bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags, updates the three texts when either bit is set, and
 * reapplies colours only under 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.utils.BetStakeViewHelper;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

import app.bet.model.BetStakeEntity;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class MatchTimeCardBinding extends ItemAutobetDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    /**
     * Starts at -1 until the constructor's invalidateAll sets 2. Bit 0x1 marks a new entity and
     * bit 0x2 a full rebind. All access is under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    private final ConstraintLayout rootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_container, 14);
        sViewsWithIds.put(R.id.time_container, 15);
    }

    public MatchTimeCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 16 slots. Slots 14 and 15 come from the id map above, and the rest come from
        // binding tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private MatchTimeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. The id-mapped slots 14 and 15 are passed
        // through without a setTag(null).
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (MaterialCardView) bindings[4]
                , (AppCompatImageView) bindings[1]
                , (TextView) bindings[7]
                , (TextView) bindings[6]
                , (LinearLayoutCompat) bindings[15]
                , (View) bindings[14]
                , (TextView) bindings[3]
                , (TextView) bindings[12]
                , (TextView) bindings[9]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (TextView) bindings[10]
                , (AppCompatImageView) bindings[2]
                , (View) bindings[5]
                );
        titleText.setTag(null);
        cardView.setTag(null);
        iconView.setTag(null);
        valueText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        labelText.setTag(null);
        text1.setTag(null);
        text2.setTag(null);
        text3.setTag(null);
        text4.setTag(null);
        text5.setTag(null);
        text6.setTag(null);
        statusIcon.setTag(null);
        footerDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 also passes every 0x3 test, so one full rebind redoes both texts and
                // colours.
                mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 63 is stored. Other ids return false.
        if (63 == variableId) {
            setAutoBetDetail((BetStakeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAutoBetDetail(@Nullable BetStakeEntity AutoBetDetail) {
        this.autoBetDetail = AutoBetDetail;
        synchronized(this) {
            // Sets only the entity bit, so the theme is not read again for a data change.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(63);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copies and clears the flags in one locked step, so a setter running during this pass
            // requests another pass instead of being dropped.
            mDirtyFlags = 0;
        }
        BetStakeEntity autoBetDetail = this.autoBetDetail;
        ColorTheme colorThemeGetSportColors;
        int colorThemeButtonBase = 0;
        int colorThemeError = 0;
        int colorThemeMainTone10 = 0;
        int colorThemeWhiteTone10 = 0;
        // The four colours are fetched only on a full rebind. A null theme leaves them at 0, and 0
        // is still applied below.
        if ((dirtyFlags & 0x2L) != 0
                && (colorThemeGetSportColors = ThemeWrapper.getSportColors()) != null) {
            colorThemeButtonBase = colorThemeGetSportColors.getButtonBase();
            colorThemeError = colorThemeGetSportColors.getError();
            colorThemeMainTone10 = colorThemeGetSportColors.getMainTone10();
            colorThemeWhiteTone10 = colorThemeGetSportColors.getWhiteTone10();
        }

        String autoBetDetailMatchTimeLabel = null;
        String autoBetDetailShortNameHalf = null;
        String stringFormatAutoBetDetailAddedTime = null;
        boolean autoBetDetailAddedTimeNotZero = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // Defaults to 0, so a null entity yields " + 0" (not shown) and null value and label
            // texts.
            int autoBetDetailAddedTime = 0;
            if (autoBetDetail != null) {
                autoBetDetailMatchTimeLabel = autoBetDetail.getMatchTimeLabel();
                autoBetDetailAddedTime = autoBetDetail.getAddedTime();
                autoBetDetailShortNameHalf = autoBetDetail.getShortNameHalf();
            }
            // Example: an added time of 3 gives " + 3". %s formats the boxed int with its
            // toString.
            stringFormatAutoBetDetailAddedTime = String.format(" + %s", autoBetDetailAddedTime);
            // the added time is only shown when there is some
            autoBetDetailAddedTimeNotZero = autoBetDetailAddedTime != 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, stringFormatAutoBetDetailAddedTime);
            // Negative added times also count as non-zero here.
            ViewBindings.setVisibleFlag(this.titleText, autoBetDetailAddedTimeNotZero);
            TextViewBindingAdapter.setText(this.valueText, autoBetDetailMatchTimeLabel);
            TextViewBindingAdapter.setText(this.labelText, autoBetDetailShortNameHalf);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.cardView.setCardBackgroundColor(colorThemeMainTone10);
            // The icon is coloured through BetStakeViewHelper.setTeamLogo with the white tone, not
            // through ViewBindings like the texts.
            BetStakeViewHelper.setTeamLogo(this.iconView, colorThemeWhiteTone10);
            ViewBindings.setTextColorRes(this.text1, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.text2, colorThemeButtonBase, false);
            ViewBindings.setTextColorRes(this.text3, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.text4, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.text5, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.text6, colorThemeButtonBase, false);
            ViewBindings.setBackgroundTint(this.statusIcon, colorThemeMainTone10);
            ViewBindings.setBackgroundColorValue(this.footerDivider, colorThemeError);
        }
    }
}
