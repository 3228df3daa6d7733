/*
 * Abstract binding base for a row with a checkbox in a frame, an icon, an image and a title: it
 * holds the six views as public final fields, filled by concrete bindings through the protected
 * constructor. It declares no variables and no inflate methods.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.checkbox.MaterialCheckBox;

public abstract class SelectableItemBinding3 extends ViewDataBinding {


    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final MaterialCheckBox recommendedLeagueCheckbox;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final FrameLayout recommendedLeagueCheckboxLayout;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView titleView;

    /**
     * Parameters are positional: checkBox lands in recommendedLeagueCheckbox and frameLayout in
     * recommendedLeagueCheckboxLayout, so callers must pass views in exactly this order.
     */
    protected SelectableItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, MaterialCheckBox checkBox, AppCompatImageView iconView
        , FrameLayout frameLayout, ImageView imageView, TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.recommendedLeagueCheckbox = checkBox;
        this.iconView = iconView;
        this.recommendedLeagueCheckboxLayout = frameLayout;
        this.imageView = imageView;
        this.titleView = titleView;
    }
}
