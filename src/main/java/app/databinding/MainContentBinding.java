/*
 * Binds the main content screen. The sport theme's main color and two translated strings fill the
 * title and subtitle texts, and a nullable Boolean is passed as the card view's visibility flag.
 * setFabVisible and the included FAB layout's change callback only set bits in mDirtyFlags and
 * request a rebind. executeBindings takes a snapshot of those bits, clears them, applies the
 * matching groups, and then always executes the included FAB binding.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.app.base.view.widgets.ComposeBottomNavigationView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.casinotranslations.Account;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class MainContentBinding extends ComposeLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEWS_WITH_IDS;
    private final LinearLayout rootLayout;

    /**
     * Bit 0x1 means the included FAB layout changed, 0x2 a new visibility value and 0x4 a full
     * invalidation. The starting all-ones value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        // The included FAB layout has the view at slot 1 as its parent and fills slot 5 of the
        // 13-slot array.
        INCLUDES = new ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1, new String[]{"view_jalvedor_fab"}, new int[]{5}, new int[]{com.selvetia.melbetgh.R.layout.view_jalvedor_fab});
        // Slots 6 to 12 are located by resource id and passed to the parent constructor.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.content_holder, 6);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.compose_drawer, 7);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.bottom_navigation, 8);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.content_holder_full, 9);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.layout_message, 10);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.bottomSheetMoreMenu, 11);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.compose_overlay, 12);
    }

    public MainContentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEWS_WITH_IDS));
    }

    private MainContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: field 0 is jalveDorFab.
        super(bindingComponent, root, 1
                , (MaterialCardView) bindings[2]
                , (ComposeBottomNavigationView) bindings[8]
                , (ComposeView) bindings[11]
                , (ComposeView) bindings[7]
                , (ComposeView) bindings[12]
                , (ConstraintLayout) bindings[1]
                , (FragmentContainerView) bindings[6]
                , (FrameLayout) bindings[9]
                , (JalveDorFabBinding) bindings[5]
                , (CoordinatorLayout) bindings[10]
                , (TextView) bindings[3]
                , (MaterialTextView) bindings[4]
        );
        this.cardView.setTag(null);
        this.bottomNavigation.setTag(null);
        setContainedBinding(jalveDorFab);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 passes both the 0x4 and the 0x6 checks, so a full invalidation also
            // reapplies the FAB visibility.
            mDirtyFlags = 4;
        }
        // The FAB binding is invalidated as well, so its own bindings rerun when executeBindingsOn
        // is reached.
        this.jalveDorFab.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included FAB binding counts as pending for this screen.
        if (this.jalveDorFab.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeFab((JalveDorFabBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeFab(JalveDorFabBinding Fab, int fieldId) {
        // Only the catch-all property id 0 sets bit 0x1. Other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The Boolean is stored unchanged in flag, including null. Bit 0x2 makes only the visibility
     * block run on the next pass.
     */
    public void setFabVisible(Boolean fabVisible) {
        this.flag = fabVisible;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 24 is the only variable this binding accepts. A non-Boolean argument throws
            // ClassCastException.
            case 24:
                setFabVisible((Boolean) variable);
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock, so a setter called during this pass sets
        // bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean fabVisible = this.flag;

        int tempColorMain = 0;

        java.lang.String uIMutableMainContentGarriRioSection = null;
        java.lang.String uIMutableMainContentNoInternetSportColorsNoInternetConnection = null;

        // Translations and theme are read only on a full invalidation. A missing account,
        // translation set or theme leaves the matching text null or the color 0.
        if ((dirtyFlags & 0x4L) != 0) {
            Account account = TranslationsPrefService.getAccount();
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (account != null) {
                uIMutableMainContentGarriRioSection = account.getGarriRioSection();
            }
            if (sportTranslations != null) {
                uIMutableMainContentNoInternetSportColorsNoInternetConnection = sportTranslations.getNoInternetConnection();
            }
            if (sportColors != null) {
                tempColorMain = sportColors.getMain();
            }
        }
        // Runs on a visibility change or a full invalidation. The Boolean, possibly null, is
        // passed directly to setVisibleFlag.
        if ((dirtyFlags & 0x6L) != 0) {
            ViewBindings.setVisibleFlag(this.cardView, fabVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, uIMutableMainContentNoInternetSportColorsNoInternetConnection);
            // Both texts get the main color: the title through setTextColorRes and the subtitle
            // through setTextColorValue.
            ViewBindings.setTextColorRes(this.titleText, tempColorMain, false);
            ViewBindings.setTextColorValue(this.subtitleText, tempColorMain);
            TextViewBindingAdapter.setText(this.subtitleText, uIMutableMainContentGarriRioSection);
        }
        // Runs the FAB binding's pending work on every pass, after this screen's own views are
        // updated.
        ViewDataBinding.executeBindingsOn(jalveDorFab);
    }


}
