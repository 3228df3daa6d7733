/*
 * Binds a TopSport onto a tab card, showing its name and styling the card from the theme. Bit 0x1
 * marks a new TopSport and bit 0x2 a full rebind. The name is rewritten on either bit, while text
 * color and card stroke width and color are applied only on 0x2. The TopSport itself is not
 * observed, so edits inside it appear only after setTopSport is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import com.selvetia.app.model.rest.data.response.home.TopSport;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;
import app.binding.views.ViewBindings;

public class TopSportItemBinding extends HomeTopSportTabBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    private long dirtyFlags;

    public TopSportItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: card 0, name 1, and tab layout 2 and sport icon 3, which come from
        // viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                includes, viewsWithIds));
    }

    private TopSportItemBinding(DataBindingComponent bindingComponent, View root,
                                Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[3]
                , (TextView) bindings[1]
                , (MaterialCardView) bindings[0]
                , (LinearLayoutCompat) bindings[2]
        );
        this.dirtyFlags = -1L;
        this.sportName.setTag(null);
        this.tabCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-rebind bit, and both masks in executeBindings include it, so every
            // view is written.
            dirtyFlags = 2;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (262 == variableId) {
            setTopSport((TopSport) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTopSport(@Nullable TopSport topSport) {
        // No listener is registered on the object, which is why onFieldChange always returns
        // false.
        this.topSport = topSport;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(262);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlagsLocal;
        synchronized (this) {
            dirtyFlagsLocal = dirtyFlags;
            dirtyFlags = 0;
        }
        String name = null;
        TopSport topSport = this.topSport;
        int colorRes1 = 0;
        int colorRes2 = 0;
        float strokeWidth = 0.0f;
        // A null topSport writes a null name, which clears the text.
        if ((dirtyFlagsLocal & 0x3L) != 0) {

            if (topSport != null) {
                name = topSport.getName();
            }
        }
        if ((dirtyFlagsLocal & 0x2L) != 0) {

            boolean lightTheme = ThemeWrapper.isLightMode();
            ColorTheme theme = ThemeWrapper.getSportColors();

            if ((dirtyFlagsLocal & 0x2L) != 0) {
                dirtyFlagsLocal |= lightTheme ? 0x8L : 0x4L;
            }

            // Light mode gives a 1.0 stroke, so the card shows a border. Dark mode gives 0.0, so
            // there is no border.
            strokeWidth = lightTheme ? 1.0f : 0.0f;
            // A null theme leaves both colors 0, and those zeros are still applied below.
            if (theme != null) {
                colorRes1 = theme.getButtonBase();
                colorRes2 = theme.getMainTone5();
            }
        }
        if ((dirtyFlagsLocal & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.sportName, name);
        }
        if ((dirtyFlagsLocal & 0x2L) != 0) {
            ViewBindings.setTextColorRes(this.sportName, colorRes1, false);
            ViewBindings.setCardStrokeWidth(this.tabCard, strokeWidth);
            ViewBindings.setCardStrokeColor(this.tabCard, colorRes2);
        }
    }

    static {
        viewsWithIds = new SparseIntArray();
        // The tab layout and sport icon have no binding tags, so they are found by id.
        viewsWithIds.put(R.id.tab_layout, 2);
        viewsWithIds.put(R.id.sport_icon, 3);
    }
}
