/*
 * Binds an icon-and-label row to two global sources that are read on each full rebind: the label
 * string from getJalvedorDeleteAll in the stored sport translations, and the whiteTone10 color
 * from the sport theme. Only invalidateAll sets the single dirty bit, so a change to either source
 * shows only after the next invalidateAll. The same color tints the icon and colors the label
 * text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.textview.MaterialTextView;

public class JalvedorDeleteAllBinding extends IconTextBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayoutCompat rootLayout;
    private long dirtyFlags = -1L;

    public JalvedorDeleteAllBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, all found through binding tags because sViewsWithIds is null: 0 is the root
        // layout, 1 the icon and 2 the label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private JalvedorDeleteAllBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (MaterialTextView) bindings[2]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag; it stands for rereading both the translation and the theme.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Nothing is stored; every variable id is reported as handled.
        return true;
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so this binding never reacts to a field change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String jalvedorDeleteAll = null;
        int firstColor = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        if ((dirtyFlags & 1) != 0) {
            // Both sources are read only when bit 1 is set; a null translation object leaves the
            // label null, and a null theme leaves the color at 0.
            SportTranslationsData sportTr = TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();
            if (sportTr != null) {
                jalvedorDeleteAll = sportTr.getJalvedorDeleteAll();
            }
            if (sportColors != null) {
                firstColor = sportColors.getWhiteTone10();
            }
        }
        if ((dirtyFlags & 1) != 0) {
            // Image tint lists need API 21, so earlier builds skip tinting the icon while the
            // label is still colored.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.iconView.setImageTintList(Converters.convertColorToColorStateList(firstColor));
            }
            TextViewBindingAdapter.setText(this.labelText, jalvedorDeleteAll);
            // The label text and its color come from the same pass, so they always match the same
            // theme and translation snapshot.
            ViewBindings.setTextColorRes(this.labelText, firstColor, false);
        }
    }

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
