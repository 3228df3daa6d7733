/*
 * Binds a single add-event row made of a container, an icon and a label. Two dirty bits drive it:
 * 0x2, set by invalidateAll, reapplies the translated label and the theme colors, and 0x1, set by
 * setClickListener, rewires the click handler. The listener step tests mask 3L, so either bit
 * rewires the handler. The label and colors are read from TranslationsPrefService and ThemeWrapper
 * at bind time, so the row shows whatever those hold when a rebind runs. The flag field is shared
 * by the setters and executeBindings and is read or written inside synchronized(this) in every
 * method.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

public class ChequeRedactNewEventBinding extends ChequeRedactAddBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id table is needed; mapBindings still fills slots 0 to 2 from the root.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;

    @NonNull
    private final AppCompatImageView mboundView1;

    @NonNull
    private final TextView mboundView2;

    private long mDirtyFlags = -1L;

    public ChequeRedactNewEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of view slots: container, icon and label.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ChequeRedactNewEventBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @Nullable Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replacing the flags with 2L still rewires a listener set earlier, because the
            // listener step tests 3L and 2 & 3 is nonzero.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 169 is accepted, the same id setClickListener passes to
        // notifyPropertyChanged.
        if (169 == variableId) {
            setClickListener((View.OnClickListener) variable);

        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Marks only the listener bit; notifyPropertyChanged then tells observers, and
            // requestRebind schedules executeBindings.
            this.mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(169);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once, so every use in this pass sees the same listener even if it is replaced
        // meanwhile.
        View.OnClickListener clickListener = this.clickListener;
        String androidStringsTextAddEvent = null;
        int timeBelowTextColor = 0;
        int doneIconColor = 0;
        int androidxDatabindingEditableApi = 0;
        boolean clickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListener = false;

        // Example: with flags 0x1 only, this block runs because 1 & 3 = 1, while the theme block
        // below is skipped because 1 & 2 = 0.
        if ((dirtyFlags & 3L) != 0) {
            if (clickListener != null) {
                clickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListener = true;
            } else {
                clickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListener = false;
            }
        }
        if ((dirtyFlags & 2L) != 0) {

            // Either source may be null; then the label text stays null and the three colors stay
            // 0.
            final SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
            final ColorTheme theme = ThemeWrapper.getSportColors();

            if (sportTranslations != null) {
                androidStringsTextAddEvent = sportTranslations.getChequeRedactNewEvent();
            }

            if (theme != null) {
                androidxDatabindingEditableApi = theme.getButtonBase();
                timeBelowTextColor = theme.getSportTone3();
                doneIconColor = theme.getAccentColor();
            }
        }
        if ((dirtyFlags & 2L) != 0) {

            ViewBindings.setBackgroundTintColor(this.mboundView0, timeBelowTextColor);
            TextViewBindingAdapter.setText(this.mboundView2, androidStringsTextAddEvent);
            ViewBindings.setTextColorRes(this.mboundView2, androidxDatabindingEditableApi, false);
            // Image tint lists exist only from API 21, so on older builds the icon keeps its own
            // color.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.mboundView1.setImageTintList(Converters.convertColorToColorStateList(doneIconColor));
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // A null listener makes the row non-focusable and non-clickable; a non-null one makes
            // it focusable and clickable and attaches the listener.
            this.mboundView0.setFocusable(clickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListener);
            ViewBindingAdapter.setOnClick(this.mboundView0, clickListener, clickListenerAndroidxDatabindingViewDataBindingSafeUnboxClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A nonzero value in either bit means a rebind is still pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
