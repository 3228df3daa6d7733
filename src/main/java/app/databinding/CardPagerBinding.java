/*
 * Binds a leaderboard-style screen to the sport color theme: two tab strips, two pagers, an
 * empty-state text and a logo icon. mapBindings fills eight slots. Seven go to the parent binding,
 * while slot 3, the logo icon, is kept here because executeBindings tints it. invalidateAll sets
 * the single dirty bit and requests a rebind. executeBindings then reads the theme once and sets
 * the empty text color, the logo tint and the second tab layout's background. Nothing else
 * triggers a rebind, since the layout declares no variables and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.melbetgh.R;

public class CardPagerBinding extends FragmentNewTournamentLeaderboardBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 7 are looked up by id. Slots 0 to 3 come from binding tags in the layout.
        sViewsWithIds.put(R.id.cardTabs, 4);
        sViewsWithIds.put(R.id.card_pager, 5);
        sViewsWithIds.put(R.id.date_layout, 6);
        sViewsWithIds.put(R.id.viewPager, 7);
    }

    @NonNull
    private final ConstraintLayout root;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView logoIcon;

    /**
     * The -1 start value is replaced by 1 in the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CardPagerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 root, 1 second tab layout, 2 empty text, 3 logo icon, and 4 to 7 the
        // id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CardPagerBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (androidx.viewpager.widget.ViewPager) bindings[5]
                , (com.google.android.material.tabs.TabLayout) bindings[4]
                , (com.google.android.material.textview.MaterialTextView) bindings[2]
                , (android.widget.LinearLayout) bindings[6]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
                , (com.selvetia.app.base.view.widgets.NonSwipeViewPager) bindings[7]
        );
        // Clears the lookup tag on each tagged view: empty text, root, logo icon and second tab
        // layout.
        this.emptyText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.logoIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.logoIcon.setTag(null);
        this.secondTabLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Read and reset under the same lock that invalidateAll uses. Each invalidation is
        // therefore either seen by this pass or leaves the bit set for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        @ColorInt int tintColor = 0;
        @ColorInt int bgColor = 0;
        @ColorRes int txtColor = 0;

        if ((dirtyFlags & 0x1L) != 0L) {
            ColorTheme theme = ThemeWrapper.getSportColors();

            // A null theme leaves tint, background and text color at 0, and those zeros are still
            // applied to the views.
            if (theme != null) {
                tintColor = theme.getButtonBase();
                bgColor = theme.getMainBase();
                txtColor = theme.getWhiteTone10();
            }
        }

        // This tests the same bit as the block above. All values are worked out first and applied
        // only after the theme lookup is finished.
        if ((dirtyFlags & 0x1L) != 0L) {
            ViewBindings.setTextColorRes(emptyText, txtColor, false);
            ViewBindings.setImageTint(logoIcon, tintColor);
            ViewBindings.setBackgroundColorValue(secondTabLayout, bgColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending means the dirty bit is still set. It is cleared only at the start of
        // executeBindings.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
