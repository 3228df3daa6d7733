/*
 * Drives an included title layout as a child binding and writes one translated string into it. The
 * constructor collects 4 slots, registers the toolbar child and calls invalidateAll, which sets
 * bit 0x2 and invalidates the child too. Only bit 0x2 makes executeBindings read the translation
 * and pass it to toolbar.setTitle. Bit 0x1 is set when the child reports a whole-object change.
 * Each pass ends by running the child's pending bindings after its title has been set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

/**
 * Screen header whose toolbar title is the talsavoOfTheDay translation.
 */
public class TalsavoBinding extends IconPairBinding {

    /**
     * The root in slot 0 contains the included view_title_text layout, placed in slot 1. The two
     * buttons come from viewsWithIds in slots 2 and 3.
     */
    @Nullable
    private static final IncludedLayouts includes = new IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        includes.setIncludes(0, new String[]{"view_title_text"}, new int[]{1}, new int[]{R.layout.view_title_text});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.button_next, 2);
        viewsWithIds.put(R.id.button_prev, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public TalsavoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The view tree is flattened into 4 slots before the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }
    private TalsavoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 observed local field, the toolbar child, which onFieldChange handles as case 0.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (SettingsItemBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registering the toolbar as a contained child lets its change notifications reach
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only bit executeBindings tests. Assigning it also clears a
                // pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated too, so a full refresh also rebinds the included title layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending work counts as pending here, even when this class's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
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
        // Only local field 0 is handled. Any other index returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleLayout((SettingsItemBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A whole-object change (fieldId 0) sets bit 0x1 and returns true. A single-property change
     * returns false and sets nothing.
     */
    private boolean onChangeTitleLayout(SettingsItemBinding TitleLayout, int fieldId) {
        // field id 0 means every property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a bit set during the pass is kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String translationsTalsavoOfTheDay = null;

        // A null translations object leaves the title null, and it is passed to setTitle as it is.
        if ((dirtyFlags & 0x2L) != 0) {

                // read translations
                SportTranslationsData sportSportTranslationsDataTranslations = TranslationsPrefService.getSportTranslations();

                    // read translations.talsavoOfTheDay
                    translationsTalsavoOfTheDay = ((sportSportTranslationsDataTranslations) != null) ? sportSportTranslationsDataTranslations.getTalsavoOfTheDay() : null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.toolbar.setTitle(translationsTalsavoOfTheDay);
        }
        // The child binds after this class has set its title, on every pass, whether or not bit
        // 0x2 was set.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
