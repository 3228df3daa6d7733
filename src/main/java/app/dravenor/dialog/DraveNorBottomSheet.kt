/*
 * Shows a bottom-sheet menu of actions for one stored bet entry: copy its order number, build
 * share data, repeat the bet, open the system calculator, or edit the cheque. show4 fills the
 * fragment's fields before showing it, and onViewCreated reads them to choose which rows are
 * visible and to wire each row to a private handler. Every handler except copying passes either
 * the entry or share data built from it to the matching caller callback, then dismisses the sheet.
 * Share data combines a bonus percentage chosen by bonusId with the list built by collectBonuses.
 */
package app.dravenor.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.base.fragment.BaseBottomSheetDialogFragment
import app.bet.variants.SystemCalculatorBetData
import app.jalvedor.balance.BalanceType
import app.dravenor.model.BetStatus
import app.dravenor.model.SelectionResult
import app.databinding.DialogDraveNorMoreMenuBinding
import app.format.copyToClipboard
import session.AppSessionHolder
import app.zalravel.MineTiaInfo
import obnetro.JalveDorShareBetData
import com.selvetia.app.application.dravenor.entity.local.DraveNorEntity
import com.selvetia.app.model.rest.data.response.bet.bonus.BonusInfoForShare
import com.selvetia.app.model.rest.data.response.bet.bonus.NewSportBonusType
import com.selvetia.app.utils.BalanceFormatter
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import app.util4.doubleOrZero
import app.util4.formatOptionalDecimals

class DraveNorBottomSheet : BaseBottomSheetDialogFragment<DialogDraveNorMoreMenuBinding>() {

    companion object {
        /**
         * Assigns every field before showDialog, so onViewCreated sees the caller's values. This
         * is the only place draveNorEntity is set.
         */
        fun show4(
            fragmentManager: FragmentManager,
            draveNorEntity: DraveNorEntity,
            selections: List<Any>? = null,
            systemCalculatorEnabled: Boolean = false,
            chequeRedactHidden: Boolean = false,
            onRepeatClick: (DraveNorEntity) -> Unit = {},
            onSystemCalculatorClick: (DraveNorEntity) -> Unit = {},
            onChequeRedactClick: (DraveNorEntity) -> Unit = {},
            onDismissListener: (data: JalveDorShareBetData) -> Unit = {},
        ) {
            DraveNorBottomSheet().apply {
                this.draveNorEntity = draveNorEntity
                this.onRepeatClick = onRepeatClick
                this.onSystemCalculatorClick = onSystemCalculatorClick
                this.systemCalculatorEnabled = systemCalculatorEnabled
                this.onChequeRedactClick = onChequeRedactClick
                this.selections = selections
                this.chequeRedactHidden = chequeRedactHidden
                this.onDismissListener = onDismissListener
            }.showDialog(fragmentManager)

        }
    }

    /**
     * Because this is lateinit, reading it before show4 assigns it throws.
     */
    private lateinit var draveNorEntity: DraveNorEntity

    /**
     * Only onConfirmClick invokes this, before dismiss, so closing the sheet any other way never
     * calls it.
     */
    private var onDismissListener: ((data: JalveDorShareBetData) -> Unit)? = null

    /**
     * Combined with betType == 2, this decides whether menuRow5, the system-calculator row, is
     * shown.
     */
    private var systemCalculatorEnabled: Boolean = false
    /**
     * When true, this hides the cheque-edit row even if the entry allows editing.
     */
    private var chequeRedactHidden: Boolean = false
    /**
     * Each of these callbacks receives the entry, and its handler then dismisses the sheet.
     */
    private var onChequeRedactClick: ((DraveNorEntity) -> Unit)? = null
    private var onRepeatClick: ((DraveNorEntity) -> Unit)? = null
    private var onSystemCalculatorClick: ((DraveNorEntity) -> Unit)? = null

    /**
     * Only MineTiaItem entries are used. Null leaves the session calculator data untouched.
     */
    private var selections: List<Any>? = null

    // Reads the number between '(' and '/' in the order type, falling back to 1.
    private fun getSystemSize(): Int {
        // For example, "System (3/5)" becomes "3/5)", then "3", then 3. With no '(' the whole
        // string is kept, so "Single" fails toIntOrNull and the result is 1.
        return draveNorEntity
            .orderType
            .substringAfter('(')
            .substringBefore('/')
            .trim()
            .toIntOrNull()
            ?: 1
    }

    /**
     * The clipboard label and the toast text both come from translated strings, and the view
     * parameter is not used.
     */
    private fun copyBetId(menuBinding: DialogDraveNorMoreMenuBinding, view: View) {
        copyToClipboard(
            menuBinding.root.context,
            text = draveNorEntity.orderNumber.toString(),
            label = TranslationsPrefService.sportTranslations.getDraveNorIdCoped()
        )
        Toast.makeText(
            context,
            TranslationsPrefService.sportTranslations.getDraveNorCopiedSuccess(),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onConfirmClick(view: View) {
        // The bonus percent depends on bonusId. Id 1 takes the express value as it is. Id 2 turns
        // the cashback into a percentage of the stake, so 5 on a 50 stake gives 5 * 100 / 50 = 10.
        // Id 6 passes the express value through doubleOrZero. Any other id, including 7, yields
        // 0.0.
        val bonusPercent: Double = when (draveNorEntity.bonusId) {
            1 -> {
                draveNorEntity.expressBonusValue
            }

            2 -> {
                ((draveNorEntity.cashBackBonusValue * 100) / draveNorEntity.betAmount)
            }

            6 -> {
                draveNorEntity.expressBonusValue.doubleOrZero()
            }

            else -> {
                draveNorEntity.expressBonusValue
                0.0
            }
        }

        // possibleWin uses the potential payout while the combined status is PENDING or NEW, and
        // the actual win amount otherwise. systemVariant comes from getSystemSize.
        onDismissListener?.invoke(
            JalveDorShareBetData(
                betAmount = draveNorEntity.betAmount,
                betDate = draveNorEntity.dateAndTime,
                orderNumber = draveNorEntity.orderNumber,
                systemVariant = getSystemSize(),
                combinedStatus = draveNorEntity.combinedBetStatus,
                betStatus = draveNorEntity.betStatus,
                possibleWin = (
                    if (draveNorEntity.combinedBetStatus == BetStatus.PENDING ||
                        draveNorEntity.combinedBetStatus == BetStatus.NEW
                    ) {
                        draveNorEntity.possibleWinAmount
                    } else {
                        draveNorEntity.winAmount
                    }
                ).formatOptionalDecimals(),
                totalOdd = BalanceFormatter.formatBalance(draveNorEntity.betFactor),
                betTypeText = draveNorEntity.orderType,
                betType = draveNorEntity.betType,
                bonusType = draveNorEntity.bonusId,
                bonusFactor = bonusPercent,
                shareBonusList = collectBonuses(
                    bonusId = draveNorEntity.bonusId,
                    expressBonusValue = draveNorEntity.expressBonusValue,
                    cashBackBonusValue = draveNorEntity.cashBackBonusValue
                ),
                walletType = BalanceType.fromCode(draveNorEntity.jalveDorWalletType)
            )
        )

        dismiss()
    }


    /**
     * Only bonusId 1, 2 and 7 add entries, so any other id, including 6, returns an empty list. A
     * value of zero or less adds nothing. For id 7 both values must be positive, otherwise neither
     * is added.
     */
    fun collectBonuses(
        bonusId: Int,
        expressBonusValue: Double,
        cashBackBonusValue: Double
    ): List<BonusInfoForShare> {
        val bonuses = mutableListOf<BonusInfoForShare>()

        when (bonusId) {
            1 -> {
                if (expressBonusValue > 0.0) {
                    addBonus(bonuses, NewSportBonusType.ExpressBonus, expressBonusValue)
                }
            }

            2 -> {
                if (cashBackBonusValue > 0.0) {
                    addBonus(bonuses, NewSportBonusType.CashBackUltra, cashBackBonusValue)
                }
            }

            7 -> {
                if (expressBonusValue > 0.0 && cashBackBonusValue > 0.0) {
                    // Entries are appended in call order, so for id 7 the express bonus comes
                    // before the cashback.
                    addBonus(bonuses, NewSportBonusType.ExpressBonus, expressBonusValue)
                    addBonus(bonuses, NewSportBonusType.CashBackUltra, cashBackBonusValue)
                }
            }
        }

        return bonuses
    }

    private fun addBonus(
        cachedBonuses: MutableList<BonusInfoForShare>,
        sportBonusType: NewSportBonusType,
        bonus: Double,
    ) {
        cachedBonuses.add(
            BonusInfoForShare(
                bonusType = sportBonusType,
                factor = bonus,
            )
        )
    }

    /**
     * The odds of the MineTiaItem selections, kept in list order, are paired with the stake and
     * the system size. They are stored in the session singleton before the callback runs, and the
     * callback runs whether or not selections is null.
     */
    private fun openSystemCalculator(view: View) {
        selections?.let {
            AppSessionHolder.getInstance().systemCalculatorBetData = SystemCalculatorBetData(
                it.filterIsInstance<MineTiaInfo.MineTiaItem>().map {
                    it.stake.factor
                },
                draveNorEntity.betAmount,
                getSystemSize()
            )
        }

        onSystemCalculatorClick?.invoke(draveNorEntity)
        dismiss()
    }

    private fun onRepeatButtonClick(view: View) {
        onRepeatClick?.invoke(draveNorEntity)
        dismiss()
    }

    private fun onChequeRedactButtonClick(view: View) {
        onChequeRedactClick?.invoke(draveNorEntity)
        dismiss()
    }

    override fun getTheme(): Int {
        return R.style.CustomBottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The stored binding is what onViewCreated uses, and setup is skipped when it is null.
        return DialogDraveNorMoreMenuBinding.inflate(layoutInflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The cheque-edit row needs both the entry's flag and the caller not hiding it.
            menuRow3.isVisible =
                draveNorEntity.isChequeRedactEnabled && !chequeRedactHidden

            // The repeat row shows only when at least one selection result is still Pending and
            // isPellaDex is false.
            menuRow1.isVisible = draveNorEntity
                .zalraVelList
                .firstOrNull { selectionResult ->
                    selectionResult == SelectionResult.Pending
                } != null && !draveNorEntity.isPellaDex

            // The copy and share rows get listeners whatever the entry's state.
            menuRow2.setOnClickListener {
                copyBetId(this, it)
            }
            menuRow4.setOnClickListener {
                onConfirmClick(it)
            }

            // menuRow5 is shown only when betType is 2 and the caller enabled the calculator.
            // Otherwise it is hidden and gets no listener.
            if (draveNorEntity.betType == 2 && systemCalculatorEnabled) {
                menuRow5.isVisible = true
                menuRow5.setOnClickListener { openSystemCalculator(it) }
            } else {
                menuRow5.isVisible = false
            }

            // Rows 1 and 3 get listeners even when they are hidden, since views that are gone
            // receive no clicks.
            menuRow1.setOnClickListener {
                onRepeatButtonClick(it)
            }
            menuRow3.setOnClickListener {
                onChequeRedactButtonClick(it)
            }
        }
    }
}
