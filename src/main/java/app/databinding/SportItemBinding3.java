/*
 * Binds a sport list item made of a card, an inner container and a title, colored from the current
 * sport color theme. The Sport variable is accepted under id 226 and stored. The views shown here
 * get only theme colors, which are applied when invalidateAll sets bit 0x2.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

import com.selvetia.app.model.websocket.data.response.Sport;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class SportItemBinding3 extends SportBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * No includes and no views located by id: the card is slot 0, the container slot 1 and the
     * title slot 2.
     */
    private static final SparseIntArray viewsWithIds = null;
    private final ConstraintLayout container;
    private long dirtyFlags = -1;

    public SportItemBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private SportItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (MaterialCardView) bindings[0]
                , (MaterialTextView) bindings[2]
        );
        this.container = (ConstraintLayout) bindings[1];
        this.container.setTag(null);
        this.cardView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false; a value that is not a Sport throws ClassCastException.
        if (226 == variableId) {
            setSport((Sport) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setSport(Sport Sport) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.sport = Sport;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSport((Sport) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSport(Sport Sport, int fieldId) {
        // A whole-object change sets 0x1, which schedules a pass but selects no update, since
        // executeBindings reads only 0x2.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int viewTintRes = 0;
        int viewTintSelectedRes = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Theme colors are read only on a full refresh; with no theme both values stay 0 and are
        // still applied.
        if ((dirtyFlags & 0x2L) != 0) {
            final ColorTheme colorsLiveColorTheme = ThemeWrapper.getSportColors();
            if (colorsLiveColorTheme != null) {
                viewTintRes = colorsLiveColorTheme.getWhiteTone10();
                viewTintSelectedRes = colorsLiveColorTheme.getSurfaceTone12();
            }
        }

        if ((dirtyFlags & 0x2L) != 0) {
            // The container and the card share the surface tone as background, while the title
            // takes the white tone as its text color.
            ViewBindings.setBackgroundColorValue(this.container, viewTintSelectedRes);
            this.cardView.setCardBackgroundColor(viewTintSelectedRes);
            ViewBindings.setTextColorRes(this.titleView, viewTintRes, false);
        }
    }
}
