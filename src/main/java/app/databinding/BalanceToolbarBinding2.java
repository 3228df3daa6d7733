/*
 * Binds a balance toolbar with a title, a subtitle and a balance view. The setters for the balance
 * type and the selected tab store the value, set their own dirty bit and request a rebind.
 * executeBindings then snapshots and clears the bits and reapplies only the views each bit covers.
 * A full invalidation (bit 0x10) also reloads the theme colours and the translated subtitle. One
 * observable slot is reserved for the user data, and its change callback marks bit 0x1.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.BalanceView;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.textview.MaterialTextView;

import app.jalvedor.balance.BalanceType;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class BalanceToolbarBinding2 extends BalanceToolbarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These four views have no binding tags and are found by id into slots 5 to 8; binding
        // tags supply slots 0 to 4.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.balanceViewContainer, 5);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.balanceViewAnim, 6);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.balanceViewDot, 7);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.close, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public BalanceToolbarBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BalanceToolbarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed slot, which onFieldChange treats as the
        // user data.
        super(bindingComponent, root, 1
            , (BalanceView) bindings[4]
            , (FrameLayout) bindings[6]
            , (FrameLayout) bindings[5]
            , (View) bindings[7]
            , (AppCompatImageView) bindings[8]
            , (MaterialTextView) bindings[3]
            , (MaterialTextView) bindings[2]
            , (Toolbar) bindings[0]
            );
        this.balanceView.setTag(null);
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Each id routes to one setter and an unknown id returns false; a null Integer for 279 or
        // 265 throws NullPointerException on unboxing.
        if (279 == variableId) {
            setUserId((java.lang.Integer) variable);
        }
        else if (280 == variableId) {
            setUserData((UserData) variable);
        }
        else if (278 == variableId) {
            setContentType((BalanceType) variable);
        }
        else if (265 == variableId) {
            setSelectedTab((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUserId(int UserId) {
        this.selectedTab = UserId;
    }

    @Override
    public void setUserData(@Nullable UserData UserData) {
        this.userData = UserData;
    }

    /**
     * Stores the balance type and sets bit 0x4 so that only the balance view is refreshed. It then
     * notifies listeners of id 278 and schedules the rebind.
     */
    public void setContentType(@Nullable BalanceType ContentType) {
        this.viewModel = ContentType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(278);
        super.requestRebind();
    }

    @Override
    public void setSelectedTab(int SelectedTab) {
        this.pageIndex = SelectedTab;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(265);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the user data slot; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onUserDataChanged((UserData) object, fieldId);
        }
        return false;
    }
    private boolean onUserDataChanged(UserData userDataObject, int fieldId) {
        // Field id 0 means the whole object changed: bit 0x1 is set and true is returned so the
        // framework schedules a rebind; other field ids are ignored.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals after the flags are cleared, so a setter called during this
        // pass sets fresh bits that the next pass picks up.
        BalanceType viewModel = this.viewModel;
        int pageIndex = this.pageIndex;
        java.lang.String jalvedorTitle = null;
        java.lang.String pageIndexText = null;
        int buttonBase = 0;
        int mainBase = 0;
        int accentColor2 = 0;
        int mainAlt = 0;

        // Only a full invalidation reloads the translations and the theme; missing data leaves the
        // subtitle null and every colour 0.
        if ((dirtyFlags & 0x10L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
                jalvedorTitle = sportTranslations != null ? sportTranslations.getTitleJalvedor() : null;

            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                mainBase = sportColors.getMainBase();
                accentColor2 = sportColors.getAccentColor2();
                mainAlt = sportColors.getMainAlt();
            }
        }
        // Mask 0x18 is bit 0x10 or bit 0x8. For example, setSelectedTab(3) leaves dirtyFlags at
        // 0x8, so this test passes and pageIndexText becomes "3", which the title then shows. The
        // colour block below is skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            pageIndexText = java.lang.String.valueOf(pageIndex);
        }
        // Mask 0x14 refreshes the balance type on a full invalidation or after setContentType.
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindings.setBalanceType(this.balanceView, viewModel);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings.setBackgroundTintColor(this.titleText, accentColor2);
            ViewBindings.setTextColorRes(this.titleText, mainAlt, false);
            ViewBindings.setBackgroundColorValue(this.rootLayout, mainBase);
            TextViewBindingAdapter.setText(this.subtitleText, jalvedorTitle);
            ViewBindings.setTextColorRes(this.subtitleText, buttonBase, false);
            ViewBindings.setBackgroundColorValue(this.toolbar, mainBase);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, pageIndexText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
