/*
 * Shows rule dialog data in a Compose dialog and routes the user's choices back out. show() puts
 * the entity into the fragment's arguments, and ComposeFragmentView reads it back to build
 * RulesBottomSheetDialog. Every close path dismisses the fragment and notifies dialogManager. A
 * chosen action also goes to the hosting activity, and checkbox changes go to the view model.
 */
package app.rules

import android.os.Build
import android.os.Bundle
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import app.dialogs.DialogManager
import app.navigation3.ActionListener
import com.selvetia.casino.domain.entity.rules.RuleDialogUIEntity
import com.selvetia.casino.domain.enums.NavigateAction
import com.selvetia.casino.feature.rules.BusinessRulesDialogViewModel
import com.selvetia.casino.feature.rules.HiltRulesFragment

class BusinessRuleBottomSheetDialog() : HiltRulesFragment() {

    /**
     * Must be assigned before any close callback runs, or accessing it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dialogManager: DialogManager

    private val viewModel: BusinessRulesDialogViewModel by viewModels()

    companion object {
        private const val DIALOG_DATA = "DialogData"

        fun show(fragmentManager: FragmentManager, data: RuleDialogUIEntity) {
            BusinessRuleBottomSheetDialog().apply {
                arguments = Bundle().apply {
                    putParcelable(DIALOG_DATA, data)
                }
            }.show(fragmentManager, "BusinessRuleBottomSheetDialog")
        }
    }

    private fun dismissDialog() {
        dismiss()
        dialogManager.onDialogClosed()
    }

    @Composable
    override fun ComposeFragmentView() {
        // API 33 and above use the class-typed getParcelable; older levels use the untyped
        // overload.
        val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(
                DIALOG_DATA,
                RuleDialogUIEntity::class.java
            )
        } else {
            arguments?.getParcelable<RuleDialogUIEntity>(DIALOG_DATA)
        }
        // With no arguments or no entity under the key, nothing is composed.
        data?.let {
            RulesBottomSheetDialog(
                data = it,
                modifier = Modifier.fillMaxSize(),
                onActionClick = { navigateAction: NavigateAction ->
                    dismissDialog()
                    (activity as? ActionListener)?.run {
                        dialogManager.onDialogClosed()
                        // Runs only when the activity implements ActionListener, passing null for
                        // both extra parameters.
                        onActionEvent(navigateAction, null, null)
                    }
                },
                onCheckBoxChange = { ruleId, isChecked ->
                    if (!ruleId.isNullOrEmpty()) {
                        // Reached only for a non-null, non-empty rule id.
                        viewModel.setBusinessRuleNotShown(ruleId,isChecked)
                    }
                },
                onDismissRequest = {
                    dismissDialog()
                }
            )
        }
    }
}
