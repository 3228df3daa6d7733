/*
 * Fills a no-results label. On each full rebind it reads the sport translations from
 * TranslationsPrefService and passes their no-result text to a binding adapter for the label.
 * There are no bindable variables or observed fields, so a rebind comes only through
 * invalidateAll, which the constructor calls once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class NoResultsBindingImpl extends ImageTextBinding2 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Only the icon is mapped by id; the root at slot 0 and the label at slot 1 are found by
        // their binding tags.
        viewsWithIds.put(com.appsflyer.R.id.icon, 2);
    }

    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;

    public NoResultsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is the bindings array size, covering slots 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private NoResultsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, which is why onFieldChange has nothing to handle and returns
        // false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.labelText.setTag(null);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // noResultsFound stays null when no translations are stored, and that null is still passed
        // to the adapter.
        String noResultsFound = null;

        if ((dirtyFlags & 0x1L) != 0) {
            // read TranslationsPrefService.getSportTranslations()
            SportTranslationsData sportTranslationsData = TranslationsPrefService.getSportTranslations();

            if (sportTranslationsData != null) {
                // read sportTranslationsData.getNoResultFound()
                noResultsFound = sportTranslationsData.getNoResultFound();
            }
        }
        // The same 0x1 bit guards both the read and the write, so the label is set only in a pass
        // that follows invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            bindingadapters.DraveNorBindingAdapter.setNoResultsFound(this.labelText, noResultsFound);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }
}
