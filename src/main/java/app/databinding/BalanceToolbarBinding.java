/*
 * Abstract binding for a toolbar that shows a balance view, an avatar, a title and a subtitle
 * between left and right containers, with a divider. It keeps the views as final fields and
 * declares four protected variable fields. Only the selected tab and the user data have abstract
 * setters here, so a subclass decides how those values reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import app.jalvedor.balance.BalanceType;
import com.selvetia.app.base.view.widgets.BalanceView;
import com.selvetia.app.model.rest.data.response.account.UserData;
import com.google.android.material.textview.MaterialTextView;

public abstract class BalanceToolbarBinding extends ViewDataBinding {
   public final AppCompatImageView avatarImage;
   public final BalanceView balanceView;
   public final View divider;
   public final FrameLayout leftContainer;
   public final FrameLayout rightContainer;
   public final MaterialTextView subtitleText;
   public final MaterialTextView titleText;
   public final Toolbar toolbar;
   /**
    * Variable slots for a subclass to fill; this class declares no setter for pageIndex or
    * viewModel.
    */
   protected int selectedTab;
   protected int pageIndex;
   protected UserData userData;
   protected BalanceType viewModel;

   protected BalanceToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
         BalanceView balanceView, FrameLayout leftContainer, FrameLayout rightContainer,
         View divider, AppCompatImageView avatarImage, MaterialTextView titleText,
         MaterialTextView subtitleText, Toolbar toolbar) {
      super(_bindingComponent, _root, _localFieldCount);
      this.balanceView = balanceView;
      this.leftContainer = leftContainer;
      this.rightContainer = rightContainer;
      this.divider = divider;
      this.avatarImage = avatarImage;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.toolbar = toolbar;
   }

   /**
    * Implemented by the concrete subclass; this class holds no logic for either setter.
    */
   public abstract void setSelectedTab(int selectedTab);

   public abstract void setUserData(UserData userData);
}
