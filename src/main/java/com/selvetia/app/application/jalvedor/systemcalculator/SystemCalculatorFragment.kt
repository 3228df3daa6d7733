/*
 * Shows a bottom-sheet calculator for a system bet. It reads the stake text and the odds from the
 * session's systemCalculatorBetData, lets the user pick an s/v variant, and shows the stake per
 * combination and the total payout. loadVariants fills variants and selectedIndex. applyVariant
 * rebuilds outcomes and combinations for the chosen variant, and updatePayout reads those fields
 * together with the input field. Every stake edit passes through the text-change subscription,
 * which updates the labels and then calls updatePayout.
 */
package com.selvetia.app.application.jalvedor.systemcalculator

import android.app.Dialog
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bet.variants.Callback
import app.bet.variants.CalculatorItem
import app.bet.variants.CalculatorItemAdapter
import app.bet.variants.VariantData
import calculator.VariantPickerDialog
import rx.Subscription
import com.selvetia.data.configs.Config
import com.selvetia.data.prefs.TranslationsPrefService
import com.selvetia.melbetgh.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.common.CurrencySymbols
import app.databinding.SystemCalculatorFragmentBinding
import app.util4.fillPlaceholders
import app.util4.formatFlooredWithDecimals
import app.util4.formatFlooredWithUnit
import app.util4.formatIntWithUnit
import app.util4.formatOptionalDecimals
import app.format.DecimalDigitsInputFilter
import app.format.isNumeric
import java.util.Locale
import session.AppSessionHolder
import textwatch.RxTextView
import app.theme.ThemeWrapper

class SystemCalculatorFragment : BottomSheetDialogFragment(), Callback {

    /**
     * Holds every s/v pair built by loadVariants, ordered by v and then by s, so index 0 is 2/3.
     */
    private val variants = ArrayList<VariantData>()
    /**
     * Holds one item per event of the selected variant; position i is the event numbered i+1 in
     * combinations.
     */
    private val outcomes = ArrayList<CalculatorItem>()
    /**
     * Each inner list holds 1-based event numbers; updatePayout multiplies the odds of the events
     * in each list.
     */
    private var combinations: List<List<Int>> = ArrayList()
    private val adapter = CalculatorItemAdapter(this)
    private var selectedIndex = 0
    private var defaultIndex = 0
    private var inputSubscription: Subscription? = null
    private var binding: SystemCalculatorFragmentBinding? = null
    /**
     * Set only by the action button and never set back to false in this class, so every later
     * variant gives each event an odd of 1.0.
     */
    private var fullStakeMode = false
    /**
     * Its size is also the v that the default variant must match.
     */
    private var odds: List<Number> = emptyList()
    /**
     * The value "0.0" leaves the field empty and shows only a hint.
     */
    private var defaultStake : String? = null

    /**
     * Reading this before onCreateView assigns binding throws a NullPointerException from the !!
     * check.
     */
    val getBinding: SystemCalculatorFragmentBinding
        get() = binding!!

    companion object {
        fun newInstance(): SystemCalculatorFragment {
            return SystemCalculatorFragment()
        }
    }

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        binding = SystemCalculatorFragmentBinding.inflate(inflater, container, false)
        return getBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    private fun setupUi() = with(getBinding) {

        includedHeader.inputField.filters = arrayOf<InputFilter>(
            DecimalDigitsInputFilter(10, Config.currencyRoundingInput)
        )
        defaultStake = AppSessionHolder.getInstance().systemCalculatorBetData?.amountText

        textHint.text = TranslationsPrefService.sportTranslations.jalvedorSystemCalculator
        includedHeader.container.background.setColorFilter(
            ThemeWrapper.sportColors.primary,
            PorterDuff.Mode.SRC_IN
        )
        // Points the arrow up while the picker is open and turns it back down only when the picker
        // is dismissed; a chosen row goes through selectVariant.
        cardResult.setOnClickListener {
            iconArrow.setImageResource(R.drawable.ic_arrow_up)
            VariantPickerDialog().showPicker(
                childFragmentManager,
                variants,
                selectedIndex,
                onSelected = { selectVariant(it) },
                onDismissed = {
                    iconArrow.setImageResource(R.drawable.ic_arrow_down)
                })
        }

        iconInfo.setOnClickListener { dismiss() }
        includedHeader.hintText.text = CurrencySymbols.getCurrencyCode()
        // A numeric stake shows the full stake and the stake divided by variantCount, any other
        // input shows zero in both labels, and the payout is recomputed in either case.
        inputSubscription = RxTextView.textChanges(includedHeader.inputField)
            .subscribe { input ->
                if (!input.isNullOrBlank() && isNumeric(input)) {
                    textSubtitle.text = if (input.toString() == "0")
                        "0"
                    else
                        input.toString().toDouble().formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())

                    // For example, stake "10" with variantCount 3 gives 3.333…, which is
                    // formatted, parsed back with commas turned into dots, and shown floored with
                    // the currency code.
                    val bogfore = input.toString().replace(",", ".").toDouble() / variants[selectedIndex].variantCount
                    val hp = bogfore.formatOptionalDecimals()
                    textOdds.text = if (hp == "0")
                        "0"
                    else
                        hp.replace(",", ".").toDouble().formatFlooredWithUnit(CurrencySymbols.getCurrencyCode())
                } else {
                    textSubtitle.text = 0.formatIntWithUnit(CurrencySymbols.getCurrencyCode())
                    textOdds.text = 0.formatIntWithUnit(CurrencySymbols.getCurrencyCode())
                }
                updatePayout()
            }

            // These two calls must come before the stake is filled in, because setText fires the
            // subscriber, which indexes variants[selectedIndex] and, through updatePayout, reads
            // combinations and outcomes.
            loadVariants()
            setupRecycler()
            if(defaultStake.equals("0.0"))
            {
                getBinding.includedHeader.inputField.hint = "0"

            }else{

                getBinding.includedHeader.inputField.setText(defaultStake)
            }

    }

    private fun loadVariants() {
        // Non-Number factors are dropped, and missing bet data gives no odds.
        odds = AppSessionHolder.getInstance().systemCalculatorBetData?.factorsList?.filterIsInstance<Number>() ?: emptyList()
        variants.clear()
        // Builds each pair with 3 ≤ v ≤ 16 and 2 ≤ s < v; for example, v = 4 adds 2/4 and 3/4.
        for (v in 3..<17) {
            for (s in 2..<v) {
                variants.add(VariantData(s, v))
            }
        }

        // Picks the first variant whose s equals selectedGroupNumber and whose v equals the odds
        // count, and return exits loadVariants at that match; with no match, selectedIndex keeps
        // its value, which is 0 on the first load.
        variants.forEachIndexed { index, variantData ->
            if (variantData.from == AppSessionHolder.getInstance().systemCalculatorBetData?.selectedGroupNumber && variantData.to == odds.size) {
                selectedIndex = index
                defaultIndex = index
                return
            }
        }

    }

    /**
     * Events past the end of odds, and every event in fullStakeMode, take their picks from
     * variantData.variants[i]; they get an odd of 1.0 in fullStakeMode and otherwise the item's
     * default.
     */
    private fun applyVariant(variantData: VariantData) {
        outcomes.clear()
        val variant = variantData.variants
        combinations = variantData.combinations(variantData.from, variantData.to)
        for (i in 0..<variantData.to) {
            if(!fullStakeMode) {
                if (odds.size > i) {
                    outcomes.add(CalculatorItem(odds[i].toDouble(), picks = collectPicksForColumn(i,variant)))
                } else {
                    outcomes.add(
                        CalculatorItem(
                            picks = variantData.variants[i],
                        )
                    )
                }
            }
            else{
                outcomes.add(
                    CalculatorItem(
                        1.0,
                        picks = variantData.variants[i],
                    )
                )
            }
        }
        adapter.setItems(outcomes)
    }

    /**
     * Returns i+1 once for each list in test that starts with i+1; for example, i = 0 with
     * [[1,2],[1,3],[2,3]] gives [1,1].
     */
    private fun collectPicksForColumn(i:Int, test:List<List<Int>>): ArrayList<Int> {

        val vk = ArrayList<Int>()
        test.forEach {
            if(it.firstOrNull()==i+1){
                it.firstOrNull()?.let { it1 -> vk.add(it1) }
            }
        }
        return vk
    }

    private fun setupRecycler() = with(getBinding) {

        listSystems.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        listSystems.adapter = adapter
        // Sizes the list to show six rows.
        listSystems.post {
            val h = listSystems.getChildAt(0).height
            listSystems.updateLayoutParams { height = h * 6 }
        }


        selectVariant(selectedIndex)
        // Zeroes the stake, turns on fullStakeMode and jumps to variant 2/3, whose events then all
        // carry an odd of 1.0.
        buttonAction.setOnClickListener {
            includedHeader.inputField.setText("0")
            fullStakeMode=true
            applyVariant(variants[0])
            selectVariant(0)
        }
    }

    /**
     * Stores position as the current variant, shows its s/v label and variantCount in the title,
     * and rebuilds the list for it.
     */
    private fun selectVariant(position: Int) = with(getBinding) {

        selectedIndex = position

        val v = variants[position]

        textTitle.text = TranslationsPrefService.sportTranslations.jalveDorNumberOfVariants01.fillPlaceholders(
            String.format(Locale.getDefault(), "%d/%d", v.from, v.to),
            v.variantCount
        )

        applyVariant(v)
        // Setting the field to its own text fires the text-change subscriber, so the
        // per-combination amount and the payout follow the new variant.
        includedHeader.inputField.setText(includedHeader.inputField.text)
    }

    /**
     * The adapter holds this fragment as its Callback and calls this method to recompute the
     * payout from the current outcomes.
     */
    override fun onChange() {
        updatePayout()
    }

    private fun updatePayout() {
        val stake = getBinding.includedHeader.inputField.text ?: return
        // A blank stake shows zero as a whole number when currencyRounding is 0, and otherwise
        // with that many decimals.
        if (stake.isBlank()){
            if(Config.currencyRounding==0){
                (getBinding.textValueOne).text= 0.formatIntWithUnit(CurrencySymbols.getCurrencyCode())
            }else{
                binding!!.textValueOne.text= 0.0.formatFlooredWithDecimals(
                    CurrencySymbols.getCurrencyCode(),Config.currencyRounding)}
            return
        }
        // Each combination gets an equal share of the stake; payouts are summed.
        val amountPerCombo = stake.toString().toDouble() / variants[selectedIndex].variantCount
        var total = 0.0
        for (combo in combinations) {
            var product = 1.0
            for (outIndex in combo) {
                // Combination entries are 1-based event numbers, while outcomes is 0-based.
                val idx = outIndex - 1
                product *= outcomes[idx].odd
            }
            total += amountPerCombo * product
        }
        getBinding.textValueOne.text = total.formatFlooredWithDecimals(
            CurrencySymbols.getCurrencyCode(),Config.currencyRounding)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the subscription so that it no longer writes to this fragment's views.
        inputSubscription?.let {
            it.unsubscribe()
            inputSubscription = null
        }
    }

    override fun onStart() {
        super.onStart()
        // Opens the sheet fully expanded, skips the collapsed state when it is dragged down, and
        // stretches it to the height of its parent.
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.let { bs ->
            BottomSheetBehavior.from(bs).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
            }
            bs.layoutParams = bs.layoutParams.apply {
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
        }

    }

}
