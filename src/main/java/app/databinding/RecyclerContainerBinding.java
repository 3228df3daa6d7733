/*
 * Binds a container that holds a compose view, a recycler and an empty-state stub that is inflated
 * later, and colors the root layout from the theme. The stub is wrapped in a ViewStubProxy whose
 * containing binding is this instance. Once the stub's own binding exists, executeBindings also
 * runs that binding. invalidateAll sets the only bit tested, 0x2, which reloads the theme's base
 * color.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.melbetgh.R;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class RecyclerContainerBinding extends FragmentBonusSportMatchesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdsMap = new SparseIntArray();
    static {
        // Slots 1 to 4 are found by these ids, and slot 0 is the root layout. Five slots in all
        // are mapped.
        viewIdsMap.put(R.id.recycler_view_container, 1);
        viewIdsMap.put(R.id.compose_view, 2);
        viewIdsMap.put(R.id.recycler_view, 3);
        viewIdsMap.put(R.id.noResultFound, 4);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    public RecyclerContainerBinding(@NonNull DataBindingComponent component, @NonNull View root) {
        this(component, root, ViewDataBinding.mapBindings(
                component, root, 5, includes, viewIdsMap));
    }

    private RecyclerContainerBinding(
            @NonNull DataBindingComponent component,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The ViewStub in slot 4 is wrapped before the parent stores it. The proxy keeps a fixed
        // reference while the stub itself is replaced on inflation.
        super(component, root, 0,
                (ComposeView) bindings[2],
                new ViewStubProxy((ViewStub) bindings[4]),
                (RecyclerView) bindings[3],
                (LinearLayout) bindings[1]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Linking the proxy to this binding lets the stub's inflated binding be tied back to this
        // one.
        this.emptyState.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the only bit executeBindings checks, so this value makes the next pass reload
            // the theme.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // 34 is the only variable id accepted. Any other id returns false.
            if (34 == variableId) {
                setText((String) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String Text) {
        this.text = Text;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int mainBase = 0;
        // After invalidateAll the flags are 2, and 2 & 0x2 is nonzero. A null theme leaves
        // mainBase at 0, and that 0 is still applied below.
        if ((dirtyFlags & 0x2L) != 0) {
        ColorTheme sportColors = null;
            sportColors = ThemeWrapper.getSportColors();

            if (sportColors != null) {
                mainBase = sportColors.getMainBase();
            }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            ViewBindings.setBackgroundColorValue(this.rootLayout, mainBase);
        }
        // the stub's layout is bound only once it has been inflated
        if ((this.emptyState.getBinding()) != null) {
            // executeBindingsOn runs the child binding's pending work in this same pass, so the
            // stub content is updated together with the root color.
            ViewDataBinding.executeBindingsOn(this.emptyState.getBinding());
        }
    }
}
