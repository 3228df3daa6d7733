package com.selvetia.app.application.maintenance

import androidx.compose.runtime.Composable
import app.base.fragment.ComposeFragment
import maintenance.maintenanceScreen

class MaintenanceFragment : ComposeFragment() {

    companion object {

        @JvmStatic
        fun create(): MaintenanceFragment {
            return MaintenanceFragment()
        }
    }

    @Composable
    override fun ComposeFragmentView() {

        // The screen is shown with its defaults, with no image URL and no help action.
        maintenanceScreen()
    }
}
