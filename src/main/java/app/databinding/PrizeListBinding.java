/*
 * Binds a tournament prize strip made of one included prize item, a scroll view and a container,
 * plus an index variable passed down to the item as its position. Dirty bits are 0x1 when the item
 * reports a change, 0x2 when the index is set, and 0x4 for a full refresh. A full refresh also
 * reads the grey tone from the sport theme for the root background. executeBindings pushes the
 * index whenever 0x2 or 0x4 is set, then flushes the included item.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class PrizeListBinding extends TournamentPrizeViewBinding  {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(4);
        // The include is the root view itself at slot 0, and its binding is stored in slot 1.
        INCLUDES.setIncludes(0, new String[]{"item_prize_with_count"}, new int[]{1}, new int[]{com.selvetia.melbetgh.R.layout.item_prize_with_count});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.prizes_scroll, 2);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.prize_view, 3);
    }
    
    private final ConstraintLayout mRoot;

    
    private long mDirtyFlags = -1L;


    public PrizeListBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: 0 is the root, 1 the included item binding, 2 the scroll view and 3 the
        // container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    private PrizeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (OutcomeCardBinding) bindings[1]
            , (LinearLayout) bindings[3]
            , (HorizontalScrollView) bindings[2]
            );
        // This must follow the super call, which is where headerBinding is assigned.
        setContainedBinding(this.headerBinding);
        this.mRoot = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        this.headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 74 is the selected index. The cast unboxes the value, so a null argument or
        // one that is not an Integer throws.
        if (74 == variableId) {
            setSelectedIndex((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSelectedIndex(int SelectedIndex) {
        // The value goes into the parent's viewIndex field before the bit is set, so the next pass
        // reads the new index.
        viewIndex = SelectedIndex;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        // The rebind is scheduled rather than run now, so several sets in a row leave viewIndex
        // holding the last value for the pass that follows.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((OutcomeCardBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(OutcomeCardBinding Item, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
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
        // The index is read on every pass but written to the item only when bit 0x2 or 0x4 is set.
        int selectedIndex = viewIndex;
        int itemColorTheme = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                itemColorTheme = sportColors.getGreyTone();
            }
        }
        // Mask 0x6 covers both a new index and a full refresh. For example, flags 0x2 skip the
        // colour block but still set the position.
        if ((dirtyFlags & 0x6L) != 0) {
                this.headerBinding.setPosition(selectedIndex);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // With no sport colours available, the background colour value is 0.
            ViewBindings.setBackgroundColorValue(this.mRoot, itemColorTheme);
        }
        // The item is flushed on every pass, after its position has been updated.
        ViewDataBinding.executeBindingsOn(headerBinding);
    }
}
