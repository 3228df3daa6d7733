/*
 * Holds typed references to the views of a layout made of Material cards, text views, an amount
 * input field, a content Group, and nested bindings for three check box rows and an image card. It
 * declares no inflate methods and no variables. Instances therefore come from a concrete subclass
 * whose constructor supplies every view and nested binding, and callers set text, colors and
 * listeners directly on these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class JalveDorSummaryBinding2 extends androidx.databinding.ViewDataBinding {

  // fields

  public final MaterialCardView cardPrimary;

  public final TextView labelPrimary;

  public final AppCompatTextView valueLeft;

  public final AppCompatTextView valueCenter;

  public final AppCompatTextView valueRight;

  public final AppCompatTextView jalveDorFavoriteBtn4;

  public final MaterialCardView cardSecondary;

  public final MaterialCardView cardTertiary;

  /**
   * A Material TextInputEditText, the editable field meant to sit inside a TextInputLayout; its
   * text is whatever the user typed, and no formatting or parsing happens in this class.
   */
  public final TextInputEditText inputAmount;

  public final MaterialCardView cardQuaternary;

  public final TextView possibleWinAmount;

  public final TextView textSecond;

  public final TextView goldBet;

  /**
   * A ConstraintLayout Group, so setting its visibility shows or hides every view it references
   * together.
   */
  public final Group groupContent;

  public final AppCompatImageView iconStart;

  /**
   * The three slots are separate CheckBoxRowBinding instances, so each has its own copy of that
   * row's views and they must be updated one by one.
   */
  public final CheckBoxRowBinding slotOne;

  public final CheckBoxRowBinding slotTwo;

  public final CheckBoxRowBinding slotThree;

  public final MaterialCardView calculatorButton;

  public final AppCompatImageView iconEnd;

  public final MaterialTextView titleText;

  public final MaterialCardView variantSelector;

  /**
   * Nested binding for an included image card layout; its views are reached through this field,
   * not as fields of this class.
   */
  public final ImageCardBinding2 taxInfo;

  public final TextView textExtra;

  public final TextView hintText;

  // constructors

  protected JalveDorSummaryBinding2(
    Object _bindingComponent,
    View _root,
    int _localFieldCount,
    MaterialCardView _cardPrimary,
    TextView _labelPrimary,
    AppCompatTextView _valueLeft,
    AppCompatTextView _valueCenter,
    AppCompatTextView _valueRight,
    AppCompatTextView _jalveDorFavoriteBtn4,
    MaterialCardView _cardSecondary,
    MaterialCardView _cardTertiary,
    TextInputEditText _inputAmount,
    MaterialCardView _cardQuaternary,
    TextView _possibleWinAmount,
    TextView _textSecond,
    TextView _goldBet,
    Group _groupContent,
    AppCompatImageView _iconStart,
    CheckBoxRowBinding _slotOne,
    CheckBoxRowBinding _slotTwo,
    CheckBoxRowBinding _slotThree,
    MaterialCardView _calculatorButton,
    AppCompatImageView _iconEnd,
    MaterialTextView _titleText,
    MaterialCardView _variantSelector,
    ImageCardBinding2 _taxInfo,
    TextView _textExtra,
    TextView _hintText
  ) {
    // Each view and nested binding is stored exactly as given, with no null checks, so any
    // argument passed as null stays null in its field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cardPrimary = _cardPrimary;
    this.labelPrimary = _labelPrimary;
    this.valueLeft = _valueLeft;
    this.valueCenter = _valueCenter;
    this.valueRight = _valueRight;
    this.jalveDorFavoriteBtn4 = _jalveDorFavoriteBtn4;
    this.cardSecondary = _cardSecondary;
    this.cardTertiary = _cardTertiary;
    this.inputAmount = _inputAmount;
    this.cardQuaternary = _cardQuaternary;
    this.possibleWinAmount = _possibleWinAmount;
    this.textSecond = _textSecond;
    this.goldBet = _goldBet;
    this.groupContent = _groupContent;
    this.iconStart = _iconStart;
    this.slotOne = _slotOne;
    this.slotTwo = _slotTwo;
    this.slotThree = _slotThree;
    this.calculatorButton = _calculatorButton;
    this.iconEnd = _iconEnd;
    this.titleText = _titleText;
    this.variantSelector = _variantSelector;
    this.taxInfo = _taxInfo;
    this.textExtra = _textExtra;
    this.hintText = _hintText;
  }
}
