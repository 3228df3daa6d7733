/*
 * Colours a jackpot number view from the theme and toggles two views from Boolean variables.
 * setTitleVisible and setValueVisible store their value, set bit 0x2 or 0x1, notify observers and
 * request a rebind. invalidateAll sets 0x8 for a full refresh. executeBindings tests combined
 * masks so each view is updated only when its inputs changed: 0xa covers iconView, 0x9 covers
 * divider, and 0x8 alone covers the text colours. There are no child bindings or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public class JackpotBinding2 extends JackpotNumberViewBinding {

    @Nullable
    private static final IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // jackpotLayout is found by ID and stored in slot 13, the last of the 14 slots.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.jackpotLayout, 13);
    }
    // views
    @NonNull
    private final FrameLayout frameLayout;
    @NonNull
    private final View divider;
    @NonNull
    private final MaterialTextView leftLabel;
    @NonNull
    private final MaterialTextView middleLabel;
    @NonNull
    private final MaterialTextView rightLabel;
    @NonNull
    private final MaterialTextView footerText;
    @NonNull
    private final MaterialTextView footerValueText;
    @NonNull
    private final MaterialTextView titleText3;
    @NonNull
    private final MaterialTextView subtitleText;
    @NonNull
    private final MaterialTextView valueText10;

    public JackpotBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: 0 to 12 come from tagged views and 13 comes from viewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, includes, viewsWithIds));
    }
    private JackpotBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[13]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[4]
            );
        this.iconView.setTag(null);
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.divider = (View) bindings[1];
        this.divider.setTag(null);
        this.leftLabel = (MaterialTextView) bindings[5];
        this.leftLabel.setTag(null);
        this.middleLabel = (MaterialTextView) bindings[6];
        this.middleLabel.setTag(null);
        this.rightLabel = (MaterialTextView) bindings[7];
        this.rightLabel.setTag(null);
        this.footerText = (MaterialTextView) bindings[8];
        this.footerText.setTag(null);
        this.footerValueText = (MaterialTextView) bindings[9];
        this.footerValueText.setTag(null);
        this.titleText3 = (MaterialTextView) bindings[10];
        this.titleText3.setTag(null);
        this.subtitleText = (MaterialTextView) bindings[11];
        this.subtitleText.setTag(null);
        this.valueText10 = (MaterialTextView) bindings[12];
        this.valueText10.setTag(null);
        this.titleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // A full refresh, so the first pass applies the colours and both visibilities.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 discards a pending 0x1 or 0x2 without losing work, because 0x8 is
                // part of both masks 0x9 and 0xa.
                mDirtyFlags = 0x8L;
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
        // 218: valueVisible, 212: titleVisible, 119: arrowVisible
        if (218 == variableId) {
            // Each cast assumes a Boolean. A value of another type throws ClassCastException,
            // while null passes through.
            setValueVisible((java.lang.Boolean) variable);
        }
        else if (212 == variableId) {
            setTitleVisible((java.lang.Boolean) variable);
        }
        else if (119 == variableId) {
            setArrowVisible((java.lang.Boolean) variable);
        }
        else {
            // An unknown id changes no field and reports false to the caller.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArrowVisible(java.lang.Boolean ArrowVisible) {
        this.arrowVisible = ArrowVisible;
    }

    /**
     * Sets bit 0x2, announces property id 212 and schedules a rebind. The next pass then applies
     * the stored value to iconView.
     */
    @Override
    public void setTitleVisible(java.lang.Boolean TitleVisible) {
        this.titleVisible = TitleVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    /**
     * Same sequence with bit 0x1 and id 218. The stored value ends up on divider's visibility.
     */
    @Override
    public void setValueVisible(java.lang.Boolean ValueVisible) {
        this.valueVisible = ValueVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(218);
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
            mDirtyFlags = 0;
        }
        // Either field may still be null if its setter was never called. The value is passed to
        // ViewBindings.setVisibleFlag as it is.
        java.lang.Boolean valueVisible = this.valueVisible;
        java.lang.Boolean titleVisible = this.titleVisible;
        int colorsMainBase = 0;

        if ((dirtyFlags & 0x8L) != 0) {

            // read colors
            ColorTheme sportColors = ThemeWrapper.getSportColors();

                // read colors.mainBase
                colorsMainBase = ((sportColors) != null) ? sportColors.getMainBase() : 0;
        }
        // 0xa is 0x8 | 0x2, so iconView updates on a full refresh or after setTitleVisible.
        // Example: after only setValueVisible, dirtyFlags is 0x1, and 0x1 & 0xa is 0, so iconView
        // is skipped.
        if ((dirtyFlags & 0xaL) != 0) {
            ViewBindings.setVisibleFlag(this.iconView, titleVisible);
        }
        // 0x9 is 0x8 | 0x1, so divider updates on a full refresh or after setValueVisible.
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindings.setVisibleFlag(this.divider, valueVisible);
        }
        // Colours change only on a full refresh, so a theme change needs invalidateAll to repaint
        // these labels. setTextColor and ViewBindings.setTextColorRes are both given the same
        // mainBase value.
        if ((dirtyFlags & 0x8L) != 0) {
            this.titleText3.setTextColor(colorsMainBase);
            this.subtitleText.setTextColor(colorsMainBase);
            this.valueText10.setTextColor(colorsMainBase);
            ViewBindings.setTextColorRes(this.leftLabel, colorsMainBase, false);
            ViewBindings.setTextColorRes(this.middleLabel, colorsMainBase, false);
            ViewBindings.setTextColorRes(this.rightLabel, colorsMainBase, false);
            this.footerText.setTextColor(colorsMainBase);
            this.footerValueText.setTextColor(colorsMainBase);
            ViewBindings.setTextColorRes(this.titleText, colorsMainBase, false);
            ViewBindings.setTextColorRes(this.valueText, colorsMainBase, false);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
