/*
 * Binds a promotions block made of a RecyclerView and an included view_title_text layout. The
 * theme's main base color paints the list background, and the position and title variables go to
 * the included binding as its icon resource and title. Setters and invalidateAll set bits in
 * mDirtyFlags under the instance lock and request a rebind. executeBindings takes and clears the
 * bits, pushes the values whose bits are set, and ends by running the included binding.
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

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class TitleTextContainerBinding extends PromotionsBaseBinding {

    /**
     * Three binding slots: the root layout at 0, the RecyclerView at 1 and the included title
     * binding at 2.
     */
    @Nullable
    private static final IncludedLayouts sInclude = new IncludedLayouts(3);

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The include sits directly in the root view at slot 0, and its binding goes to slot 2.
        sInclude.setIncludes(0, new String[]{"view_title_text"}, new int[]{2},
                new int[]{com.selvetia.melbetgh.R.layout.view_title_text});
        // Null because no view is looked up by id; all views come from tags or the include.
        sViewsWithIds = null;
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public TitleTextContainerBinding(@NonNull DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills the three slots in a single walk of the view tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sInclude, sViewsWithIds));
    }

    private TitleTextContainerBinding(DataBindingComponent bindingComponent,
            View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for the included title binding.
        super(bindingComponent, root, 1, (RecyclerView) bindings[1]
            , (SettingsItemBinding) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        // Routes rebind requests from the included binding through this one.
        setContainedBinding(this.titleView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts, because executeBindings runs it.
        if (titleView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 8 is the full-rebind bit. The masks 0x18, 0xa and 0xc each include it, so all three
            // values are applied again.
            mDirtyFlags = 8L;
        }
        // Invalidates the included binding as well, so its own views rebind.
        titleView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleInclude((SettingsItemBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleInclude(SettingsItemBinding TitleInclude, int fieldId) {
        // No mask in executeBindings includes 0x1, so this change only makes a pass run, and that
        // pass executes the included binding.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (91 == variableId) {
            // The Integer is unboxed for setPosition, so a null value for id 91 throws
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (261 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        // Stored, and on the next pass passed unchanged to the included binding's setIconRes.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(91);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String Title) {
        // A null title is stored as it is and handed to the included binding on the next pass.
        this.title = Title;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and clear under the lock, so a change during this pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = 0;
        String titleText = null;
        ColorTheme colors = null;
        int backgroundColor = 0;

        // The theme color is read only on a full rebind; without a theme, the background is set to
        // 0.
        if ((dirtyFlags & 0x18L) != 0) {
            colors = ThemeWrapper.getSportColors();

            if (colors != null) {
                backgroundColor = colors.getMainBase();
            }
        }
        // Example: after setPosition alone the flags are 0x2, so only 0xa matches, and the title
        // and background are left as they were.
        if ((dirtyFlags & 0xaL) != 0) {
            position = this.position;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            titleText = title;
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setBackgroundColorValue(this.recyclerView, backgroundColor);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Values reach the included binding through its setters before that binding is
            // executed below.
            this.titleView.setIconRes(position);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.titleView.setTitle(titleText);
        }
        // Runs the included binding last, so it works with the position and title just passed to
        // it.
        ViewDataBinding.executeBindingsOn(titleView);
    }
}
