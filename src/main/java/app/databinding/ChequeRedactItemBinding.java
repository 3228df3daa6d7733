/*
 * Binds one ChequeRedactStakeItem to a row: the team names go to two highlight views, the scores
 * to two text views that are shown only while liveNow is true, and theme colors are applied to all
 * of them. setStakeItem registers the item as observable slot 0. Property changes on the item
 * reach onFieldChange, which sets one dirty bit per property: 0x1 for the whole item, 0x2 home
 * name, 0x4 home score, 0x8 liveNow, 0x10 away score, 0x20 away name. invalidateAll sets 0x40.
 * executeBindings reads only the properties whose bits are set and writes each view only when its
 * mask matches the snapshot.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ThemeWrapper;

import com.selvetia.app.base.view.widgets.HighlightTextView;
import com.selvetia.app.model.rest.data.response.bet.redact.ChequeRedactStakeItem;
import com.selvetia.melbetgh.R;

public class ChequeRedactItemBinding extends ChequeStakeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The score container at slot 6 has an id but no expression, so its tag is not cleared
        // below.
        sViewsWithIds.put(R.id.score, 6);
    }
    // bits of the bound properties that still have to be pushed to the views
    private long mDirtyFlags = -1L;

    public ChequeRedactItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, numbered 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChequeRedactItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves the single observable slot that setStakeItem uses.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (LinearLayoutCompat) bindings[6]
            , (HighlightTextView) bindings[1]
            , (HighlightTextView) bindings[5]
            , (LinearLayoutCompat) bindings[0]
            , (TextView) bindings[3]
            );
        this.labelText.setTag(null);
        this.valueText.setTag(null);
        this.highlightValue.setTag(null);
        this.highlightTotal.setTag(null);
        this.footerContainer.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set here, but every item mask below also contains 0x40. A full
                // invalidate therefore rereads every item property as well as the theme.
                mDirtyFlags = 0x40L;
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

    @SuppressWarnings("unchecked")
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is only ever registered with a ChequeRedactStakeItem, in setStakeItem, so
                // this cast matches the object stored there.
                return onChangeStakeItem((ChequeRedactStakeItem) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true asks the framework to schedule a rebind. An id not listed here returns false
     * and leaves the flags unchanged. Field id 0 sets 0x1, which is part of every item mask.
     */
    private boolean onChangeStakeItem(ChequeRedactStakeItem StakeItem, int fieldId) {
        // 0: all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // homeTeamName
        else if (fieldId == 101) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // homeTeamScore
        else if (fieldId == 102) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // liveNow
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // awayTeamScore
        else if (fieldId == 17) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // awayTeamName
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setStakeItem(@Nullable ChequeRedactStakeItem StakeItem) {
        // Moves the change listener for slot 0 to the new item before the field is replaced.
        updateRegistration(0, StakeItem);
        this.stakeItem = StakeItem;
        synchronized(this) {
            // 0x1 is part of every item mask, so all item-driven views are rewritten. The theme
            // bit 0x40 is not set, so colors are not reread.
            mDirtyFlags |= 0x1L;
        }
        // 142 is the same variable id that setVariable accepts.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once, after the flags are taken, and that value is used for the whole
        // pass.
        ChequeRedactStakeItem stakeItem = this.stakeItem;
        boolean stakeItemLiveNow = false;
        java.lang.String stakeItemAwayTeamScore = null;
        java.lang.String stakeItemHomeTeamScore = null;
        java.lang.String stakeItemHomeTeamName = null;
        java.lang.String stakeItemAwayTeamName = null;
        int colorThemeAccentColor = 0;
        int colorThemeWhiteTone10 = 0;
        app.theme.ColorTheme colorTheme = null;

        // 0x7f covers all seven bits. If none of them is set, no item property is read.
        if ((dirtyFlags & 0x7fL) != 0) {

                // 0x49 is item 0x1, liveNow 0x8 and full 0x40. Example: a liveNow change sets 0x8;
                // 0x8 & 0x49 is nonzero, so visibility is recomputed, while 0x8 & 0x45 is 0, so
                // the home score is not reread.
                if ((dirtyFlags & 0x49L) != 0) {
                        // With a null item, liveNow stays false and every string stays null, so
                        // the scores are set hidden and all texts are set to null.
                        if (stakeItem != null) {
                            // read stakeItem.liveNow
                            stakeItemLiveNow = stakeItem.isLiveNow();
                        }
                }
                // 0x45 combines the item bit, the home-score bit 0x4 and the full bit.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (stakeItem != null) {
                            // read stakeItem.homeTeamScore
                            stakeItemHomeTeamScore = stakeItem.getHomeTeamScore();
                        }
                }
                // 0x51 combines the item bit, the away-score bit 0x10 and the full bit.
                if ((dirtyFlags & 0x51L) != 0) {
                        if (stakeItem != null) {
                            // read stakeItem.awayTeamScore
                            stakeItemAwayTeamScore = stakeItem.getAwayTeamScore();
                        }
                }
                // 0x43 combines the item bit, the home-name bit 0x2 and the full bit.
                if ((dirtyFlags & 0x43L) != 0) {
                        if (stakeItem != null) {
                            // read stakeItem.homeTeamName
                            stakeItemHomeTeamName = stakeItem.getHomeTeamName();
                        }
                }
                // 0x61 combines the item bit, the away-name bit 0x20 and the full bit.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (stakeItem != null) {
                            // read stakeItem.awayTeamName
                            stakeItemAwayTeamName = stakeItem.getAwayTeamName();
                        }
                }
        }

        // The theme is read only on a full invalidate. A new item from setStakeItem keeps the
        // colors already applied.
        if ((dirtyFlags & 0x40L) != 0) {

                colorTheme = ThemeWrapper.getSportColors();

                if (colorTheme != null) {
                    // read app.theme.ThemeWrapper.getSportColors().getAccentColor()
                    colorThemeAccentColor = colorTheme.getAccentColor();
                    // read app.theme.ThemeWrapper.getSportColors().getWhiteTone10()
                    colorThemeWhiteTone10 = colorTheme.getWhiteTone10();
                }
        }

        // The away score goes into labelText.
        if ((dirtyFlags & 0x51L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, stakeItemAwayTeamScore);
        }
        // Both score views follow liveNow: labelText holds the away score and valueText holds the
        // home score.
        if ((dirtyFlags & 0x49L) != 0) {

            ViewBindings.setVisibleFlag(this.labelText, stakeItemLiveNow);
            ViewBindings.setVisibleFlag(this.valueText, stakeItemLiveNow);
        }
        // Text colors for all five text views are applied only when bit 0x40 is set.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindings.setTextColorRes(this.labelText, colorThemeAccentColor, false);
            ViewBindings.setTextColorRes(this.valueText, colorThemeAccentColor, false);
            ViewBindings.setTextColorRes(this.highlightValue, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.highlightTotal, colorThemeWhiteTone10, false);
            ViewBindings.setTextColorRes(this.footerText, colorThemeAccentColor, false);
        }
        // The home score goes into valueText.
        if ((dirtyFlags & 0x45L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, stakeItemHomeTeamScore);
        }
        // The home name goes into highlightValue and the away name into highlightTotal.
        if ((dirtyFlags & 0x43L) != 0) {

            ViewBindings.setHighlightTeamNameText(this.highlightValue, stakeItemHomeTeamName);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            ViewBindings.setHighlightTeamNameText(this.highlightTotal, stakeItemAwayTeamName);
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Only variable id 142 is accepted. Any other id returns false so the caller can tell
            // that this layout has no such variable. An object that is not a ChequeRedactStakeItem
            // makes the cast throw ClassCastException.
            if (142 == variableId) {
                setStakeItem((ChequeRedactStakeItem) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }

}
