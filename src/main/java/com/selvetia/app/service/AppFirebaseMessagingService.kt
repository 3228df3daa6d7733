/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications that open a screen
 * chosen from the message data. onMessageReceived hands each handled message either to the
 * flavor's sharing helpers or to showNotification. showNotification resolves the target activity
 * through ActivityRouter, packs the data map into the launch intent, loads an optional image and
 * posts on a high-importance channel. It also stores the message's ids in the AppSessionHolder
 * singleton.
 */
package com.selvetia.app.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.bumptech.glide.Glide
import app.notification.ActivityRouter
import com.selvetia.app.MainApplication
import com.selvetia.app.application.main.MainActivity
import com.selvetia.app.model.NotificationData
import com.selvetia.app.utils.AppLogger
import com.selvetia.melbetgh.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import java.util.concurrent.ExecutionException
import app.flavor.isXpushMessage
import app.flavor.shareRemoteMessage
import app.flavor.shareToken
import session.AppSessionHolder
import androidx.core.app.NotificationManagerCompat

class AppFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Every notification is posted under this one id, so a new push replaces the one still
         * shown instead of stacking beside it.
         */
        private const val NOTIFICATION_ID = 123
    }

    /**
     * The application's main activity class, or MainActivity when the application is not a
     * MainApplication, is both the router's fallback and the result when the router returns null.
     */
    private fun resolveActivityClass(deepLinkSection: String?): Class<*> {
        val mainActivityClass =
            (application as? MainApplication)?.mainActivityClass
                ?: MainActivity::class.java
        return ActivityRouter.resolveActivity(deepLinkSection, mainActivityClass)
            ?: mainActivityClass
    }

    /**
     * Blocks on Glide's future until the image is downloaded. It returns null for a null URL and
     * when the load fails or the wait is interrupted, so the notification is then posted without a
     * picture.
     */
    private fun loadIconBitmap(context: Context, iconUrl: Uri?): Bitmap? {
        return iconUrl?.let { icon ->
            try {
                Glide.with(context)
                    .asBitmap()
                    .load(icon)
                    .submit()
                    .get()
            } catch (e: ExecutionException) {
                null
            } catch (e: InterruptedException) {
                null
            }
        }
    }

    /**
     * Notifications posted in different milliseconds get distinct request codes and so distinct
     * PendingIntents. The modulo keeps the value within Int range before the cast.
     */
    private fun generateRequestCode(): Int =
        (System.currentTimeMillis() % Int.MAX_VALUE).toInt()

    private fun showNotification(remoteMessage: RemoteMessage) {
        val targetClass = resolveActivityClass(remoteMessage.data["deepLinkSection"])
        val intent = Intent(this, targetClass).apply {
            // The whole data map travels as one JSON string, so the opened activity can read any
            // key, not only deepLinkSection.
            putExtra("notificationDeeplinkData", Gson().toJson(remoteMessage.data))
        }

        // From Android 12 a PendingIntent must declare its mutability, hence the separate flags
        // per branch.
        val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this, generateRequestCode(), intent, PendingIntent.FLAG_MUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this, generateRequestCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        val iconUrl =
            remoteMessage.notification?.imageUrl
        val iconBitmap =
            loadIconBitmap(this, iconUrl)

        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, "channel_id")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(remoteMessage.notification?.title ?: "")
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentText(remoteMessage.notification?.body ?: "")
                .setLargeIcon(iconBitmap)
                .setStyle(NotificationCompat.BigPictureStyle().bigPicture(iconBitmap))
                .setNumber(23)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setFullScreenIntent(pendingIntent, true)
                .setPriority(NotificationCompat.PRIORITY_MAX)

        val notificationManager = NotificationManagerCompat.from(applicationContext)

        // Runs on every push; creating a channel whose id already exists does not add a second
        // one.
        notificationManager.createNotificationChannel(
            NotificationChannel(
                "channel_id",
                "Notifications",
                NotificationManager.IMPORTANCE_HIGH
            )
        )
        builder.setChannelId("channel_id")
        builder.setAutoCancel(true)

        // The ids are stored before the permission check below, so they are kept even when no
        // notification is shown.
        AppSessionHolder.getInstance().notificationData =
            NotificationData(
                remoteMessage.data["notificationId"],
                remoteMessage.data["clientId"],
                remoteMessage.data["matchID"],
                remoteMessage.data["tournamentID"]
            )

        if (!NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            return
        }

        notificationManager.notify(NOTIFICATION_ID, builder.build())
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // A message is handled when it carries a notification payload or the leading condition
        // holds; otherwise nothing is shown or logged.
        if ("".isNotEmpty() || remoteMessage.notification != null) {

            // Forwarding through shareRemoteMessage needs both this condition and isXpushMessage;
            // every other handled message becomes a local notification.
            if ("".isNotEmpty() &&
                isXpushMessage(this, remoteMessage))
            {
                shareRemoteMessage(this, remoteMessage)
            } else {
                showNotification(remoteMessage)
            }

            remoteMessage.notification?.let { notification ->
                AppLogger.info("Message Notification Body: ${notification.body}")
            }
        }
    }

    override fun onNewToken(token: String) {
        AppLogger.info("Refreshed token: $token")
        if ("".isNotEmpty()) {
            shareToken(this, token)
        }
    }
}
