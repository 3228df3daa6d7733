/*
 * Binds the bet-preview bottom sheet's colors and two texts from global state, the current sport
 * translations and the sport color theme, rather than from variables. No variable or observed
 * field exists, so the single dirty bit 0x1 is set only by invalidateAll, which the constructor
 * calls once. Each later full invalidation reads both sources again and repaints every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.Converters;

import app.binding.views.ViewBindings;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PlaceBetPreviewBinding extends BetPreviewBottomSheetBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = new SparseIntArray();
		// Slots 7 to 10 hold views found by id rather than by binding tag; slots 0 to 6 are the
		// tagged views, eleven slots in all.
		VIEW_IDS.put(com.selvetia.melbetgh.R.id.preview_place_bet_message_ly, 7);
		VIEW_IDS.put(com.selvetia.melbetgh.R.id.success_icon, 8);
		VIEW_IDS.put(com.selvetia.melbetgh.R.id.success_message, 9);
		VIEW_IDS.put(com.selvetia.melbetgh.R.id.preview_bets_type_rv, 10);
	}

	// views
	private final MaterialCardView cardView;
	private final AppCompatImageView successIcon;
	private final TextView titleView;
	private final TextView messageView;

	private long dirtyFlags = -1;

	public PlaceBetPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
	}

	private PlaceBetPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 0 registers no observable fields, so onFieldChange has nothing to handle and returns
		// false.
		super(bindingComponent, root, 0
				, (BottomSheetDragHandleView) bindings[1]
				, (MaterialCardView) bindings[2]
				, (MaterialCardView) bindings[4]
				, (RecyclerView) bindings[10]
				, (MaterialCardView) bindings[7]
				, (LottieAnimationView) bindings[8]
				, (MaterialTextView) bindings[9]
				);
		this.dragHandle.setTag(null);
		this.cardView = (MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		this.titleView = (TextView) bindings[3];
		this.titleView.setTag(null);
		this.successIcon = (AppCompatImageView) bindings[5];
		this.successIcon.setTag(null);
		this.messageView = (TextView) bindings[6];
		this.messageView.setTag(null);
		this.firstCard.setTag(null);
		this.secondCard.setTag(null);
		setRootTag(root);
		// Sets bit 0x1 and requests a pass, so the first pass paints every view.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		boolean variableSet = true;
		return variableSet;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so an invalidation that arrives during
		// the pass sets the bit again and causes another pass instead of being lost.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
			int bindBackgroundColor = 0;
			int keepSCancelBtn3 = 0;
			int bindImageTint2 = 0;
			int bindCardStrokeColor = 0;
			int bindTextColorRes5 = 0;
			int bindTextColorRes6 = 0;
			java.lang.String betPreviewGoToDraveNor = null;
			java.lang.String betPreviewKeepSelections = null;
			ColorTheme sportColors;
			SportTranslationsData sportTranslations;

		long dirtyFlagsOrNull = dirtyFlags & 1;
		if (dirtyFlagsOrNull != 0) {
				// Both lookups happen only on a full invalidation. If translations are null, both
				// texts are set to null; if the theme is null, every color stays 0 and is still
				// applied.
				sportTranslations = TranslationsPrefService.getSportTranslations();
				sportColors = ThemeWrapper.getSportColors();
				if (sportTranslations != null) {
					betPreviewKeepSelections = sportTranslations.getBetPreviewKeepSelections();
					betPreviewGoToDraveNor = sportTranslations.getBetPreviewGoToDraveNor();
				}
				if (sportColors != null) {
					// buttonBase serves two views: it colors the message text and also tints the
					// success icon.
					bindImageTint2 = sportColors.getButtonBase();
					bindCardStrokeColor = sportColors.getMainStrong18();
					bindTextColorRes5 = sportColors.getFallbackTone80();
					bindTextColorRes6 = sportColors.getMainMuted();
					bindBackgroundColor = sportColors.getMainBase();
					keepSCancelBtn3 = sportColors.getSportTone10();
				}
		}
		if (dirtyFlagsOrNull != 0) {
			// The drag handle is tinted with mainStrong18, held in the variable named
			// bindCardStrokeColor.
			ViewBindings.setImageTint(this.dragHandle, bindCardStrokeColor);
			this.cardView.setCardBackgroundColor(bindBackgroundColor);
			TextViewBindingAdapter.setText(this.titleView, betPreviewGoToDraveNor);
			ViewBindings.setTextColorRes(this.titleView, bindTextColorRes5, false);
			TextViewBindingAdapter.setText(this.messageView, betPreviewKeepSelections);
			ViewBindings.setTextColorRes(this.messageView, bindImageTint2, false);
			// The first card takes mainMuted and the second card takes sportTone10, despite the
			// variable names.
			this.firstCard.setCardBackgroundColor(bindTextColorRes6);
			this.secondCard.setCardBackgroundColor(keepSCancelBtn3);
			// image tint lists need API 21
			if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21)  {
				this.successIcon.setImageTintList(Converters.convertColorToColorStateList(bindImageTint2));
			}
		}
	}
}
