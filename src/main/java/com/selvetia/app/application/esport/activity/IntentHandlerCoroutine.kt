/*
 * Passes the activity's current intent to ESportActivity.onIntentReceived when the coroutine runs.
 */
package com.selvetia.app.application.esport.activity

suspend fun intentHandlerCoroutine(activity: ESportActivity) {
    ESportActivity.onIntentReceived(activity, activity.intent)
}
