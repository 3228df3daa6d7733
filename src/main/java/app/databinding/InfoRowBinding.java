/*
 * Abstract binding that exposes two text views and an icon of a row layout.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class InfoRowBinding extends ViewDataBinding {

    //-- Views --//
    public final TextView leftText;
    public final TextView rightText;
    public final ImageView icon;
    //-- End Views --//

    protected InfoRowBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView, ImageView infoIcon, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        // The arguments arrive in the order text, icon, text, so the icon is the middle argument
        // and the last text view becomes rightText.
        this.leftText = textView;
        this.icon = infoIcon;
        this.rightText = textView2;
    }
}
