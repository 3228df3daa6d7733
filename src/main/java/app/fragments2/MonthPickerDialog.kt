/*
 * Shows the months held by the session in a list and reports the one tapped. Each tap goes from
 * MonthAdapter to onMonthClicked, which passes the month to the listener set through
 * setOnMonthClickListener and then closes the dialog. Set the listener before the dialog is shown.
 * If no listener is set, a tap still closes the dialog.
 */
package app.fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.fragment.BaseBindingDialogFragment
import app.databinding.TournamentChooserDialogBinding
import session.AppSessionHolder
import tournament.filter.MonthAdapter

class MonthPickerDialog : BaseBindingDialogFragment<TournamentChooserDialogBinding>() {

    private var monthClickListener: IntListener? = null

    companion object {
        fun newInstance() = MonthPickerDialog()
    }

    /**
     * The listener is called before dismiss, so it gets the month while the dialog is still
     * attached. A null listener means the tap just closes the dialog.
     */
    private fun onMonthClicked(month: Int) {
        monthClickListener?.onValue(month)
        dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the root is returned, and the fragment framework adds it
        // to the container itself.
        val newBinding = TournamentChooserDialogBinding.inflate(inflater, container, false)
        binding = newBinding
        return newBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            // If the session has no months, the adapter stays null and the list shows nothing
            // instead of failing.
            val adapter = AppSessionHolder.getInstance().getMonths()?.let { months ->
                MonthAdapter(months) { month ->
                    onMonthClicked(month)
                }
            }
            it.recyclerView.layoutManager = LinearLayoutManager(context)
            it.recyclerView.adapter = adapter
        }
    }

    fun setOnMonthClickListener(onMonthClickListener: IntListener) {
        this.monthClickListener = onMonthClickListener
    }
}
