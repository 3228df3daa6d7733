/*
 * Binds a web page screen whose toolbar title comes from the stored sport translations. It
 * declares no variables and observes no fields, so the only dirty bit is 0x1. invalidateAll sets
 * that bit in the constructor, and executeBindings reads and clears it, looks up the translated
 * title and applies it to the toolbar. The loading view and the web view are handed to the base
 * class but are not bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.appbar.MaterialToolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;

public class WebPageBinding extends ThirdWebPageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The loading view and web view are found by id into slots 2 and 3; the root in slot 0 and
        // the toolbar in slot 1 come from binding tags.
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.loadingView, 2);
        sViewsWithIds.put(com.selvetia.melbetgh.R.id.web_view_menu, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    public WebPageBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LoadingContainerView) bindings[2]
            , (MaterialToolbar) bindings[1]
            , (WebView) bindings[3]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the two tagged views have their tags cleared.
        this.rootLayout.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String webPageToolbarTitle = null;

        // With no stored translations the title stays null and is still passed to setToolbarTitle.
        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
                webPageToolbarTitle = sportTranslations != null ? sportTranslations.getInformationWebViewTitle() : null;
        }
        // Both checks test the same bit, so loading and applying the title always happen in the
        // same pass.
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setToolbarTitle(this.toolbar, webPageToolbarTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
