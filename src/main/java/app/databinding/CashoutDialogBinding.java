/*
 * Abstract binding for the cash-out bottom sheet layout. It holds the drag handle, the header and
 * footer cards, the title and subtitle, the close and help icons, and a tab layout paired with a
 * view pager. The static inflate overloads inflate R.layout.fragment_cashout_dialog through
 * ViewDataBinding.inflateInternal and cast the result, while the concrete subclass supplies the
 * views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.selvetia.melbetgh.R;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

public abstract class CashoutDialogBinding extends ViewDataBinding {
   public final AppCompatImageView closeIcon;
   public final AppCompatImageView helpIcon;
   public final ConstraintLayout rootLayout;
   public final MaterialCardView footerCard;
   public final MaterialCardView headerCard;
   public final BottomSheetDragHandleView dragHandle;
   public final CoordinatorLayout coordinatorLayout;
   public final TabLayout tabLayout;
   public final TextView subtitleText;
   public final TextView titleText;
   public final ViewPager2 viewPager;

   /**
    * The eleven views arrive in layout order, not field order. The two TextViews, two
    * MaterialCardViews and two AppCompatImageViews share types, so a swapped argument would
    * compile but bind the wrong view.
    */
   protected CashoutDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  AppCompatImageView closeIcon,
                                  AppCompatImageView helpIcon,
                                  TextView titleText,
                                  MaterialCardView headerCard,
                                  TextView subtitleText,
                                  MaterialCardView footerCard,
                                  ViewPager2 viewPager,
                                  TabLayout tabLayout,
                                  BottomSheetDragHandleView dragHandle,
                                  ConstraintLayout rootLayout,
                                  CoordinatorLayout coordinatorLayout) {
      super(_bindingComponent, _root, _localFieldCount);
      this.closeIcon = closeIcon;
      this.helpIcon = helpIcon;
      this.titleText = titleText;
      this.headerCard = headerCard;
      this.subtitleText = subtitleText;
      this.footerCard = footerCard;
      this.viewPager = viewPager;
      this.tabLayout = tabLayout;
      this.dragHandle = dragHandle;
      this.rootLayout = rootLayout;
      this.coordinatorLayout = coordinatorLayout;
   }

   /**
    * Delegates with a null binding component to the four-argument overload.
    */
   public static CashoutDialogBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot) {
      DataBindingUtil.getDefaultComponent();
      return inflate(inflater, root, attachToRoot, null);
   }

   /**
    * As with LayoutInflater, root may be null when attachToRoot is false. The cast fails if this
    * layout is registered to a different binding class.
    */
   public static CashoutDialogBinding inflate(LayoutInflater inflater,
                                              ViewGroup root, boolean attachToRoot,
                                              Object component) {
      return (CashoutDialogBinding) ViewDataBinding.inflateInternal(
            inflater,
            R.layout.fragment_cashout_dialog,
            root,
            attachToRoot,
            component
      );
   }
}
