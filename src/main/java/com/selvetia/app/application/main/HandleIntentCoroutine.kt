package com.selvetia.app.application.main

class HandleIntentCoroutine(private val activity: MainActivity) {
    suspend operator fun invoke() {
        // Reads the activity's current intent at invocation, not at construction.
        onIntentReceived(activity = activity, intent = activity.getIntent())
    }
}
