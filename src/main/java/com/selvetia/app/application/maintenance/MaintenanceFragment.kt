/*
 * Compose-based fragment that renders the maintenance screen with its default arguments, without a
 * subtitle or click handler; create is a factory exposed as static to Java.
 */
package com.selvetia.app.application.maintenance

import androidx.compose.runtime.Composable
import app.base.fragment.ComposeFragment
import maintenance2.MaintenanceScreen

class MaintenanceFragment : ComposeFragment() {

    companion object {

        @JvmStatic
        fun create(): MaintenanceFragment {
            return MaintenanceFragment()
        }
    }

    @Composable
    override fun renderContent() {

        MaintenanceScreen()
    }
}
