/*
 * Binds six included result views under a LinearLayout: five use one result layout and one uses
 * its larger title variant. Six setters each store an int or String in a base field, set their own
 * dirty bit and request a rebind. executeBindings turns each changed int into text, pushes it to
 * one child view and then runs all six children's bindings. invalidateAll sets 0x80, which is part
 * of every mask, so the first pass writes every value, including ints still at 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SportResultBinding extends SortingOptionsBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(7);
        // Slots 1 to 6 under root slot 0 receive the included bindings; slot 5 alone uses the big
        // variant, and the constructor casts it to TitleTextBinding while the other five are
        // TextValueBinding2.
        includedLayouts.setIncludes(0, new String[]
                {
                        "layout_group_stage_text_result", "layout_group_stage_text_result", "layout_group_stage_text_result", "layout_group_stage_text_result", "layout_group_stage_text_result_big",
                        "layout_group_stage_text_result"
                },
                new int[]{1, 2, 3, 4, 5, 6},
                new int[]{
                        com.selvetia.melbetgh.R.layout.layout_group_stage_text_result,
                        com.selvetia.melbetgh.R.layout.layout_group_stage_text_result,
                        com.selvetia.melbetgh.R.layout.layout_group_stage_text_result,
                        com.selvetia.melbetgh.R.layout.layout_group_stage_text_result,
                        com.selvetia.melbetgh.R.layout.layout_group_stage_text_result_big,
                        com.selvetia.melbetgh.R.layout.layout_group_stage_text_result
                });
        viewsWithIds = null;
    }
    /**
     * Bits: 0x1 observed child change, 0x2 setPageSize, 0x4 setRowCount, 0x8 setColumnCount, 0x10
     * setSpanCount, 0x20 setPageIndex, 0x40 setLabel, 0x80 invalidateAll.
     */
    private long dirtyFlags;


    public SportResultBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
    }


    private SportResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, handled as id 0 in onFieldChange; the seven slots are passed in the
        // order the base constructor takes them, not in slot order.
        super(bindingComponent, root, 1
                , (app.databinding.TextValueBinding2) bindings[3]
                , (app.databinding.TextValueBinding2) bindings[1]
                , (app.databinding.TitleTextBinding) bindings[5]
                , (app.databinding.TextValueBinding2) bindings[4]
                , (app.databinding.TextValueBinding2) bindings[6]
                , (LinearLayout) bindings[0]
                , (app.databinding.TextValueBinding2) bindings[2]
        );
        dirtyFlags = -1;
        // Each child is attached to this binding before invalidateAll runs, and the container's
        // binding tag is cleared once it is mapped.
        setContainedBinding(firstView);
        setContainedBinding(secondView);
        setContainedBinding(thirdView);
        setContainedBinding(fourthView);
        setContainedBinding(fifthView);
        container.setTag(null);
        setContainedBinding(sixthView);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x80 and invalidates all six children, so this binding's values and
     * each child's own bound values are recomputed on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x80L;
        }
        secondView.invalidateAll();
        sixthView.invalidateAll();
        firstView.invalidateAll();
        fourthView.invalidateAll();
        thirdView.invalidateAll();
        fifthView.invalidateAll();
        requestRebind();
    }

    /**
     * Pending when any bit of this binding is set or any of the six children has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (secondView.hasPendingBindings()) {
            return true;
        }
        if (sixthView.hasPendingBindings()) {
            return true;
        }
        if (firstView.hasPendingBindings()) {
            return true;
        }
        if (fourthView.hasPendingBindings()) {
            return true;
        }
        if (thirdView.hasPendingBindings()) {
            return true;
        }
        if (fifthView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Each value is cast before its setter runs: null for an Integer id fails on unboxing with a
     * NullPointerException, a wrong type fails with a ClassCastException, and unknown ids return
     * false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (138 == variableId) {
            setPageSize((Integer) variable);
        } else if (183 == variableId) {
            setRowCount((Integer) variable);
        } else if (179 == variableId) {
            setColumnCount((Integer) variable);
        } else if (286 == variableId) {
            setSpanCount((Integer) variable);
        } else if (67 == variableId) {
            setPageIndex((Integer) variable);
        } else if (84 == variableId) {
            setLabel((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the value in columnCount and sets 0x20, so on the next pass mask 0xa0 matches and
     * firstView shows it as text; notifyPropertyChanged uses the same id that setVariable maps to
     * this setter.
     */
    @Override
    public void setPageIndex(int PageIndex) {
        columnCount = PageIndex;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(67);
        super.requestRebind();
    }

    /**
     * Sets 0x40, which together with 0x80 forms mask 0xc0 that sends label unchanged to
     * thirdView's title; a null label is passed through as null.
     */
    @Override
    public void setLabel(String Label) {
        label = Label;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    /**
     * Example: setPageSize(3) stores 3 in rowCount and sets 0x2; the next pass matches mask 0x82,
     * builds "3" and calls fourthView.setValue("3").
     */
    @Override
    public void setPageSize(int PageSize) {
        rowCount = PageSize;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    /**
     * Stores into pageIndex and sets 0x8, which mask 0x88 routes to secondView.
     */
    @Override
    public void setColumnCount(int ColumnCount) {
        pageIndex = ColumnCount;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(179);
        super.requestRebind();
    }

    /**
     * Stores into spanCount and sets 0x4, which mask 0x84 routes to fifthView.
     */
    @Override
    public void setRowCount(int RowCount) {
        spanCount = RowCount;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(183);
        super.requestRebind();
    }

    /**
     * Stores into pageSize and sets 0x10, which mask 0x90 routes to sixthView.
     */
    @Override
    public void setSpanCount(int SpanCount) {
        pageSize = SpanCount;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(286);
        super.requestRebind();
    }

    /**
     * Only local field 0 is observed; its whole-object change sets 0x1, a bit in no mask of
     * executeBindings, so it only leads to another pass that runs the children's bindings.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        if (localFieldId == 0) {
            return onChangeResultView((app.databinding.TextValueBinding2) object, index);
        }
        return false;
    }

    private boolean onChangeResultView(app.databinding.TextValueBinding2 ResultView, int index) {
        if (index == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copy-and-clear under the lock keeps bits that are set during this pass for the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String rowCountText = null;
        java.lang.String spanCountText = null;
        java.lang.String pageIndexText = null;
        java.lang.String pageSizeText = null;
        java.lang.String columnCountText = null;
        // Each field is read once into a local, so the value converted and the value written come
        // from the same read.
        int rowCount1 = this.rowCount;
        int spanCount1 = this.spanCount;
        int pageIndex1 = this.pageIndex;
        int pageSize = this.pageSize;
        int columnCount1 = this.columnCount;
        java.lang.String label = this.label;

        // String.valueOf turns each changed int into text, for example 12 into "12", and an unset
        // field gives "0"; an unchanged value stays null and is not written, because the same mask
        // guards its write below.
        if ((dirtyFlags & 0x82L) != 0) {
            rowCountText = java.lang.String.valueOf(rowCount1);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            spanCountText = java.lang.String.valueOf(spanCount1);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            pageIndexText = java.lang.String.valueOf(pageIndex1);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            pageSizeText = java.lang.String.valueOf(pageSize);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            columnCountText = java.lang.String.valueOf(columnCount1);
        }
        // 0xc0 covers setLabel (0x40) and invalidateAll (0x80).
        long localDirtyFlags = dirtyFlags & 0xc0L;
        if ((dirtyFlags & 0xa0L) != 0) {
            this.firstView.setValue(columnCountText);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.secondView.setValue(pageIndexText);
        }
        if (localDirtyFlags != 0) {
            this.thirdView.setTitle(label);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            this.fourthView.setValue(rowCountText);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            this.fifthView.setValue(spanCountText);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.sixthView.setValue(pageSizeText);
        }
        // Children run their pending bindings after receiving the new values, in the same order as
        // in invalidateAll, so the updates reach their views within this pass.
        ViewDataBinding.executeBindingsOn(secondView);
        ViewDataBinding.executeBindingsOn(sixthView);
        ViewDataBinding.executeBindingsOn(firstView);
        ViewDataBinding.executeBindingsOn(fourthView);
        ViewDataBinding.executeBindingsOn(thirdView);
        ViewDataBinding.executeBindingsOn(fifthView);
    }
}
