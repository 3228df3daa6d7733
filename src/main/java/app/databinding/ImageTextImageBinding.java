/*
 * Abstract data binding for a text between a left image and a right image, with no inflate methods
 * of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextImageBinding extends ViewDataBinding {
  public final TextView centerText;

  public final ImageView leftImage;

  public final ImageView rightImage;

  /**
   * Arguments arrive left to right: leftImage, centerText, rightImage.
   */
  protected ImageTextImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftImage, TextView centerText, ImageView rightImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftImage = leftImage;
    this.centerText = centerText;
    this.rightImage = rightImage;
  }
}
