/*
 * Exposes the views of the layout_jackpot_view layout: a title text, a jackpot icon, a linear
 * container and a frame container. It defines no variables. inflate returns the concrete binding
 * through inflateInternal, and the views are used through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selvetia.melbetgh.R;
import com.google.android.material.textview.MaterialTextView;

public abstract class LayoutJackpotViewBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    /**
     * Not the same view as container: this is the FrameLayout slot, while container is the
     * LinearLayout.
     */
    @NonNull
    public final FrameLayout jackpotContainer;

    @NonNull
    public final ImageView jackpotIcon;

    @NonNull
    public final MaterialTextView titleText;

    /**
     * The title and icon come first here, in layout slot order, unlike the field order.
     */
    protected LayoutJackpotViewBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            MaterialTextView titleText,
            ImageView jackpotIcon,
            LinearLayout container,
            FrameLayout jackpotContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.jackpotIcon = jackpotIcon;
        this.container = container;
        this.jackpotContainer = jackpotContainer;
    }

    @NonNull
    public static LayoutJackpotViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Discards the default component and forwards null.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static LayoutJackpotViewBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component) {
        // Inflates layout_jackpot_view, adding it to root only when attachToRoot is true.
        return inflateInternal(
                inflater,
                R.layout.layout_jackpot_view,
                root, attachToRoot, component);
    }
}
