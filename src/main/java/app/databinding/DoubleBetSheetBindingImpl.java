/*
 * Concrete binding for a bottom sheet that fills its views with translated texts and theme colors.
 * The constructor maps the view tree into an eight-slot array, hands six views to the superclass,
 * keeps two more privately, clears the tags used for mapping and marks everything dirty. Each
 * binding pass reads the sport translations and sport colors once, then writes them into the
 * button, texts, cards and drag handle. A single dirty bit drives the whole pass, and no variables
 * or observable fields feed it, so each rebind reapplies every value.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class DoubleBetSheetBindingImpl extends BottomSheetDoubleBinding  {

    /**
     * The layout includes no other layouts, so mapBindings receives null for includes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    static {
        // Only slot 7 is found by view id; the other slots are filled from the binding tags in the
        // layout.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.appsflyer.R.id.image, 7);
    }
    // views
    @NonNull
    private final MaterialCardView bottomCardView;
    /**
     * Slot 2 is held privately here; it receives the bottom-title string and the buttonBase color.
     */
    @Nullable
    private final MaterialTextView bottomTitleView;
    // StateFields
    private long dirtyFlags = -1;
    /**
     * dirtyFlags starts at -1, with every bit set, so hasPendingBindings already reports true
     * before the constructor calls invalidateAll. The 8 passed to mapBindings is the array length,
     * covering slots 0 to 7.
     */
    public DoubleBetSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    /**
     * Slot 0 is the root card and slot 7 the view found by id. The casts throw ClassCastException
     * if the layout puts a different view type at a slot.
     */
    private DoubleBetSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[6]
                , (com.google.android.material.textview.MaterialTextView) bindings[5]
                , (com.google.android.material.bottomsheet.BottomSheetDragHandleView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
                , (com.google.android.material.textview.MaterialTextView) bindings[4]
                , (com.google.android.material.card.MaterialCardView) bindings[0]
        );
        // Tags are cleared on each tag-mapped view once mapping is done. The slot 7 view is not
        // touched, because it was located by id rather than by tag.
        this.confirmButton.setTag(null);
        this.titleText.setTag(null);
        this.dragHandle.setTag(null);
        this.bottomTitleView = (com.google.android.material.textview.MaterialTextView) bindings[2];
        this.bottomTitleView.setTag(null);
        this.bottomCardView = (com.google.android.material.card.MaterialCardView) bindings[3];
        this.bottomCardView.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView.setTag(null);
        // Stores this binding on the root view so the library can find it again from that view.
        // This happens after the root card's plain tag has been cleared above.
        setRootTag(root);
       // Schedules the first pass; until executeBindings runs, the views keep whatever the layout
       // gave them.
       invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x1, which is the one bit that executeBindings tests.
                dirtyFlags = 1;
        }
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value, including the initial -1, counts as a pending pass.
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
        // Returns false for every change; this binding registers no observable fields for changes
        // to mark it dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and reset together under the lock. If invalidateAll arrives mid-pass,
        // it sets the bit again, and the next pass picks it up instead of losing it.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String doubleDoobleContinueBtn = null;
        String doubleDoobleCongrats = null;
        String doubleDoobleBtmTitle = null;
        SportTranslationsData sportTranslations = null;
        ColorTheme sportColors = null;
        int buttonBase = 0;
        int mainStrong18 = 0;
        int mainBase = 0;
        int mainMuted = 0;
        int fallbackTone80 = 0;
        int greyTone = 0;
        int mainTone15 = 0;

        // Data is fetched only when the bit is set. When it is clear, every local keeps its
        // default and the second block is skipped as well.
        if ((dirtyFlags & 0x1L) != 0) {
            sportTranslations = TranslationsPrefService.getSportTranslations();
            sportColors = ThemeWrapper.getSportColors();

            // A null translations object leaves all three strings null, so the setText calls below
            // leave those views without text.
            if (sportTranslations != null) {
                doubleDoobleContinueBtn = sportTranslations.getDoubleDoobleContinueBtn();
                doubleDoobleCongrats = sportTranslations.getDoubleDoobleCongrats();
                doubleDoobleBtmTitle = sportTranslations.getDoubleDoobleBtmTitle();
            }
            // A null theme leaves every color at 0. The two setCardBackgroundColor calls then
            // receive 0, which is fully transparent as an ARGB value.
            if (sportColors != null) {
                buttonBase = sportColors.getButtonBase();
                mainStrong18 = sportColors.getMainStrong18();
                mainBase = sportColors.getMainBase();
                mainMuted = sportColors.getMainMuted();
                fallbackTone80 = sportColors.getFallbackTone80();
                greyTone = sportColors.getGreyTone();
                mainTone15 = sportColors.getMainTone15();
            }
        }
        // Example: after invalidateAll the flags are 1, and 1 & 0x1 is 1, so both blocks run. A
        // pass with flags 0 changes no view.
        if ((dirtyFlags & 0x1L) != 0) {
            // The confirm button takes its text, background tint and text color from three
            // separate sources: the continue string, mainBase and fallbackTone80.
            TextViewBindingAdapter.setText(this.confirmButton, doubleDoobleContinueBtn);
            ViewBindings.setBackgroundTint(this.confirmButton, mainBase);
            ViewBindings.setTextColorRes(this.confirmButton, fallbackTone80, false);
            // Only the color of titleText is set in this pass; no text is assigned to it.
            ViewBindings.setTextColorRes(this.titleText, buttonBase, false);
            ViewBindings.setImageTint(this.dragHandle, mainStrong18);
            TextViewBindingAdapter.setText(this.bottomTitleView, doubleDoobleBtmTitle);
            ViewBindings.setTextColorRes(this.bottomTitleView, buttonBase, false);
            // bottomCardView gets greyTone as its fill and mainTone15 as its stroke, while the
            // root cardView below is filled with mainMuted.
            this.bottomCardView.setCardBackgroundColor(greyTone);
            ViewBindings.setCardStrokeColor(this.bottomCardView, mainTone15);
            TextViewBindingAdapter.setText(this.subtitleText, doubleDoobleCongrats);
            ViewBindings.setTextColorRes(this.subtitleText, buttonBase, false);
            this.cardView.setCardBackgroundColor(mainMuted);
        }
    }
}
