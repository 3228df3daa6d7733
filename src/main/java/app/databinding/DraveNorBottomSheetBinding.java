/*
 * Themes a bottom sheet with a caption, a close icon and a card by copying one translated text and
 * several sport colors into its views. Construction maps ten views, clears the binding tags of the
 * five it updates, and calls invalidateAll so the first pass runs. One dirty bit, 0x1, controls
 * everything: invalidateAll sets it and executeBindings reads and clears it, and no variable or
 * observed field sets it again. Values come from static lookups, so a later change in translations
 * or theme shows only after another invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;

public class DraveNorBottomSheetBinding extends ChatShareBetBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Pairs the ids of views that have no binding expression with their slots in the bindings
     * array. Slots 0 to 4 are the tagged views that executeBindings updates.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.drag_handle, 5);
        sViewsWithIds.put(R.id.toolbar, 6);
        sViewsWithIds.put(R.id.bet_history_empty_img, 7);
        sViewsWithIds.put(R.id.bet_history_empty_state, 8);
        sViewsWithIds.put(R.id.rv_bet_history, 9);
    }

    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    // variables
    private long mDirtyFlags = -1L;

    public DraveNorBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        // Ten slots cover indices 0 to 9, the ones the private constructor casts. mapBindings
        // fills them before that constructor runs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private DraveNorBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[7]
                , (androidx.constraintlayout.widget.Group) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[5]
                , (com.skydoves.androidveil.VeilRecyclerFrameView) bindings[9]
                , (com.google.android.material.textview.MaterialTextView) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        this.titleText.setTag(null);
        this.closeIcon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.rootLayout.setTag(null);
        this.messageText.setTag(null);
        this.cardView.setTag(null);
        setRootTag(root);
        // Sets the only dirty bit and schedules the first bind, so text and colors appear without
        // a caller asking.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id and reports success without storing anything. executeBindings
        // reads no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing under the lock means an invalidateAll that arrives during
            // binding sets the bit again and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String sharedText = null;
        int iconColor = 0;
        int textColor = 0;
        int backgroundColor = 0;

        if ((dirtyFlags & 0x1L) != 0) {
            SportTranslationsData translations = TranslationsPrefService.getSportTranslations();
            ColorTheme sportTone3 = ThemeWrapper.getSportColors();

            if (translations != null) {
                sharedText = translations.getChatBetShareEmpty();
            }
            // With no theme, the colors stay 0 and those zeros are still passed to the setters
            // below.
            if (sportTone3 != null) {
                iconColor = sportTone3.getButtonBase();
                textColor = sportTone3.getMainBase();
                backgroundColor = sportTone3.getWhiteTone10();
            }
        }

        if ((dirtyFlags & 0x1L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, sharedText);
            ViewBindings.setTextColorRes(this.titleText,backgroundColor, false);
            ViewBindings.setImageTint(this.closeIcon, iconColor);
            // The variable named textColor holds mainBase and serves here as the background of
            // both rootLayout and cardView. iconColor, which holds buttonBase, tints the close
            // icon and colors messageText.
            ViewBindings.setBackgroundColorValue(this.rootLayout, textColor);
            ViewBindings.setTextColorRes(this.messageText,iconColor, false);
            ViewBindings.setBackgroundColorValue(this.cardView, textColor);
        }
    }
}
