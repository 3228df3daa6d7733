/*
 * Binds the jackpot_number_view layout, exposing an icon, a container and two text views. It also
 * holds three nullable Boolean visibility variables, which a subclass applies to the views through
 * the abstract setters. Instances come from the static inflate overloads, which hand the layout id
 * to the library's inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;

public abstract class JackpotNumberViewBinding extends ViewDataBinding {

    public final AppCompatImageView iconView;
    public final LinearLayout container;
    public final MaterialTextView titleText;
    public final MaterialTextView valueText;

    /**
     * The three visibility variables are boxed, so each can be null as well as true or false; each
     * starts null until its setter runs.
     */
    protected Boolean arrowVisible;

    protected Boolean titleVisible;

    protected Boolean valueVisible;

    protected JackpotNumberViewBinding(
            Object bindingComponent,
            View root,
            int localFieldCount,
            AppCompatImageView iconView,
            LinearLayout container,
            MaterialTextView titleText,
            MaterialTextView valueText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public static JackpotNumberViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        DataBindingUtil.getDefaultComponent();
        // Forwards with a null component, so the four-argument overload does all the inflation.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static JackpotNumberViewBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent,
            Object component
    ) {
        // inflateInternal is generic in its return type, so no cast is written; the binding type
        // is inferred from this method's declared return type.
        return ViewDataBinding.inflateInternal(
                inflater,
                com.selvetia.melbetgh.R.layout.jackpot_number_view,
                parent,
                attachToParent,
                component
        );
    }

    public abstract void setArrowVisible(Boolean visible);
    public abstract void setTitleVisible(Boolean visible);
    public abstract void setValueVisible(Boolean visible);
}
