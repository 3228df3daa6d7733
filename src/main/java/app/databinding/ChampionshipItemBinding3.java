/*
 * Colors a championship list card from the app's current theme. The constructor maps the five view
 * slots from the inflated root, clears their tags and calls invalidateAll, which sets dirty bit
 * 0x2 and schedules a rebind. executeBindings takes and clears the dirty bits under the lock,
 * reads light mode and the sport color theme from ThemeWrapper, and applies the card background,
 * stroke width, stroke color and title text color. The dirty flags are the state shared between
 * the setters, onFieldChange and executeBindings, and every method that reads or writes them does
 * so inside synchronized(this).
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.app.model.websocket.data.response.Championship;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

public class ChampionshipItemBinding3 extends FavoriteChampionshipBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the array that mapBindings fills; slots 0 and 1 (card root and
     * title) are not listed here, which is why the array needs 5 slots in all.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static  {
        sViewsWithIds.put(R.id.cl_tournament, 2);
        sViewsWithIds.put(R.id.iv_championship_icon, 3);
        sViewsWithIds.put(R.id.iv_favorite, 4);
    }

    // views
    @NonNull
    private final MaterialCardView mboundView0;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll replaces it with
     * 0x2. Bit 0x2 means the theme values must be reapplied; bit 0x1 is set when the championship
     * reports a change.
     */
    private long mDirtyFlags = -1L;

    public ChampionshipItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the number of view slots, one more than the highest index read from bindings
        // below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ChampionshipItemBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root,
            @Nullable Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single case handled in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (ShapeableImageView) bindings[3]
                , (AppCompatImageView) bindings[4]
                , (TextView) bindings[1]
                );
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Once a view has been mapped, its tag is cleared so it carries no binding marker
        // afterwards.
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Makes the first executeBindings apply the theme colors even though no variable has been
        // set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is dropped and only 0x2 remains.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object,
            int fieldId) {
        // Local field 0 is the championship; any other id reports no change, so no rebind is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChampionshipChanged((Championship) object, fieldId);
        }
        return false;
    }

    /**
     * Only bindingFieldId 0, meaning the whole object changed, sets bit 0x1 and returns true;
     * other property ids return false.
     */
    private boolean onChampionshipChanged(Championship champ, int bindingFieldId) {
        switch (bindingFieldId) {
            case 0 :
                {
                    synchronized(this) {
                            this.mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 31 is accepted; any other id returns false, telling the caller this
        // binding has no such variable.
        if (31 == variableId) {
            setChampionship((Championship) variable);

        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Taking and clearing the flags in one locked step means a change arriving while the
            // views below are updated sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These defaults remain when the color theme is null: every color stays 0, which is
        // transparent, while the stroke width still follows light mode.
        float caseDarkStrokeWidth = 0;
        int androidxConstraintLayoutWidgetConstraintProperties = 0;
        boolean caseLight = false;
        int durationComSelvetiaAppApplicationThemeThemeWrapperIsLightModeCaseDarkStrokeColorCaseDark = 0;
        int casePrimaryStrokeColor = 0;
        boolean durationComSelvetiaAppApplicationThemeThemeWrapperIsLightMode = false;

        if ((dirtyFlags & 0x2L) != 0) {
            // read durationComSelvetiaAppApplicationThemeThemeWrapperIsLightMode
            durationComSelvetiaAppApplicationThemeThemeWrapperIsLightMode = ThemeWrapper.isLightMode();
            // read colorsCaseLight
            final ColorTheme colorsCaseLight = ThemeWrapper.getSportColors();

            if ((dirtyFlags & 0x2L) != 0) {
                if(durationComSelvetiaAppApplicationThemeThemeWrapperIsLightMode) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // the card has a stroke only in light mode
            caseDarkStrokeWidth = durationComSelvetiaAppApplicationThemeThemeWrapperIsLightMode ? 1.0F : 0.0F;

            // Example: in dark mode with a theme present, the card gets getMainTone5 as its
            // background, stroke width 0 and getGreyTone as its stroke color, and the title gets
            // getWhiteTone10.
            if (colorsCaseLight != null) {
                // read colorsCaseLight.getMainTone5()
                durationComSelvetiaAppApplicationThemeThemeWrapperIsLightModeCaseDarkStrokeColorCaseDark = colorsCaseLight.getMainTone5();
                // read colorsCaseLight.getGreyTone()
                casePrimaryStrokeColor = colorsCaseLight.getGreyTone();
                // read colorsCaseLight.getWhiteTone10()
                androidxConstraintLayoutWidgetConstraintProperties = colorsCaseLight.getWhiteTone10();
            }
        }
        // The views are touched only when 0x2 is set, so a pass triggered by 0x1 alone leaves the
        // screen unchanged.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setCardBackgroundColor(durationComSelvetiaAppApplicationThemeThemeWrapperIsLightModeCaseDarkStrokeColorCaseDark);
            ViewBindings.setCardStrokeWidth(this.mboundView0, caseDarkStrokeWidth);
            ViewBindings.setCardStrokeColor(this.mboundView0, casePrimaryStrokeColor);
            // caseLight is never assigned after its declaration, so false is always passed here.
            ViewBindings.setTextColorRes(this.titleText, androidxConstraintLayoutWidgetConstraintProperties, caseLight);
        }
    }

    /**
     * Only stores the reference on the inherited field; it sets no dirty bit and requests no
     * rebind.
     */
    public void setChampionship(@Nullable Championship championship) {
        this.championship = championship;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit, including 0x1 on its own, counts as a pending binding.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
