/*
 * Holds the display data of one notification; only read is mutable, so a notification can be
 * marked read in place while its other fields stay fixed.
 */
package app.notifications.models

class AppNotification(val id: OnboardingId,
                      val title: String,
                      val position: Int,
                      val message: String,
                      var read: Boolean,
                      val dismissible: Boolean,
                      val pinned: Boolean,
                      val priority: Int)
