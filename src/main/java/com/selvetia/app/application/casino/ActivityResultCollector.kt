/*
 * Collects nullable dialog data from a flow, skipping nulls and handing each non-null value to the
 * activity's static handler.
 */
package com.selvetia.app.application.casino

import app.dialogs.DialogData
import kotlinx.coroutines.flow.FlowCollector

internal class ActivityResultCollector(private val activity: NavigationActivity) :
    FlowCollector<DialogData?> {
    override suspend fun emit(value: DialogData?) {
        if (value != null) NavigationActivity.handleDialogDataStatic(activity, value)
    }
}
