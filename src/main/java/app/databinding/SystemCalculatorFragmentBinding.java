/*
 * Holds the views of fragment_system_calculator and inflates that layout. The views are a
 * RecyclerView of systems, summary and result cards, a row of stakes and an action button. There
 * are also an included InputFormBinding header and text views for odds, wins, totals and two
 * further values. The three-argument inflate forwards with a null binding component, and the
 * four-argument one inflates via ViewDataBinding.inflateInternal and casts. No variables are
 * declared, so every value is written straight to the exposed views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public abstract class SystemCalculatorFragmentBinding extends ViewDataBinding {

  // fields

  public final AppCompatImageView iconInfo;

  public final MaterialButton buttonAction;

  /**
   * A RecyclerView draws nothing until it has a layout manager and an adapter, set either in the
   * layout or by the caller.
   */
  public final RecyclerView listSystems;

  public final MaterialCardView cardSummary;

  public final LinearLayout layoutStakes;

  public final ConstraintLayout layoutRoot;

  public final MaterialTextView textTitle;

  public final MaterialTextView textSubtitle;

  /**
   * Binding of the included header layout; its own views are reached through this field, not as
   * fields of this class.
   */
  public final InputFormBinding includedHeader;

  public final MaterialTextView textOdds;

  public final MaterialTextView textWins;

  public final MaterialTextView textTotal;

  public final AppCompatImageView iconArrow;

  public final AppCompatTextView textHint;

  public final LinearLayout layoutFooter;

  public final MaterialTextView textValueOne;

  public final MaterialTextView textValueTwo;

  public final MaterialCardView cardResult;

  // constructors

  protected SystemCalculatorFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView _iconInfo,
      MaterialButton _buttonAction, RecyclerView _listSystems,
      MaterialCardView _cardSummary, LinearLayout _layoutStakes,
      ConstraintLayout _layoutRoot, MaterialTextView _textTitle,
      MaterialTextView _textSubtitle, InputFormBinding _includedHeader,
      MaterialTextView _textOdds, MaterialTextView _textWins,
      MaterialTextView _textTotal, AppCompatImageView _iconArrow,
      AppCompatTextView _textHint, LinearLayout _layoutFooter,
      MaterialTextView _textValueOne, MaterialTextView _textValueTwo,
      MaterialCardView _cardResult) {
    // Arguments are stored in the order given. A swapped pair of same-typed views, such as two
    // MaterialTextView values, would still compile but bind each field to the wrong view.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconInfo = _iconInfo;
    this.buttonAction = _buttonAction;
    this.listSystems = _listSystems;
    this.cardSummary = _cardSummary;
    this.layoutStakes = _layoutStakes;
    this.layoutRoot = _layoutRoot;
    this.textTitle = _textTitle;
    this.textSubtitle = _textSubtitle;
    this.includedHeader = _includedHeader;
    this.textOdds = _textOdds;
    this.textWins = _textWins;
    this.textTotal = _textTotal;
    this.iconArrow = _iconArrow;
    this.textHint = _textHint;
    this.layoutFooter = _layoutFooter;
    this.textValueOne = _textValueOne;
    this.textValueTwo = _textValueTwo;
    this.cardResult = _cardResult;
  }

  // static factories & inflate methods

  public static SystemCalculatorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, root, attachToRoot, null);
  }

  public static SystemCalculatorFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters, so the view must be added by the caller.
    return (SystemCalculatorFragmentBinding)ViewDataBinding.inflateInternal(inflater, com.selvetia.melbetgh.R.layout.fragment_system_calculator, root, attachToRoot, bindingComponent);
  }
}
