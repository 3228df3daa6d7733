/*
 * Shows a live-match panel's no-matches text and a divider, styles them from the sport theme and
 * translations, and sets the divider's visibility from whether betting on the bound match is
 * blocked. setMatch registers the match as an observable at local field 0 and marks bit 0x1.
 * Property changes on the match set 0x1 or 0x2 through onMatchChanged, and invalidateAll sets 0x4.
 * executeBindings repaints colors and text only for 0x4. For any of the three bits, it re-reads
 * the match and updates the divider's visibility.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.model.websocket.data.response.Match;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unchecked")
public class LiveMatchNoMatchesBinding extends MatchDetailsPeriodChildFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The no-match block and the match list are found by id into slots 3 and 4; slots 0 to 2
        // come from binding tags, and only those have their tags cleared.
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.no_match_found, 3);
        VIEWS_WITH_IDS.put(com.selvetia.melbetgh.R.id.recycler_view_match_details, 4);
    }

    private final MaterialTextView noMatchText;
    private long mDirtyFlags = -1L;

    public LiveMatchNoMatchesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    private LiveMatchNoMatchesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[3]
                , (View) bindings[2]
                , (RecyclerView) bindings[4]
        );
        this.frameContainer.setTag(null);
        this.noMatchText = (MaterialTextView) bindings[1];
        this.noMatchText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 4 replaces the -1 start value; because 4 also falls inside the 0x7
            // mask, the first pass runs both the theme block and the visibility step.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onMatchChanged((Match) object, fieldId);
            default:
                return false;
        }
    }

    // Field id 0 stands for a change of the whole observed match.
    private boolean onMatchChanged(Match match, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 22) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 142 is handled; every other id returns false, so the caller learns this layout
        // has no such variable.
        if (142 == variableId) {
            setMatch((Match) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMatch(@Nullable Match match) {
        // Moves the observer from any previous match to this one at local field 0 before storing
        // it, so later property changes arrive through onFieldChange.
        updateRegistration(0, match);
        this.match = match;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under the same id 142 that setVariable accepts.
        notifyPropertyChanged(142);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean betBlocked = false;

        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Match match = this.match;

        // Example: after setMatch only bit 0x1 is set, so 1 & 0x7 is non-zero and betBlocked is
        // re-read, while 1 & 0x4 is zero and the text and colors are left unchanged.
        if ((dirtyFlags & 0x7L) != 0) {
            if (match != null) {
                // A null match leaves betBlocked false, and that value is still applied to the
                // divider below.
                betBlocked = match.isBetBlocked();
            }
        }

        String noLiveMatchersValue = null;
        int colorMainBaseValue = 0;
        int colorButtonBaseValue = 0;
        int tertiaryTone3ColorValue = 0;
        if ((dirtyFlags & 0x4L) != 0) {
            SportTranslationsData sportTranslations =
                    TranslationsPrefService.getSportTranslations();
            ColorTheme sportColors = ThemeWrapper.getSportColors();

            // Missing translations leave the text null, and a missing theme leaves all three
            // colors at 0; both are still applied.
            if (sportTranslations != null) {
                noLiveMatchersValue = sportTranslations.getLiveNoMatches();
            }
            if (sportColors != null) {
                colorMainBaseValue = sportColors.getMainBase();
                colorButtonBaseValue = sportColors.getButtonBase();
                tertiaryTone3ColorValue = sportColors.getTertiaryTone3();
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {
            ViewBindings.setBackgroundColorValue(this.frameContainer, tertiaryTone3ColorValue);
            TextViewBindingAdapter.setText(this.noMatchText, noLiveMatchersValue);
            ViewBindings.setTextColorRes(this.noMatchText, colorButtonBaseValue, false);
            ViewBindings.setBackgroundColorValue(this.dividerView, colorMainBaseValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on any of the three bits, so the divider's visibility follows the current match
            // even when the theme is unchanged.
            ViewBindings.setVisibleFlag(this.dividerView, betBlocked);
        }
    }

}
