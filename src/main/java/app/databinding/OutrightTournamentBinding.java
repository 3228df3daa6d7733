/*
 * Represents a collapsible tournament card with a logo, title, count label, selection checkbox and
 * markets list, plus one bindable string for the championship name. Instances come from inflate,
 * which loads the tournament item layout and casts the result. setChampionshipName is the only
 * bindable input declared here and is implemented by a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public abstract class OutrightTournamentBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardRoot;

    @NonNull
    public final MaterialCheckBox multiCheckbox;

    @NonNull
    public final TextView countText;

    @NonNull
    public final View dividerView;

    @NonNull
    public final RecyclerView marketsList;

    @NonNull
    public final LinearLayout rowContainer;

    @Bindable
    protected String mChampionshipName;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final MaterialTextView titleText;

    @NonNull
    public final ShapeableImageView logoImage;

    @NonNull
    public final AppCompatImageView imageCollapse;

    /**
     * Two parameter names differ from their fields: arrowIcon is stored in imageCollapse and
     * selectCheckBox in multiCheckbox. Follow this mapping when tracing a view from the layout to
     * its field.
     */
    protected OutrightTournamentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialCardView cardRoot
        , ConstraintLayout contentLayout
        , ShapeableImageView logoImage
        , AppCompatImageView arrowIcon
            , View dividerView
            , RecyclerView marketsList
            , MaterialTextView titleText
            , LinearLayout rowContainer
            , MaterialCheckBox selectCheckBox
            , TextView countText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardRoot = cardRoot;
        this.contentLayout = contentLayout;
        this.logoImage = logoImage;
        this.imageCollapse = arrowIcon;
        this.dividerView = dividerView;
        this.marketsList = marketsList;
        this.titleText = titleText;
        this.rowContainer = rowContainer;
        this.multiCheckbox = selectCheckBox;
        this.countText = countText;
    }

    /**
     * Delegates with a null component, so the four-argument form performs the actual inflation and
     * cast.
     */
    @NonNull
    public static OutrightTournamentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but no component is passed on
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * Casts the inflated binding to this type, which holds only when the tournament item layout is
     * bound to a subclass of it.
     */
    @NonNull
    public static OutrightTournamentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object _component) {
        return (OutrightTournamentBinding) ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.item_outright_tournament, root, attachToRoot, _component);
    }

    /**
     * Declared abstract here, so the subclass decides how the new name reaches the views and when
     * a rebind is requested.
     */
    public abstract void setChampionshipName(@Nullable String ChampionshipName);

}
