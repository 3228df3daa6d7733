/*
 * Colors a stake card from the current sport color theme. It maps the layout's views into an array
 * and hands them to the CustomFabBinding parent. On each binding pass it reads colors from
 * ThemeWrapper.getSportColors() and applies them to card backgrounds, text colors and icon tints.
 * A single dirty bit drives this: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it under the object lock. No variables or observed fields exist, so colors change only
 * when the binding is invalidated again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

public class BetStakeCardBinding extends CustomFabBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id rather than by binding tag, each with its slot in the bindings array:
   * circularProgressBar in slot 6 and stake_card in slot 7.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(com.selvetia.melbetgh.R.id.circularProgressBar, 6);
    sViewsWithIds.put(com.selvetia.melbetgh.R.id.stake_card, 7);
  }

  // views
  private final AppCompatImageView iconView4;

  private long mDirtyFlags = -1L;

  public BetStakeCardBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots cover indices 0 to 7; views other than the two mapped by id are found through
    // their binding tags.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private BetStakeCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialCardView) bindings[0]
        , (CircularProgressIndicator) bindings[6]
        , (AppCompatImageView) bindings[4]
        , (MaterialTextView) bindings[5]
        , (CardView) bindings[1]
        , (LinearLayout) bindings[7]
        , (MaterialTextView) bindings[3]
        );
    // Clearing the tags removes the markers used during view mapping, which frees the views' tag
    // slots.
    this.rootCard.setTag(null);
    this.fabImage.setTag(null);
    this.fabText.setTag(null);
    this.iconView4 = (AppCompatImageView) bindings[2];
    this.iconView4.setTag(null);
    this.megaBetCard.setTag(null);
    this.subtitleView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so no observable field is ever registered and no change can
    // trigger a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No binding variables exist here, so nothing is stored and true is returned whatever the id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing the flags under the lock means an invalidateAll that arrives mid-pass
      // sets the bit again and schedules a new pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // sportTypeTvColors.checkBoxTextColor
    int sportTypeTvColors_checkBoxTextColor = 0;
    // sportTypeTvColors.textTertiaryColor
    int sportTypeTvColors_textTertiaryColor = 0;
    // sportTypeTvColors.tournamentSelectedBackgroundColor
    int sportTypeTvColors_tournamentSelectedBackgroundColor = 0;
    // sportTypeTvColors
    ColorTheme sportTypeTvColors = null;
    // sportTypeTvColors.onPrimary
    int sportTypeTvColors_onPrimary = 0;

    if ((dirtyFlags & 0x1L) != 0) {

        // read sportTypeTvColors
        sportTypeTvColors = ThemeWrapper.getSportColors();

        // If the theme is null every color stays 0, which as an ARGB int is fully transparent, so
        // both cards get transparent backgrounds.
        if (sportTypeTvColors != null) {
            // read sportTypeTvColors.textShade
            sportTypeTvColors_textTertiaryColor = sportTypeTvColors.getTextShade();
            // read sportTypeTvColors.textOnAccent
            sportTypeTvColors_onPrimary = sportTypeTvColors.getTextOnAccent();
            // read sportTypeTvColors.accentColor
            sportTypeTvColors_tournamentSelectedBackgroundColor = sportTypeTvColors.getAccentColor();
            // read sportTypeTvColors.mainTone10
            sportTypeTvColors_checkBoxTextColor = sportTypeTvColors.getMainTone10();
        }
    }
    if ((dirtyFlags & 0x1L) != 0) {

        // accentColor fills rootCard, mainTone10 fills megaBetCard, textOnAccent colors fabText
        // and tints fabImage, and textShade colors subtitleView and tints iconView4.
        this.rootCard.setCardBackgroundColor(sportTypeTvColors_tournamentSelectedBackgroundColor);
        ViewBindings.setTextColorRes(this.fabText, sportTypeTvColors_onPrimary, false);
        this.megaBetCard.setCardBackgroundColor(sportTypeTvColors_checkBoxTextColor);
        ViewBindings.setTextColorRes(this.subtitleView, sportTypeTvColors_textTertiaryColor, false);
        // image tint lists need API 21
        if(getBuildSdkInt() >= 21) {
            // setImageTintList exists only from API 21, so on older builds both icons keep their
            // original tint.
            this.fabImage.setImageTintList(android.content.res.ColorStateList.valueOf(sportTypeTvColors_onPrimary));
            this.iconView4.setImageTintList(android.content.res.ColorStateList.valueOf(sportTypeTvColors_textTertiaryColor));
        }
    }
  }
}
