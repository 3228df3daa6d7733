/*
 * Fills a toolbar header with a tournament-live title from sportsbook translations, and with icon,
 * text and background colors from the sport theme. No variables or observed fields exist, so the
 * views change only when invalidateAll sets the single bit 0x1. The next pass then re-reads both
 * static sources and reapplies every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

public class TournamentLiveHeaderBinding extends ToolbarLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIds;

    static {
        // The filter button carries an id rather than a binding tag, so it is found by id and
        // placed in slot 6.
        viewIds = new SparseIntArray();
        viewIds.put(com.selvetia.melbetgh.R.id.button_tv_filter, 6);
    }

    /**
     * The local variable in executeBindings has the same name, which is why that method reads and
     * clears this field through this.dirtyFlags.
     */
    private long dirtyFlags = -1;

    public TournamentLiveHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the toolbar root at 0, six tagged views and the id-found filter button at
        // 6.
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewIds)
        );
    }
    private TournamentLiveHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[6]
                , (AppCompatImageView) bindings[5]
                , (MaterialTextView) bindings[1]
                , (AppCompatImageView) bindings[4]
                , (AppCompatImageView) bindings[2]
                , (AppCompatImageView) bindings[3]
                , (MaterialToolbar) bindings[0]
        );
        this.rightIcon.setTag(null);
        this.titleText.setTag(null);
        this.menuIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.backIcon.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String translationDataTournamentLive = null;
        int buttonBaseColorByTypeObservableInt = 0;
        int accentColorByTypeObservableInt = 0;
        int whiteTone10ColorByTypeObservableInt = 0;
        int mainBorderColorByTypeObservableInt = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData translationData = TranslationsPrefService.getSportTranslations();
            ColorTheme theme = ThemeWrapper.getSportColors();

            // A null translation object leaves the title null, and a null theme leaves every color
            // value at 0.
            if (translationData != null) {
                translationDataTournamentLive = translationData.getTournamentLive();
            }
            if (theme != null) {
                buttonBaseColorByTypeObservableInt = theme.getButtonBase();
                accentColorByTypeObservableInt = theme.getAccentColor();
                whiteTone10ColorByTypeObservableInt = theme.getWhiteTone10();
                mainBorderColorByTypeObservableInt = theme.getMainBorder();
            }
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // ImageView.setImageTintList exists only from API 21, so on older versions the four
            // icons keep their own tint. Each single color is wrapped in a ColorStateList;
            // closeIcon takes the accent color and the other three take whiteTone10.
            if (getBuildSdkInt() >= 21) {
                this.rightIcon.setImageTintList(Converters.convertColorToColorStateList(whiteTone10ColorByTypeObservableInt));
                this.menuIcon.setImageTintList(Converters.convertColorToColorStateList(whiteTone10ColorByTypeObservableInt));
                this.closeIcon.setImageTintList(Converters.convertColorToColorStateList(accentColorByTypeObservableInt));
                this.backIcon.setImageTintList(Converters.convertColorToColorStateList(whiteTone10ColorByTypeObservableInt));
            }
            TextViewBindingAdapter.setText(this.titleText, translationDataTournamentLive);
            ViewBindings.setTextColorRes(this.titleText, buttonBaseColorByTypeObservableInt, false);
            // The toolbar's background tint uses mainBorder, while the title above uses
            // buttonBase.
            ViewBindings.setBackgroundTintColor(this.toolbar, mainBorderColorByTypeObservableInt);
        }
    }
}
