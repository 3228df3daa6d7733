/*
 * Shows a modal bottom sheet of promotion highlights and forwards the caller's callbacks into the
 * highlights screen. Callers go through show, which builds a new sheet, stores the three callbacks
 * on it and attaches it to the given FragmentManager. The callbacks live only in fields, so an
 * instance recreated through the default constructor starts with all of them null.
 */
package feature.promotions.highlights

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import base.ComposeBottomSheetFragment
import bottomsheet.BottomSheetModal
import com.selvetia.casino.domain.entity.promotions.PromotionEntity

class PromotionHighlightBottomSheet: ComposeBottomSheetFragment() {

    /**
     * Each callback may be null and is passed to the screen unchanged.
     */
    private var onActionClick: ((PromotionEntity) -> Unit)? = null
    private var onDetailsClick: ((PromotionEntity) -> Unit)? = null
    private var onDismissed: (() -> Unit)? = null

    /**
     * Clearing the callbacks before super.onDestroy drops the sheet's references to the caller's
     * lambdas.
     */
    override fun onDestroy() {
        onActionClick = null
        onDetailsClick = null
        onDismissed = null
        super.onDestroy()
    }

    @Composable
    override fun RenderContent() {
        BottomSheetModal(
            modifier = Modifier
                .fillMaxSize()
                .navigationBarsPadding(),
            hasHandle = true,
            isHandleDraggable = true,
            canCancelUsingBackButton = true,
            canCancelUsingOutside = true,
            canCancelUsingSwipe = true,
            onCancelled = {
                dismiss()
            }
        ) {
            // onDismissed is passed to the screen's onAction parameter, not to onCancelled.
            // Cancelling by back button, outside tap or swipe only calls dismiss().
            PromotionsHighlightsScreen(
                modifier = Modifier.fillMaxSize(),
                onPromotionSelected = onActionClick,
                onPromotionOpened = onDetailsClick,
                onAction = onDismissed
            )
        }
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
            onActionClick: ((PromotionEntity) -> Unit)?,
            onDetailsClick: ((PromotionEntity) -> Unit)?,
            onDismissed: (() -> Unit)?,
        ) {
            // The class's simple name serves as the fragment tag, so every sheet shown this way
            // uses the same tag.
            createSheet(onActionClick, onDetailsClick, onDismissed).show(fragmentManager, PromotionHighlightBottomSheet::class.java.simpleName)
        }

        private fun createSheet(
            onActionClick: ((PromotionEntity) -> Unit)?,
            onDetailsClick: ((PromotionEntity) -> Unit)?,
            onDismissed: (() -> Unit)?,
        ): PromotionHighlightBottomSheet {
            return PromotionHighlightBottomSheet().apply {
                this.onActionClick = onActionClick
                this.onDetailsClick = onDetailsClick
                this.onDismissed = onDismissed
            }
        }
    }
}
