/*
 * Binds a streaming-list dialog layout to translated strings and sport colors, with no layout
 * variables. After mapBindings fills five slots, the constructor clears the tags and requests a
 * first pass. Each executeBindings pass reads the translations and theme, sets the title and
 * empty-state texts with their colors, and colors the card. Nothing observes those sources, so new
 * values appear only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.views.ViewBindings;
import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import com.selvetia.app.base.view.widgets.LoadingContainerView;
import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.selvetia.melbetgh.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class StreamingListBinding extends FragmentDialogStreamingGamesBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the recycler is found by id. Slots 0 to 3 are located by their layout tags.
    sViewsWithIds.put(R.id.recycler_view_streaming_list, 4);
  }

  @NonNull
  private final MaterialCardView streamingCard;

  public StreamingListBinding(@NonNull final DataBindingComponent bindingComponent,
      @NonNull final View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private StreamingListBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // The 0 means no observable local fields are registered for this layout.
    super(bindingComponent, root, 0
        , (MaterialTextView) bindings[3]
        , (LoadingContainerView) bindings[0]
        , (RecyclerView) bindings[4]
        , (TextView) bindings[2]
        );
    this.titleText.setTag(null);
    this.loadingContainer.setTag(null);
    // The card in slot 1 is kept here because the superclass constructor does not take it.
    this.streamingCard = (MaterialCardView) bindings[1];
    this.streamingCard.setTag(null);
    this.emptyText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // The flags are copied and cleared under the lock, so an invalidateAll that arrives
      // meanwhile sets a fresh bit for the next pass.
      mDirtyFlags = 0;
    }
    String modelEsportLiveStream = null;
    String modelCloseTitle = null;
    int colorsButtonBase = 0;
    int colorsBlueFallback = 0;
    int colorsAccentColor = 0;

    if ((dirtyFlags & 0x1L) != 0) {
      SportTranslationsData modelSportTranslations = TranslationsPrefService.getSportTranslations();
      ColorTheme colors = ThemeWrapper.getSportColors();
      // Missing translations leave both texts null, and a missing theme leaves all three colors at
      // 0. The branch below still applies these defaults.
      if (modelSportTranslations != null) {
        modelEsportLiveStream = modelSportTranslations.getEsportLiveStream();
        modelCloseTitle = modelSportTranslations.getCloseTitle();
      }
      if (colors != null) {
        colorsButtonBase = colors.getButtonBase();
        colorsBlueFallback = colors.getBlueFallback();
        colorsAccentColor = colors.getAccentColor();
      }
    }

    if ((dirtyFlags & 0x1L) != 0) {
      // The title shows the close-title string and the empty text shows the live-stream string,
      // each with its own color.
      TextViewBindingAdapter.setText(this.titleText, modelCloseTitle);
      ViewBindings.setTextColorRes(this.titleText, colorsAccentColor, false);
      // The card background is set directly on the view, not through the ViewBindings adapter.
      this.streamingCard.setCardBackgroundColor(colorsBlueFallback);
      TextViewBindingAdapter.setText(this.emptyText, modelEsportLiveStream);
      ViewBindings.setTextColorRes(this.emptyText, colorsButtonBase, false);
    }
  }

  private  long mDirtyFlags = 0xffffffffffffffffL;
}
