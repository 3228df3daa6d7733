/*
 * Shows match and league text in a bottom sheet. showInfo builds a fresh sheet, stores both
 * strings in its fields and shows it. onViewCreated then copies those fields into the views once
 * and hides any empty section. onStart forces the sheet fully expanded. The fields must be set
 * before the view is created, because nothing refreshes the views afterwards.
 */
package com.selvetia.app.application.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.databinding.MatchInfoBottomSheetBinding

class TournamentInfoBottomSheet : BaseDataBindingFragment<MatchInfoBottomSheetBinding>() {

    companion object {
        @JvmStatic
        fun newInstance() = TournamentInfoBottomSheet()
    }

    private var matchInfo: String = ""

    private var leagueInfo: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = MatchInfoBottomSheetBinding.inflate(layoutInflater, container, false).apply {
        // Kept for updateInfoViews. Inflation uses the fragment's own layoutInflater, not the
        // inflater parameter.
        binding = this
    }.root

    override fun onStart() {
        super.onStart()
        (dialog as BottomSheetDialog).run {
            findViewById<View>(R.id.design_bottom_sheet)?.run {
                BottomSheetBehavior.from(this)?.run {
                    // Opens fully expanded each time the sheet starts, rather than collapsed; the
                    // callback added next ignores slide and state events.
                    state = BottomSheetBehavior.STATE_EXPANDED
                    addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                        override fun onSlide(bottomSheet: View, slideOffset: Float) {}

                        override fun onStateChanged(bottomSheet: View, newState: Int) {}
                    })
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        updateInfoViews()
    }

    private fun updateInfoViews() {
        binding?.run {
            titleView.text = matchInfo
            infoView.text = leagueInfo

            // Example: matchInfo "Final", leagueInfo "" shows only the content group and hides
            // both the secondary group and the icon. The icon appears only when both strings are
            // non-empty.
            secondaryGroup.visibility = if (leagueInfo.isEmpty()) View.GONE else View.VISIBLE
            contentGroup.visibility = if (matchInfo.isEmpty()) View.GONE else View.VISIBLE
            iconView.visibility = if (leagueInfo.isEmpty() || matchInfo.isEmpty()) View.GONE else View.VISIBLE
        }
    }

    fun showInfo(supportFragmentManager: FragmentManager, matchInfo: String?, leagueInfo: String?) {
        // Works on a new instance, not on this one, so the receiver's own fields stay unchanged.
        // Null arguments become empty strings and hide their sections.
        TournamentInfoBottomSheet().also {
            it.matchInfo = matchInfo.orEmpty()
            it.leagueInfo = leagueInfo.orEmpty()

            // Shown under the class name as its tag.
            it.show(supportFragmentManager.beginTransaction().remove(it), TournamentInfoBottomSheet::class.java.name)
        }
    }
}
