/*
 * Abstract base that exposes an icon ImageView and a label TextView as public final fields, filled
 * by a subclass constructor from its mapped views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextBinding2 extends ViewDataBinding {

	public final ImageView iconImage;
	public final TextView labelText;

	protected ImageTextBinding2(Object bindingComponent, View root, int localFieldCount
		, ImageView iconImage, TextView labelText) {
		super(bindingComponent, root, localFieldCount);
		this.iconImage = iconImage;
		this.labelText = labelText;
	}
}
