/*
 * Binds a LinearLayout container and a title TextView to a translated message and theme colors,
 * which it reads from TranslationsPrefService and ThemeWrapper instead of from binding variables.
 * The constructor maps the two views, clears their tags and calls invalidateAll. invalidateAll
 * sets the single dirty bit 0x1 and requests a rebind. executeBindings consumes that bit, fetches
 * the translations and sport colors, and pushes the text and colors to the views. No variable is
 * stored, so the views get new values only after invalidateAll sets the bit again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class BetsUnavailableBinding extends SingleTextBinding2 {

    @Nullable
    private static final IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final LinearLayout containerLayout;
    private long mDirtyFlags = -1L;

    public BetsUnavailableBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings expects 2 views with no includes and no id map, so bindings[0] is the
        // container and bindings[1] the title text passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BetsUnavailableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            );
        this.containerLayout = (LinearLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the object's lock because executeBindings reads and clears it
        // under the same lock, so a reset and a rebind cannot interleave halfway.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is reported as taken although nothing is stored, because this layout
        // has no variables to update.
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
            // Copying and then clearing under the lock means an invalidateAll that arrives after
            // this point sets the bit again and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String translationsBetsCurrentlyUnavail = null;
        int colors_titleTextColor = 0;

        ColorTheme sportColors = null;
        int colors_greyToneColor = 0;

        SportTranslationsData translations = null;
        if ((dirtyFlags & 0x1L) != 0) {
            translations = TranslationsPrefService.getSportTranslations();
            sportColors = ThemeWrapper.getSportColors();
            // When translations or sportColors is null, the defaults stay: null text and color
            // value 0 for both the background and the title.
            if(translations!=null)
                translationsBetsCurrentlyUnavail = translations.getBetsCurrentlyUnavail();
            if (sportColors != null) {
                colors_titleTextColor = sportColors.getAccentTone70();
                colors_greyToneColor = sportColors.getGreyTone();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setBackgroundColorValue(this.containerLayout, colors_greyToneColor);
            TextViewBindingAdapter.setText(this.titleText, translationsBetsCurrentlyUnavail);
            ViewBindings.setTextColorRes(this.titleText, colors_titleTextColor,false);
        }
    }
}
