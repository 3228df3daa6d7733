/*
 * Holds an image view and a LoadingContainerView, both fixed at construction. It declares no
 * bindable data and no inflate method, so a subclass and its caller supply those.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selvetia.app.base.view.widgets.LoadingContainerView;

public abstract class LoadingImageBinding extends ViewDataBinding {

   @NonNull
   public final ImageView image;
   @NonNull
   public final LoadingContainerView loadingContainer;

   protected LoadingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                @NonNull ImageView image, @NonNull LoadingContainerView loadingContainer) {
      super(_bindingComponent, _root, _localFieldCount);
      this.image = image;
      this.loadingContainer = loadingContainer;
   }
}
