/*
 * Binds a settings row showing an icon, a subtitle, a title value and a switch. The subtitle text,
 * both text colors and the icon tint come from the global sport translations and colors. These are
 * read only on a full invalidate (bit 0x4). The title value given to setTitle is tracked by bit
 * 0x2 and is written when either bit is set. executeBindings copies and clears the flags under the
 * lock before reading fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class PickedForYouBinding extends SettingsItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selvetia.melbetgh.R.id.title_icon, 4);
        // The icon and switch are found by id at slots 4 and 5. Slots 0 to 3 are found by binding
        // tags, so mapBindings is asked for 6 slots.
        viewIdMap.put(com.selvetia.melbetgh.R.id.switch_ai, 5);
    }

    private long dirtyFlags = -1L;
    public PickedForYouBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private PickedForYouBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (SwitchCompat) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the full-invalidate bit 0x4 alone, which is what selects
                // the theme and translation reads.
                dirtyFlags = 0x4L;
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
        // The (int) cast unboxes, so a null value for id 91 throws NullPointerException. Ids other
        // than 91 and 261 return false.
        if (91 == variableId) {
            setIconRes((int) variable);
        }
        else if (261 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setIconRes(int IconRes) {
        this.mIconRes = IconRes;
    }
    @Override
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitleValue = Title;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String mTitle = this.mTitleValue;
        java.lang.String sportTranslationsGetPickedForYou = null;
        // titleColor holds the button base color, used for both the icon tint and the value text.
        // colorTheme holds the white tone 10 color, used for the subtitle. Both stay 0 when no
        // theme is stored.
        int titleColor = 0;
        int colorTheme = 0;

        if ((dirtyFlags & 0x4L) != 0) {

                SportTranslationsData sportTranslations = TranslationsPrefService.getSportTranslations();
                ColorTheme sportThemeColors = ThemeWrapper.getSportColors();

                if (sportTranslations != null) {
                    // read sportTranslations.getPickedForYou()
                    sportTranslationsGetPickedForYou = sportTranslations.getPickedForYou();
                }
                if (sportThemeColors != null) {
                    titleColor = sportThemeColors.getButtonBase();
                    colorTheme = sportThemeColors.getWhiteTone10();
                }


            // ImageView.setImageTintList exists from API 21, so older devices keep the icon
            // untinted.
            if (getBuildSdkInt() >= 21) {

                this.iconImage.setImageTintList(Converters.convertColorToColorStateList(titleColor));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            TextViewBindingAdapter.setText(this.subtitleText, sportTranslationsGetPickedForYou);
            ViewBindings.setTextColorRes(this.subtitleText, colorTheme, false);
            ViewBindings.setTextColorRes(this.valueText, titleColor, false);
        }
        // 0x6 is 0x2 | 0x4. For example, setTitle("On") leaves the flags at 0x2: the 0x4 blocks
        // are skipped, and the value text becomes "On" in the color set by the last full bind.
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.valueText, mTitle);
        }
    }
}
