/*
 * Binds the host screen layout. It shows or hides a card from the isLoading variable and fills a
 * status text and a title text from translations in the theme's main color. It also drives an
 * included FAB binding. Changes arrive by three routes, each of which sets a bit and requests a
 * rebind: the included binding reporting a change, setIsLoading, and invalidateAll.
 * executeBindings snapshots and clears the mask, updates only the views whose bits were set, and
 * then runs the included binding's own pending work on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.base.view.widgets.ComposeBottomNavigationView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.casinotranslations.Account;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

/**
 * Binds the jalvedor host layout and its included FAB layout. dirtyFlags uses three bits: 1 is set
 * when the included binding reports a change, 2 is set when isLoading changes, and 4 is set on a
 * full invalidation, which reloads translations and theme colors.
 */
public class MainJalvedorBinding extends HostLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags;

    static {
        // Sized for the 14 binding slots. The single include sits inside the view at slot 1, and
        // its binding, built from view_jalvedor_fab, is stored at slot 5.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(1, new String[]{"view_jalvedor_fab"}, new int[]{5}, new int[]{R.layout.view_jalvedor_fab});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.content_holder, 6);
        viewsWithIds.put(R.id.auth_buttons_compose, 7);
        viewsWithIds.put(R.id.compose_drawer, 8);
        viewsWithIds.put(R.id.compose_overlay, 9);
        viewsWithIds.put(R.id.bottom_navigation, 10);
        viewsWithIds.put(R.id.content_holder_full, 11);
        viewsWithIds.put(R.id.layout_message, 12);
        viewsWithIds.put(R.id.bottomSheetMoreMenu, 13);
    }

    public MainJalvedorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 slots cover indices 0–13. The included FAB binding arrives already built at slot
        // 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewsWithIds));
    }

    private MainJalvedorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        // localFieldCount is 1 because one object is tracked: the included FAB binding, handled as
        // local field 0 in onFieldChange.
        super(bindingComponent, root, 1,
                (ComposeView) bindings[7],
                (MaterialCardView) bindings[2],
                (ComposeBottomNavigationView) bindings[10],
                (ComposeView) bindings[13],
                (ComposeView) bindings[8],
                (ComposeView) bindings[9],
                (ConstraintLayout) bindings[1],
                (FragmentContainerView) bindings[6],
                (FrameLayout) bindings[11],
                (JalveDorFabBinding) bindings[5],
                (CoordinatorLayout) bindings[12],
                (TextView) bindings[3],
                (MaterialTextView) bindings[4]);
        this.dirtyFlags = -1L;
        this.cardView.setTag(null);
        this.constraintRoot.setTag(null);
        // Makes this binding the container of the FAB binding, so rebind requests from the child
        // are routed through this one.
        setContainedBinding(this.bannerView);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeJalvedorFab(JalveDorFabBinding bannerViewBinding, int fieldId) {
        // Only fieldId 0 counts as a change. It sets bit 1 and returns true, which makes the
        // framework request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }
        // The child is invalidated too, so a full refresh also rebinds the FAB layout.
        this.bannerView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @NonNull Object object, int fieldId) {
        // Local field 0 is the FAB binding, and any other id is ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeJalvedorFab((JalveDorFabBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        // Variable id 24 is isLoading. A non-Boolean obj throws ClassCastException, while a null
        // obj is accepted.
        if (24 == variableId) {
            setIsLoading((Boolean) obj);
            return true;
        }
        return false;
    }

    public void setIsLoading(Boolean isLoading) {
        // The value is stored before the bit is set, so the next executeBindings reads the new
        // value.
        this.enabledFlag = isLoading;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        Boolean enabledFlag = this.enabledFlag;
        // Mask 6 refreshes card visibility on either bit 2 or bit 4. After only setIsLoading the
        // mask is 2, so the card updates while texts and colors are skipped. After invalidateAll
        // the mask is 4, so both run.
        boolean enabledAndDirty = (dirtyFlags & 6) != 0;
        boolean colorsAndDirty = (dirtyFlags & 4) != 0;
        String noInternetText = null;
        String garriRioText = null;
        int colorMain = 0;
        // Translations and theme are read only on a full refresh. Any null source leaves its
        // values null or 0, and those are still written to the views.
        if (colorsAndDirty) {
            Account account = TranslationsPrefService.getAccount();
            SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            if (account != null) {
                garriRioText = account.getGarriRioSection();
            }
            if (sportTranslationsData != null) {
                noInternetText = sportTranslationsData.getNoInternetConnection();
            }
            if (sportColors != null) {
                colorMain = sportColors.getMain();
            }
        }

        if (enabledAndDirty) {
            ViewBindings.setVisibleFlag(this.cardView, enabledFlag);
        }
        if (colorsAndDirty) {
            TextViewBindingAdapter.setText(this.statusText, noInternetText);
            ViewBindings.setTextColorRes(this.statusText, colorMain, false);

            ViewBindings.setTextColorValue(this.titleText, colorMain);
            TextViewBindingAdapter.setText(this.titleText, garriRioText);
        }
        // Runs on every pass whatever the mask. A mask of just 1 from the FAB binding therefore
        // skips this binding's own views and rebinds only the child.
        ViewDataBinding.executeBindingsOn(this.bannerView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here, even when this binding's own mask is
        // 0.
        return this.bannerView.hasPendingBindings();
    }
}
