/*
 * Binds a toolbar layout with an image view, a balance view and a label. It colours them from the
 * shared sport color theme and always sets the balance view to the tournament balance type. The
 * constructor maps the view tree into five slots, clears the binding tags and calls invalidateAll.
 * That call sets the single dirty bit 0x2 and schedules a rebind. executeBindings later reads and
 * clears the flags under the lock and applies the colours. No observable fields are tracked, so
 * only invalidateAll marks this binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.BalanceView;

import app.jalvedor.balance.BalanceType;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class BackToolbarBinding extends BalanceHeaderBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The back_button view has no binding tag, so mapBindings finds it by this id and stores
        // it in slot 4; slots 0 to 3 are filled from binding tags.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.back_button, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BackToolbarBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private BackToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (BalanceView) bindings[3]
            , (TextView) bindings[2]
            , (Toolbar) bindings[0]
            );
        // Only the views found through their tags have those tags cleared; the image view in slot
        // 4 is left as is.
        this.balanceView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // A null value throws NullPointerException when the Integer is unboxed for
        // setTournamentId.
        if (278 == variableId) {
            setTournamentId((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTournamentId(int _TournamentId) {
        this.count = _TournamentId;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int buttonBase = 0;
        int backgroundColor = 0;
        ColorTheme sportColors = null;

        // Bit 0x2 is set only by invalidateAll, so the theme is read only on the first pass or
        // after a full invalidation; with no theme both colours stay 0.
        if ((dirtyFlags & 0x2L) != 0) {
                sportColors = ThemeWrapper.getSportColors();

                if (sportColors != null) {
                    buttonBase = sportColors.getButtonBase();
                    backgroundColor = sportColors.getMainBorder();
                }
        }

        // The same bit gates applying the values: the root layout and the toolbar share the border
        // colour, and the label takes the button base colour.
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setBalanceType(this.balanceView, BalanceType.Tournament);
            ViewBindings.setBackgroundColorValue(this.rootLayout, backgroundColor);
            ViewBindings.setTextColorRes(this.label, buttonBase, false);
            ViewBindings.setBackgroundColorValue(this.toolbar, backgroundColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
