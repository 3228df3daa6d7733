/*
 * Binds a favorite team row so that its name text takes the button-base color of the current sport
 * theme. Construction maps three views, clears their tags and calls invalidateAll, which sets bit
 * 1 and requests a rebind. executeBindings then copies and clears the flags under the lock and
 * applies the single color. No variables are bound, so the color is refreshed only through
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;

public class FavoriteTeamBinding extends ItemFavoriteTeamSportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1. Any nonzero value makes
     * hasPendingBindings return true.
     */
    private long dirtyFlags = -1L;

    public FavoriteTeamBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 is the root layout, 1 is the team name, and 2 is the sport icon, located by its
        // id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, FavoriteTeamBinding.includedLayouts, FavoriteTeamBinding.viewsWithIds));
    }

    private FavoriteTeamBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (TextView) bindings[1]);
        this.teamName.setTag(null);
        // The root layout is stored in this class rather than passed to the parent, so only this
        // binding can clear its tag.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Reports every variable id as handled and stores nothing.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and resetting under the lock means a concurrent invalidateAll schedules a
            // new pass rather than being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int colorTextButtonBase = 0;
        if ((dirtyFlags & 1L) != 0L) {
            final ColorTheme sportColorTheme = ThemeWrapper.getSportColors();
            // If no sport theme is available, the color stays 0 and is still passed to the text
            // view.
            if (sportColorTheme != null) {
                colorTextButtonBase = sportColorTheme.getButtonBase();
            }
        }
        if ((dirtyFlags & 1L) != 0L) {
            ViewBindings.setTextColorRes(this.teamName, colorTextButtonBase, false);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        // The sport icon carries no binding tag, so its id maps it to slot 2.
        includedLayouts = null;
        (viewsWithIds = new SparseIntArray()).put(R.id.favorite_team_sport_icon, 2);
    }
}
