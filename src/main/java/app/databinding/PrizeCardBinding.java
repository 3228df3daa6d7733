/*
 * Colors and labels a tournament leaderboard user card from the global sport translations and
 * color theme. It has one dirty bit, 0x1, which invalidateAll sets. executeBindings then reads
 * both sources once and applies a rank label, text colors, card backgrounds, strokes and an icon
 * tint. With no variables and no observed fields, the card changes only when invalidateAll runs
 * again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.theme.ColorTheme;
import app.theme.ThemeWrapper;

import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.views.ViewBindings;

import com.selvetia.data.prefs.TranslationsPrefService;
import com.selvetia.data.response.translations.sportsbooktranslations.SportTranslationsData;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public class PrizeCardBinding extends TournamentLeaderboardUserCardBinding {

	private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;

	private static final SparseIntArray VIEW_IDS;

	static {
		INCLUDES = null;
		VIEW_IDS = new SparseIntArray();
		// The one view without a binding tag is looked up by id and placed in slot 12 of the
		// thirteen-slot array.
		VIEW_IDS.put(com.selvetia.melbetgh.R.id.show_prize_card, 12);
	}

	// views
	private final AppCompatImageView iconView;
	private final FrameLayout prizeFrame;
	private final ConstraintLayout constraintRoot;

	private long dirtyFlags = -1;

	public PrizeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
	}

	private PrizeCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0
				, (MaterialTextView) bindings[3]
				, (MaterialTextView) bindings[7]
				, (MaterialTextView) bindings[6]
				, (MaterialTextView) bindings[4]
				, (MaterialCardView) bindings[9]
				, (MaterialTextView) bindings[11]
				, (MaterialCardView) bindings[5]
				, (MaterialCardView) bindings[12]
				, (MaterialTextView) bindings[8]
				, (MaterialCardView) bindings[1]
				);
		this.constraintRoot = (ConstraintLayout) bindings[0];
		// The tags only served mapBindings in finding each view's slot, so each mapped view has
		// its tag cleared.
		this.constraintRoot.setTag(null);
		this.iconView = (AppCompatImageView) bindings[10];
		this.iconView.setTag(null);
		this.prizeFrame = (FrameLayout) bindings[2];
		this.prizeFrame.setTag(null);
		this.pointsText.setTag(null);
		this.placeText.setTag(null);
		this.rankText.setTag(null);
		this.nameText.setTag(null);
		this.firstCard.setTag(null);
		this.prizeText.setTag(null);
		this.prizeCard.setTag(null);
		this.infoText.setTag(null);
		this.infoCard.setTag(null);
		setRootTag(root);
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
		// The flags are taken and reset under the lock, so an invalidateAll that runs during the
		// pass sets 0x1 again for a later pass.
		synchronized(this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
			int bindImageTint = 0;
			int rankTextView = 0;
			int cardView19 = 0;
			int frameLayout = 0;
			int cardView12 = 0;
			int bindCardStrokeColor4 = 0;
			int placeTextViewCard = 0;
			java.lang.String rankTextView2 = null;
			ColorTheme sportColors;
			SportTranslationsData sportTranslations;

		long dirtyFlagsOrNull = dirtyFlags & 1;
		if (dirtyFlagsOrNull != 0) {
				// A null translations object leaves the rank text null, and a null theme leaves
				// every color at 0; the setters still apply these values.
				sportTranslations = TranslationsPrefService.getSportTranslations();
				sportColors = ThemeWrapper.getSportColors();
				if (sportTranslations != null) {
					rankTextView2 = sportTranslations.getTournamentCurrentRank();
				}
				if (sportColors != null) {
					// Each theme color feeds several views. buttonBase colors the rank, name,
					// points and prize texts; tertiaryTone3 fills the prize frame and two cards;
					// greyTone strokes the prize card and fills the info card; accentColor tints
					// the icon and strokes the info card.
					rankTextView = sportColors.getButtonBase();
					cardView19 = sportColors.getMainBorderStronger();
					bindImageTint = sportColors.getAccentColor();
					frameLayout = sportColors.getTertiaryTone3();
					placeTextViewCard = sportColors.getWhiteTone10();
					bindCardStrokeColor4 = sportColors.getGreyTone();
					cardView12 = sportColors.getFallbackTone80();
				}
		}
		// This uses the same mask as the lookup block, so views are touched only on a full
		// invalidation.
		if (dirtyFlagsOrNull != 0) {
			TextViewBindingAdapter.setText(this.rankText, rankTextView2);
			ViewBindings.setTextColorRes(this.rankText, rankTextView, false);
			ViewBindings.setTextColorRes(this.nameText, rankTextView, false);
			ViewBindings.setImageTint(this.iconView, bindImageTint);
			ViewBindings.setBackgroundColorValue(this.prizeFrame, frameLayout);
			ViewBindings.setTextColorRes(this.pointsText, rankTextView, false);
			ViewBindings.setTextColorRes(this.placeText, placeTextViewCard, false);
			this.firstCard.setCardBackgroundColor(frameLayout);
			ViewBindings.setCardStrokeColor(this.firstCard, cardView19);
			ViewBindings.setTextColorRes(this.prizeText, rankTextView, false);
			this.prizeCard.setCardBackgroundColor(frameLayout);
			ViewBindings.setCardStrokeColor(this.prizeCard, bindCardStrokeColor4);
			ViewBindings.setTextColorRes(this.infoText, cardView12, false);
			this.infoCard.setCardBackgroundColor(bindCardStrokeColor4);
			ViewBindings.setCardStrokeColor(this.infoCard, bindImageTint);
		}
	}
}
