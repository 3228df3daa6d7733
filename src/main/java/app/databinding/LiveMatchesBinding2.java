/*
 * Binds a live matches section: a title text, two frame containers and an included title layout
 * take their text and colors from the sport translations and the sport color theme. It has no
 * variables. invalidateAll sets bit 0x2 and invalidates the include, and executeBindings reads
 * translations and colors from static sources only when that bit is set. A change reported by the
 * include sets bit 0x1, which only marks the binding pending. Each pass ends by running the
 * include's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.skydoves.androidveil.VeilRecyclerFrameView;

public class LiveMatchesBinding2 extends HomeTopFiveBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // The root's one include goes to slot 4; slots 5 to 7 are views with ids only, found by id
        // and not updated here.
        includes = new ViewDataBinding.IncludedLayouts(8);
        includes.setIncludes(0, new String[]{"view_title_text"},
            new int[]{4}, new int[]{com.selvetia.melbetgh.R.layout.view_title_text});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.selvetia.melbetgh.R.id.matches_layout, 5);
        viewIdMap.put(com.selvetia.melbetgh.R.id.tab_layout_top_sports, 6);
        viewIdMap.put(com.selvetia.melbetgh.R.id.recycler_view_top_live_events, 7);
    }
    // views
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final TextView titleText;

    private long dirtyFlags = -1L;

    public LiveMatchesBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, includes, viewIdMap));
    }
    private LiveMatchesBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // There is one observed local field, the include, matching case 0 of onFieldChange; slots
        // 1 and 2 are the two FrameLayouts.
        super(bindingComponent, view, 1
            , (LinearLayoutCompat) bindings[5], (FrameLayout) bindings[2]
            , (VeilRecyclerFrameView) bindings[7], (FrameLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6], (SettingsItemBinding) bindings[4]
        );
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);

        this.loadingContainer.setTag(null);
        this.contentContainer.setTag(null);
        // Links the include so that its rebind requests go through this binding.
        setContainedBinding(titleInclude);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment replaces any earlier bits with 0x2, the only bit executeBindings
                // acts on.
                dirtyFlags = 0x2L;
        }
        titleInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The binding is pending if its own bits are set or the include still has work.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (titleInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is handled here: any id is accepted and ignored, and true is returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onTitleChange((SettingsItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChange(SettingsItemBinding Title, int fieldId) {
        // A fieldId of 0 means the whole include changed, and returning true requests a rebind;
        // any other fieldId is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        SportTranslationsData sportTranslations = null;
        ColorTheme colorTheme = null;
        String sportTranslationsLiveNoMatches = null;
        long dirtyFlags = 0;
        String sportTranslationsLiveMatches = null;
        int colorThemeMainBase = 0;
        // The flags are copied and cleared under the lock, so bits set during this pass survive
        // for the next one.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        int colorThemeWhiteTone10 = 0;

        if ((dirtyFlags & 0x2L) != 0) {
                sportTranslations = TranslationsPrefService.getSportTranslations();
                colorTheme = ThemeWrapper.getSportColors();

                // Without translations both texts stay null; without a theme both colors stay 0.
                if (sportTranslations != null) {
                    sportTranslationsLiveNoMatches = sportTranslations.getLiveNoMatches();
                    sportTranslationsLiveMatches = sportTranslations.getLiveMatches();
                } else sportTranslationsLiveMatches = null;
                if (colorTheme != null) {
                    colorThemeMainBase = colorTheme.getMainBase();
                    colorThemeWhiteTone10 = colorTheme.getWhiteTone10();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // The no-matches string goes into this binding's own text view, while the live-matches
            // string becomes the include's title; both containers share the main base color.
            TextViewBindingAdapter.setText(this.titleText, sportTranslationsLiveNoMatches);
            ViewBindings.setTextColorRes(this.titleText, colorThemeWhiteTone10, false);
            ViewBindings.setBackgroundColorValue(this.loadingContainer, colorThemeMainBase);
            ViewBindings.setBackgroundColorValue(this.contentContainer, colorThemeMainBase);
            this.titleInclude.setTitle(sportTranslationsLiveMatches);
        }
        // This runs on every pass, outside the 0x2 check, so a pass started by bit 0x1 still
        // reaches the include.
        executeBindingsOn(titleInclude);
    }
}
