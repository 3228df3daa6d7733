/*
 * Binds a settings row with an icon, a SwitchCompat, a chevron image and two text views. It also
 * holds title and icon resource variables, set through abstract setters.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SettingsItemBinding extends androidx.databinding.ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public final AppCompatImageView iconImage;

    public final SwitchCompat toggleSwitch;

    public final ImageView chevronImage;

    public final TextView subtitleText;

    public final TextView valueText;

    /**
     * Neither field is assigned here; setTitle and setIconRes are abstract.
     */
    protected String mTitleValue;

    protected int mIconRes;

    /**
     * subtitleText and valueText are both TextViews, so their argument order alone decides which
     * field each lands in.
     */
    protected SettingsItemBinding(
        Object _bindingComponent,
        View _root,
        int _localFieldCount,
        ConstraintLayout rootLayout,
        AppCompatImageView iconImage,
        SwitchCompat toggleSwitch,
        ImageView chevronImage,
        TextView subtitleText,
        TextView valueText
    ) {
        // Base setup comes before any field assignment.
        super((Object)_bindingComponent, (View)_root, (int)_localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.toggleSwitch = toggleSwitch;
        this.chevronImage = chevronImage;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setIconRes(int iconRes);

    public abstract void setTitle(String titleValue);

}
