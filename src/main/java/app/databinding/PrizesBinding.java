/*
 * Shows a prize strip that holds an included prize view, and paints its root with the theme's grey
 * tone. setPosition stores the selected position, and executeBindings pushes it down to the
 * included binding. The include's own pending work counts toward hasPendingBindings and is run at
 * the end of each pass through executeBindingsOn. The include is registered as observable field 0,
 * so its change notifications mark this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;

public class PrizesBinding extends MivoLiaPrizeViewBinding {

    private static final ViewDataBinding.IncludedLayouts includesMap;

    static {
        // One include whose parent is slot 0: the item_prize_with_count layout lands in slot 1 of
        // the four-slot bindings array.
        includesMap = new ViewDataBinding.IncludedLayouts(4);
        includesMap.setIncludes(0, new String[]{"item_prize_with_count"}, new int[]{1}, new int[]{R.layout.item_prize_with_count});
    }

    private static final SparseIntArray viewIdsMap;

    static {
        viewIdsMap = new SparseIntArray();
        // The scroll view and the prize container are looked up by id into slots 2 and 3.
        viewIdsMap.put(R.id.prizes_scroll, 2);
        viewIdsMap.put(R.id.prize_view, 3);
    }
    private final ConstraintLayout rootLayout;
    // 0x1: included prize view, 0x2: position, 0x4: full rebind
    private long dirtyFlags;

    public PrizesBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includesMap, viewIdsMap));
    }

    private PrizesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable field, the included binding, which onFieldChange handles
        // as local field 0.
        super(bindingComponent, root, 1
                , (OutcomeCardBinding) bindings[1]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.HorizontalScrollView) bindings[2]
        );
        this.dirtyFlags = -1L;
        // Marks the include as a child of this binding, so the include's rebind requests are
        // routed to this binding.
        setContainedBinding(this.prizeViewInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x4L;
        }
        // The include is invalidated too, so a full rebind also redraws its views when
        // executeBindingsOn runs.
        this.prizeViewInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work even when only the include is dirty, so executePendingBindings
        // still reaches it.
        if (prizeViewInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    private boolean onChangePrizeInclude(OutcomeCardBinding PrizeInclude, int fieldId) {
        // Field id 0 means the whole include changed; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePrizeInclude((OutcomeCardBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (74 == variableId) {

            // The value must be a non-null Integer, because it is unboxed into setPosition's int
            // parameter.
            setPosition((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(int position) {

        this.mSelectedPosition = position;
        synchronized (this) {
            // Bit 0x2 triggers only the setPosition call on the include, through mask 0x6.
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int position = this.mSelectedPosition;
        int sportColorsGreyToneInt = 0;

        if ((dirtyFlags & 0x4L) != 0) {
            final ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportColors != null) {
                sportColorsGreyToneInt = sportColors.getGreyTone();
            }
        }
        // Example: setPosition(3) leaves the flags at 0x2, which skips both colour steps and
        // passes 3 to the include; a full rebind (0x4) does both. Bit 0x1 from an include change
        // is tested by no mask here; it only makes the pass run so that the include is reached.
        if ((dirtyFlags & 0x6L) != 0) {
            this.prizeViewInclude.setPosition(position);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, sportColorsGreyToneInt);
        }
        // Runs the include's pending bindings after its position is set, so it binds the new value
        // in this same pass.
        executeBindingsOn(prizeViewInclude);
    }
}
