/*
 * Binds a list item whose ConstraintLayout root holds a header text view and a RecyclerView, and
 * recolours the header from the sport colour theme. The constructor finds the three views with
 * mapBindings, hands the header and list to the parent binding, then calls invalidateAll so that a
 * first executeBindings pass runs. There are no variables, so the single dirty bit 0x1 is set only
 * by invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.ThemeWrapper;
import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public class ChampionshipListBinding extends ItemMivoLiaLeaguesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // The RecyclerView is located by this id into slot 2; the root and the header fill slots 0
        // and 1.
        viewIdMap.put(R.id.championship_recycle, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public ChampionshipListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 sizes the bindings array, one slot per view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }

    private ChampionshipListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (MaterialTextView) bindings[1]
        );
        this.headerText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the one full-rebind bit; requestRebind then schedules executeBindings.
                mDirtyFlags = 1;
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

    /**
     * There are no variables; any id returns true and nothing is stored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }



    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means an invalidateAll that arrives mid-pass
            // leaves the bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.theme.ColorTheme colorTheme = null;
        int appColor = 0;

        long dirtyFlagsAndFACTORY_LONG = dirtyFlags & 0x1L;
        if (dirtyFlagsAndFACTORY_LONG != 0) {
                        colorTheme = ThemeWrapper.getSportColors();
            // Without a theme appColor stays 0, and that 0 is still applied to the header.
            if (colorTheme != null) {
                appColor = colorTheme.getWhiteTone10();
            }
        }
        if ((dirtyFlagsAndFACTORY_LONG) != 0) {
            app.binding.views.ViewBindings.setTextColorRes(this.headerText, appColor, false);
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
