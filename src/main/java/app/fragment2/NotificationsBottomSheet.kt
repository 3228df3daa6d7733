/*
 * Bottom sheet where the user picks notification options for one match. Two switches mark the
 * match and its tournament as favorites in BetTypeViewModel, and a list of per-event options is
 * shown through NotificationAdapter. Callers open it through show, which puts the match id in the
 * arguments and sets the listener and list directly on the instance. onViewCreated then resolves
 * the tournament id from SocketDataManager and runs updateUi. The listener gets setBusy when a
 * switch changes, show when a list item is tapped and hide on cancel.
 */
package app.fragment2

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.SportNotificationDialogBinding
import app.fenvimex.FeatureFlags
import app.theme.createCheckedStates
import app.theme.createColorStateList
import app.theme.ThemeWrapper
import app.util4.intOrZero
import com.selvetia.app.application.bettype.BetTypeViewModel
import com.selvetia.app.managers.SocketDataManager
import com.selvetia.app.model.rest.data.response.newnotification.SportNotificationItem
import com.selvetia.data.configs.Config
import com.selvetia.melbetgh.R

class NotificationsBottomSheet : HiltBaseFragment<SportNotificationDialogBinding>() {

    private val viewModel: BetTypeViewModel by viewModels()

    private var adapter: NotificationAdapter? = null
    /**
     * lateinit: setNotificationList must run before the view is created, because updateUi and
     * setupRecyclerView both read this list.
     */
    private lateinit var notificationList: List<SportNotificationItem>
    private var matchId: Int? = null
    /**
     * Id of the tournament that contains the match, as found by SocketDataManager; it stays null
     * when no tournament is found.
     */
    private var matchDataId: Int? = null

    private var listener: LoadingListener? = null

    companion object {
        @JvmStatic
        fun show(
            matchId: Int,
            fragmentManager: FragmentManager,
            list: List<SportNotificationItem>?,
            checkChangeListener: LoadingListener
        ) {
            val bundle = Bundle(1).apply {
                putInt("match_id", matchId)
            }

            NotificationsBottomSheet().apply {
                arguments = bundle
                setCheckChangeListener(checkChangeListener)
                // A null list becomes empty, which keeps the title hidden and the list blank.
                setNotificationList(list ?: arrayListOf())
                show(fragmentManager, NotificationsBottomSheet::class.java.name)
            }
        }
    }

    private fun setupRecyclerView() {
        binding?.listView?.let {
            it.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = NotificationAdapter(::onNotificationClicked)
            it.adapter = adapter
            adapter?.setItems(notificationList)
        }
    }

    /**
     * The position is ignored; any tap just calls the listener's show.
     */
    private fun onNotificationClicked(position: Int) {
        listener?.show()
    }

    private fun updateUi() {
        // The title shows only when both flags are on and at least one item exists; an empty list
        // hides it even with both flags enabled.
        binding?.titleView?.visibility = if (FeatureFlags.isEnabled() &&
            Config.isMobileNotificationEnabled &&
            notificationList.isNotEmpty()
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val checkedState = createCheckedStates()

        // Both switches get the same track and thumb tints, built from one checked-state set and
        // the sport colors.
        binding?.soundOption?.switchView?.trackTintList = createColorStateList(
            checkedState,
            ThemeWrapper.sportColors.accentColor,
            ThemeWrapper.sportColors.textOnAccent
        )
        binding?.soundOption?.switchView?.thumbTintList = createColorStateList(
            checkedState,
            ThemeWrapper.sportColors.textOnAccent,
            ThemeWrapper.sportColors.textTint
        )

        binding?.vibrationOption?.switchView?.trackTintList = createColorStateList(
            checkedState,
            ThemeWrapper.sportColors.accentColor,
            ThemeWrapper.sportColors.textOnAccent
        )
        binding?.vibrationOption?.switchView?.thumbTintList = createColorStateList(
            checkedState,
            ThemeWrapper.sportColors.textOnAccent,
            ThemeWrapper.sportColors.textTint
        )

        // The starting switch values come from whether the view model already holds the match and
        // the tournament as favorites.
        binding?.setSoundEnabled(viewModel.isFavoriteMatch(matchId.intOrZero()))
        binding?.setVibrationEnabled(viewModel.isFavoriteTournament(matchDataId.intOrZero()))

        // Each handler also reads the other switch's current state, so it can report the combined
        // result.
        binding?.soundOption?.switchView?.setOnCheckedChangeListener { buttonView, isChecked ->
            onMobileToggled(
                buttonView,
                isChecked
            )
        }
        binding?.vibrationOption?.switchView?.setOnCheckedChangeListener { buttonView, isChecked ->
            onOtherToggled(
                buttonView,
                isChecked
            )
        }

        setupRecyclerView()
    }

    private fun onMobileToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        val isVibrationEnabled = binding?.vibrationOption?.switchView?.isChecked == true
        // With no match id the view model is left alone, but setBusy still runs.
        matchId?.let { id ->
            if (isChecked) {
                viewModel.addFavoriteMatch(id)
            } else {
                viewModel.observeFavoriteMatch(id)
            }
        }
        // Busy while at least one switch is on: turning sound off with vibration on still gives
        // setBusy(true), and only both off gives false.
        listener?.setBusy(isChecked || isVibrationEnabled)
    }

    private fun onOtherToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        val isSoundEnabled = binding?.soundOption?.switchView?.isChecked == true
        matchDataId?.let {
            if (isChecked) {
                viewModel.addFavoriteTournament(it)
            } else {
                viewModel.removeFavoriteTournament(it)
            }
        }
        // Same rule as the sound switch: false only when both switches are off.
        listener?.setBusy(isChecked || isSoundEnabled)
    }

    internal fun setCheckChangeListener(checkChangeListener: LoadingListener) {
        listener = checkChangeListener
    }

    internal fun setNotificationList(notificationList: List<SportNotificationItem>) {
        this.notificationList = notificationList
    }

    override fun getTheme(): Int {
        return R.style.AppBottomSheetDialogTheme
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs on a cancel, such as a back press or a tap outside the sheet, not on a programmatic
        // dismiss.
        listener?.hide()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SportNotificationDialogBinding.inflate(inflater, container, false)
        binding?.lifecycleOwner = viewLifecycleOwner
        return binding!!.root
    }

    override fun onDestroy() {
        // Clearing both fields means the fragment keeps no reference to the caller's listener or
        // the adapter after destruction.
        adapter = null
        listener = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Observers are removed before super, while viewLifecycleOwner can still be read.
        viewModel.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // getInt gives 0 when the key is missing but arguments exist, so matchId is null only when
        // there are no arguments.
        matchId = arguments?.getInt("match_id")
        val socketDataManager = SocketDataManager.getInstance()
        // A null matchId is looked up as 0.
        matchDataId = socketDataManager.getTournamentByItemId(matchId ?: 0)?.id

        updateUi()
    }
}
