/*
 * Row binding for item_autobet_detail that holds fifteen views and one data variable of type
 * BetStakeEntity. The views are a card, two AppCompatImageViews, nine TextViews, a
 * LinearLayoutCompat and two divider Views. The variable goes in through the abstract
 * setAutoBetDetail, which a subclass implements. The static inflate pair ends in inflateInternal
 * with R.layout.item_autobet_detail.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.bet.model.BetStakeEntity;

import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;

public abstract class ItemAutobetDetailBinding extends ViewDataBinding {

  /**
   * This class never writes this field; it stays null unless a subclass sets it.
   */
  protected BetStakeEntity autoBetDetail;

  public final TextView titleText;

  public final MaterialCardView cardView;

  public final AppCompatImageView iconView;

  public final TextView valueText;

  public final TextView labelText;

  public final LinearLayoutCompat rowLayout;

  public final View divider;

  public final TextView text1;

  public final TextView text2;

  public final TextView text3;

  public final TextView text4;

  public final TextView text5;

  public final TextView text6;

  public final AppCompatImageView statusIcon;

  public final View footerDivider;

  /**
   * The caller must pass views in this exact parameter order. The nine TextViews share one type,
   * so two swapped arguments would still compile and would show data in the wrong views.
   */
  protected ItemAutobetDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, MaterialCardView cardView, AppCompatImageView iconView,
      TextView valueText, TextView labelText, LinearLayoutCompat rowLayout, View divider,
      TextView text1, TextView text2, TextView text3, TextView text4, TextView text5, TextView text6,
      AppCompatImageView statusIcon, View footerDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.cardView = cardView;
    this.iconView = iconView;
    this.valueText = valueText;
    this.labelText = labelText;
    this.rowLayout = rowLayout;
    this.divider = divider;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.statusIcon = statusIcon;
    this.footerDivider = footerDivider;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent().
   */
  public static ItemAutobetDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ItemAutobetDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return inflateInternal(inflater, R.layout.item_autobet_detail, root, attachToRoot, component);
  }

  /**
   * The setter is abstract, so its effect on the views lives entirely in the concrete subclass.
   */
  public abstract void setAutoBetDetail(BetStakeEntity autoBetDetail);
}
