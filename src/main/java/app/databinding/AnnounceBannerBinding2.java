/*
 * Abstract data binding base for a banner layout. It keeps final references to the banner's views,
 * which a concrete subclass hands in once through the constructor, and a protected Announce for
 * subclasses to bind. It has no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selvetia.app.application.home.view.VideoBanner;
import com.selvetia.app.model.rest.data.response.home.Announce;

public abstract class AnnounceBannerBinding2 extends ViewDataBinding {
   public final AppCompatImageView iconOne;
   public final AppCompatImageView iconTwo;
   public final CardView cardView;
   public final AppCompatTextView titleOne;
   public final AppCompatTextView titleTwo;
   public final RecyclerView listView;
   public final TextView textView;
   public final AppCompatImageView iconThree;
   /**
    * viewModel is itself a binding (LottieOverlayBinding) of a nested layout, so that layout's
    * views are reached through it rather than directly from this class.
    */
   public final LottieOverlayBinding viewModel;
   public final VideoBanner videoBanner;
   /**
    * This class declares no setter for announce, so it stays null until a subclass assigns it.
    */
   protected Announce announce;

   protected AnnounceBannerBinding2(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconOne, AppCompatImageView iconTwo, CardView cardView, AppCompatTextView titleOne, AppCompatTextView titleTwo, RecyclerView listView, TextView textView, AppCompatImageView iconThree, LottieOverlayBinding viewModel, VideoBanner videoBanner) {
      super(_bindingComponent, _root, _localFieldCount);
      this.iconOne = iconOne;
      this.iconTwo = iconTwo;
      this.cardView = cardView;
      this.titleOne = titleOne;
      this.titleTwo = titleTwo;
      this.listView = listView;
      this.textView = textView;
      this.iconThree = iconThree;
      this.viewModel = viewModel;
      this.videoBanner = videoBanner;
   }
}
