/*
 * Binds a connectivity message screen: one text view shows the general translations' internet-off
 * string, colored with the sport theme's button base color. It has no variables and observes
 * nothing, so invalidateAll is the only thing that sets its dirty bit 0x1. A pass with that bit
 * set reads the translations and the theme fresh from their static sources. The animation view is
 * located by id but never updated here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.casinotranslations.General;

public class InternetOffBinding extends ConnectivityChangeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        // The animation view has an id but no binding tag, so mapBindings finds it by id and puts
        // it in slot 2 of the 3-slot array.
        viewIdMap.put(com.selvetia.melbetgh.R.id.lottieAnimationView, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1L marks every bit dirty until the constructor's invalidateAll narrows it to 0x1, the only
     * bit this class sets or tests.
     */
    private long dirtyFlags = -1L;

    public InternetOffBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 3, includes, viewIdMap));
    }
    private InternetOffBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
            , (LottieAnimationView) bindings[2], (TextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        // Clearing the tag removes the marker mapBindings used to locate this view.
        this.messageText.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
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
        General general = null;
        ColorTheme colorTheme = null;
        int colorThemeButtonBase = 0;
        String generalInternetOffText = null;
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a rebind requested during this pass
        // leaves fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        if ((dirtyFlags & 0x1L) != 0) {
                general = TranslationsPrefService.getGeneral();
                colorTheme = ThemeWrapper.getSportColors();

                if (general != null) {
                    generalInternetOffText = general.getInternetOffText();
                }
                // A null theme leaves the color at 0 and null translations leave the text null;
                // both values are still applied below.
                if (colorTheme != null) {
                    colorThemeButtonBase = colorTheme.getButtonBase();
                }
        }
        if ((dirtyFlags & 0x1L) != 0) {

            TextViewBindingAdapter.setText(this.messageText, generalInternetOffText);
            ViewBindings.setTextColorRes(this.messageText, colorThemeButtonBase, false);
        }
    }
}
