/*
 * Binds a jackpot details card whose text colors and card background come from the sport color
 * theme, and whose label shows a translated minimum-bet caption. The view tree is resolved into a
 * 13-slot array in one pass, and two included item_jackpot_details_win layouts are bound as child
 * bindings. One long of dirty flags tracks pending work: bit 0x4 means the theme and translation
 * must be re-read, while bits 0x1 and 0x2 mark changes reported by the two children.
 * executeBindings takes the flags under the object lock, applies colors and text, then runs both
 * child bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class JackpotDetailsBinding2 extends JackpotDetailsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEW_IDS;

  static {
    // Slot 1, the LinearLayout root, includes the same layout twice. The two includes land in
    // slots 8 and 9, which the constructor casts to MultiTextBinding.
    INCLUDES = new ViewDataBinding.IncludedLayouts(13);
    INCLUDES.setIncludes(1, new String[]{"item_jackpot_details_win", "item_jackpot_details_win"},
        new int[]{8, 9}, new int[]{R.layout.item_jackpot_details_win,R.layout.item_jackpot_details_win});
    // Views that have ids but no binding expressions are found by id into slots 10 to 12. The
    // constructor reads them as the card ConstraintLayout, the gradient FrameLayout and the level
    // ImageView.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.jackpot_card_layout, 10);
    VIEW_IDS.put(R.id.gradient_background, 11);
    VIEW_IDS.put(R.id.level_icon, 12);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;
  // variables
  private long mDirtyFlags;

  /**
   * Walks the root once with mapBindings, filling 13 slots from INCLUDES and VIEW_IDS, then hands
   * the array to the private constructor.
   */
  public JackpotDetailsBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
  }

  /**
   * The local field count is 2 because the two child bindings are the only observed fields,
   * matching cases 0 and 1 in onFieldChange. Slot 0 is the MaterialCardView at the top of the
   * layout.
   */
  private JackpotDetailsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (MaterialTextView) bindings[7]
    		, (app.databinding.MultiTextBinding) bindings[8]
    		, (FrameLayout) bindings[11]
    		, (MaterialTextView) bindings[6]
    		, (ConstraintLayout) bindings[10]
    		, (ImageView) bindings[12]
    		, (MaterialTextView) bindings[2]
    		, (app.databinding.MultiTextBinding) bindings[9]
    		, (MaterialTextView) bindings[4]
    		, (MaterialTextView) bindings[5]
    		, (MaterialTextView) bindings[3]
    		, (MaterialCardView) bindings[0]
    		);
    // Starting with every bit set keeps hasPendingBindings true until invalidateAll below narrows
    // the flags to 0x4.
    this.mDirtyFlags = -1L;
    this.titleText.setTag(null);
    // Links primaryInfo to this binding as its container; secondaryInfo gets the same call below.
    setContainedBinding(primaryInfo);
    this.valueText.setTag(null);
    this.footerText.setTag(null);
    setContainedBinding(secondaryInfo);
    // The root LinearLayout is kept here because the superclass constructor takes no argument for
    // it.
    this.rootLayout = (LinearLayout) bindings[1];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.amountText.setTag(null);
    this.labelText.setTag(null);
    this.cardView.setTag(null);
    // The root tag is set and invalidateAll is called only after every field is assigned, so the
    // first rebind request sees a fully built binding.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Resets the flags to 0x4 alone, then invalidates both child bindings so their pending state is
   * forced as well, and finally schedules one rebind of this binding.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x4L;
    }
        primaryInfo.invalidateAll();
        secondaryInfo.invalidateAll();
        requestRebind();
  }

  /**
   * Reports pending work if any local dirty bit remains or if either child binding has its own
   * pending work. The lock guards only this object's flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
      if (primaryInfo.hasPendingBindings()) {
            return true;
        }
        if (secondaryInfo.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  /**
   * Routes by local field id: 0 is the first include and 1 the second. Any other id returns false
   * and marks nothing dirty.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeIncludeFirst((app.databinding.MultiTextBinding) object, fieldId);
      case 1 :
        return onChangeIncludeSecond((app.databinding.MultiTextBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only field id 0 sets bit 0x1 and returns true; other field ids are ignored. For example, flags
   * of 0x0 become 0x1.
   */
  private boolean onChangeIncludeFirst(app.databinding.MultiTextBinding IncludeFirst, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
          }
          return true;
    }
    return false;
  }
  /**
   * Follows the same rule as the first include but records the change in bit 0x2, so the two
   * children stay distinguishable in mDirtyFlags.
   */
  private boolean onChangeIncludeSecond(app.databinding.MultiTextBinding IncludeSecond, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x2L;
          }
          return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
      boolean variableSet = true;
        return variableSet;
  }

  /**
   * Copies and clears the flags inside the lock. A change that arrives while views are being
   * updated sets fresh bits and triggers another pass instead of being lost.
   */
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String androidxDatabindingViewDataBindingSafeUnboxIncludeFirstItemTitle = null;
    int androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryColor = 0;
    int androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryBackground = 0;
    int androidxDatabindingViewDataBindingSafeUnboxBaseOnPrimaryColor = 0;

    // Theme and translation are re-read only on a full invalidation (bit 0x4). Flags holding only
    // 0x1 or 0x2 skip straight to the child bindings.
    if ((dirtyFlags & 0x4L) != 0) {
            // Get translation data
            SportTranslationsData translation = TranslationsPrefService.getSportTranslations();
            ColorTheme colorTheme = ThemeWrapper.getSportColors();
            String levelText = null;

            if (translation != null) {
                levelText = translation.getJackpotMinBet();
            }

            // When no theme is available, the three color ints stay at 0, the fully transparent
            // ARGB value, and are still applied below.
            if (colorTheme != null) {
                // Set colors based on theme
                androidxDatabindingViewDataBindingSafeUnboxBaseOnPrimaryColor = colorTheme.getButtonBase(); // Text colors
                androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryColor = colorTheme.getGreyTone(); // Card background
                androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryBackground = colorTheme.getWhiteTone10(); // Text colors
            }
            // The caption is the min-bet translation followed by a colon and a space, so "Min bet"
            // becomes "Min bet: ".
            androidxDatabindingViewDataBindingSafeUnboxIncludeFirstItemTitle = levelText + ": ";
        }

    // Two color ints cover the six text views: the white-tone value goes to titleText and
    // amountText, and the button-base value to the other four. The grey tone becomes the card
    // background.
    if ((dirtyFlags & 0x4L) != 0) {
      this.titleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryBackground);
      this.valueText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxBaseOnPrimaryColor);
      this.footerText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxBaseOnPrimaryColor);

      this.subtitleText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxBaseOnPrimaryColor);
      this.amountText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryBackground);
      this.labelText.setTextColor(androidxDatabindingViewDataBindingSafeUnboxBaseOnPrimaryColor);
      TextViewBindingAdapter.setText(this.labelText, androidxDatabindingViewDataBindingSafeUnboxIncludeFirstItemTitle);
      this.cardView.setCardBackgroundColor(androidxDatabindingViewDataBindingSafeUnboxBaseSecondaryColor);
    }
    // The child bindings run on every pass, whatever bits were set, so their own changes are
    // applied even when this binding's colors are not refreshed.
    executeBindingsOn(primaryInfo);
    executeBindingsOn(secondaryInfo);
  }
}
