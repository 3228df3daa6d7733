/*
 * Shows a translated no-results message in a single TextView that is also the layout root. The
 * text is fetched from TranslationsPrefService only when bit 0x1 is set, which happens through
 * invalidateAll, called once by the constructor, so a later translation change reaches the view
 * only when invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class SportNoResultBinding extends TextOnlyBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    private long dirtyFlags;

    public SportNoResultBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a single slot, the root TextView, with no includes and no views
        // mapped by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
    }

    private SportNoResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        dirtyFlags = -1L;
        textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int index) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String noResultFoundSelectedFilter = null;
        if ((dirtyFlags & 0x1L) != 0L) {
            // The translations are read afresh on each pass that has bit 0x1; when they are null
            // the text is set to null and the view shows nothing.
            SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            if (null != sportTranslations) {
                noResultFoundSelectedFilter = sportTranslations.getNoResultFoundSelectedFilter();
            }
        }


        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(textView, noResultFoundSelectedFilter);

        }
    }

}
