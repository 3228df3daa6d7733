/*
 * Wraps Android intents for opening apps, links, settings and files from a Context.
 * getApplicationInfoOrNull and isAppEnabled decide whether a package is installed and enabled.
 * Several service openers use that check to choose between opening a link through openApp and
 * showing the store page through openStore. openLink routes a raw link string to the matching
 * opener by scheme or domain.
 */
@file:JvmName("IntentHelpersKt")

package app.util4

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.net.toUri
import app.common.StringRes
import androidx.core.content.ContextCompat

/**
 * Yields null for a null receiver, a null or empty package name, or an unknown package. API 33 and
 * later need the ApplicationInfoFlags overload, and the suppression covers the older int overload;
 * both branches pass no flags.
 */
@Suppress("deprecation")
fun Context?.getApplicationInfoOrNull(packageName: String?): ApplicationInfo? {
    return if (packageName.isNullOrEmpty() || this == null) {
        null
    } else {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.ApplicationInfoFlags.of(0L)
                )
            } else {
                packageManager.getApplicationInfo(packageName, 0)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }
    }
}

/**
 * An installed but disabled app counts as absent here, so callers fall back as if it were missing.
 */
fun Context.isAppEnabled(packageName: String): Boolean {
    return getApplicationInfoOrNull(packageName = packageName)?.enabled == true
}

/**
 * Returns false without starting anything unless the package is installed and enabled.
 */
fun Context.tryLaunchApp(packageName: String): Boolean {
    return if (isAppEnabled(packageName = packageName)) {
        val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
        startActivity(launchIntent)
        true
    } else {
        false
    }
}

fun Context.callPhoneNumber(phoneNumber: String?) {
    val intent = Intent(Intent.ACTION_DIAL)
    // Adds tel: only when it is missing: "123" becomes "tel:123", "tel:123" is kept, and null
    // gives "tel:". ACTION_DIAL fills in the dialer without placing the call.
    val uriString = if (phoneNumber?.startsWith(prefix = "tel:") == true) phoneNumber else "tel:${phoneNumber.orEmpty()}"
    intent.data = uriString.toUri()
    startActivity(intent)
}

fun Context.openLink(link: String): Boolean = when {
    link.startsWith(prefix = "tel:", ignoreCase = false) -> {
        callPhoneNumber(phoneNumber = link)
        true
    }
    link.startsWith(prefix = "mailto:", ignoreCase = false) -> {
        sendEmail(addressUri = link)
        true
    }
    link.contains(other = "https://m.me/", ignoreCase = true) -> {
        openMessenger(messengerLink = link)
        true
    }
    link.startsWith(prefix = "viber://", ignoreCase = false) -> {
        openViber(viberLink = link)
        true
    }

    link.contains(other = "t.me", ignoreCase = true) -> {
        openTelegram(telegramAccount = link)
        true
    }
    link.contains(other = "facebook.com", ignoreCase = true) || link.contains(other = "fb.com", ignoreCase = true) -> {
        openFacebook(page = link)
        true
    }

    link.contains(other = "instagram.com", ignoreCase = true) || link.contains(other = "instagr.am", ignoreCase = true) -> {
        openInstagram(account = link)
        true
    }
    link.contains(other = "twitter.com", ignoreCase = true) || link.contains(other = "x.com", ignoreCase = true) -> {
        openTwitter(account = link)
        true
    }
    else -> false
}

/**
 * Like the Instagram, Telegram, X and Viber openers, this goes through openApp only when the
 * package is installed and enabled, and otherwise opens its store page.
 */
fun Context.openFacebook(page: String?) = when {
    isAppEnabled(packageName = "com.facebook.katana") -> {
        openApp(
            url = "fb://facewebmodal/f?href=https://www.facebook.com/$page",
            packageName = "com.facebook.katana",
            appName = "Facebook"
        )
    }
    else -> openStore(appPackage = "com.facebook.katana")
}

fun Context.openInstagram(account: String?) = when {
    isAppEnabled(packageName = "com.instagram.android") -> {
        openApp(
            url = "http://instagram.com/_u/$account",
            packageName = "com.instagram.android",
            appName = "Instagram"
        )
    }
    else -> openStore(appPackage = "com.instagram.android")
}

fun Context.openMessenger(messengerLink: String?) {
    if (!messengerLink.isNullOrEmpty()) {
        val link = when {
            messengerLink.startsWith(prefix = "https://m.me/", ignoreCase = false) -> messengerLink
            else -> "https://m.me/$messengerLink"
        }
        openApp(
            url = link,
            packageName = "com.facebook.orca",
            appName = "Messenger"
        )
    }
}

/**
 * Returns false only for a null context or uri. If any activity handles a PDF view intent, a
 * chooser is shown for it; otherwise the uri goes out in a plain view intent with no MIME type,
 * for whatever viewer accepts it.
 */
fun Context?.openPdf(uri: Uri?): Boolean {
    if (this == null || uri == null) return false
    val pdfIntent = Intent(Intent.ACTION_VIEW)
    pdfIntent.setDataAndType(uri, "application/pdf")

    val pdfReaders = this.packageManager.queryIntentActivities(pdfIntent, PackageManager.MATCH_DEFAULT_ONLY)
    if (pdfReaders.isNotEmpty()) {
        ContextCompat.startActivity(this, Intent.createChooser(pdfIntent, "Choose the PDF Reader"), null)
    } else {
        val browserIntent = Intent(Intent.ACTION_VIEW, uri)
        pdfIntent.setDataAndType(uri, "application/pdf")
        this.startActivity(browserIntent)
    }
    return true
}

fun Context.openStore(appPackage: String?) {
    if (!appPackage.isNullOrEmpty()) {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, "market://details?id=$appPackage".toUri()))
        } catch (_: ActivityNotFoundException) {
            startActivity(Intent(Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=$appPackage".toUri()))
        }
    }
}

/**
 * Launches the vendor package when it is installed and enabled, and otherwise shows its promotion
 * page through openApp.
 */
fun Context.openVendorApp() {
    if (isAppEnabled(packageName = "com.toto.pwapp")) {
        tryLaunchApp(packageName = "com.toto.pwapp")
    }
    else {
        openApp(
            url = "https://www.vendor.example/hy/promotion/mobile-app",
            packageName = "com.toto.pwapp",
            appName = "VendorApp"
        )
    }
}

fun Context.openSecuritySettings() {
    val securitySettings = Intent(Settings.ACTION_SECURITY_SETTINGS)
    ContextCompat.startActivity(this, securitySettings, null)
}

fun Context.openTelegram(telegramAccount: String?) = when {
    isAppEnabled(packageName = "org.telegram.messenger") -> {
        when {
            telegramAccount?.contains(other = "t.me") == true -> {
                openApp(
                    url = "$telegramAccount",
                    packageName = "org.telegram.messenger",
                    appName = "Telegram"
                )
            }
            else -> {
                openApp(
                    url = "tg://resolve?domain=$telegramAccount",
                    packageName = "org.telegram.messenger",
                    appName = "Telegram"
                )
            }
        }
    }
    else -> openStore(appPackage = "org.telegram.messenger")
}

fun Context.openTwitter(account: String?) = when {
    isAppEnabled(packageName = "com.twitter.android") -> {
        openApp(
            url = "https://x.com/${account?.removePrefix(prefix = "https://x.com")?.removePrefix(prefix = "https://twitter.com")}",
            packageName = "com.twitter.android",
            appName = "X (Twitter)"
        )
    }
    else -> openStore(appPackage = "com.twitter.android")
}

fun Context.openViber(viberLink: String?) {
    when {
        isAppEnabled(packageName = "com.viber.voip") -> {
            val link = when {
                viberLink?.startsWith(prefix = "viber://") == true -> viberLink
                else -> "viber://chat?number=${Uri.encode(viberLink)}"
            }
            openApp(
                url = link,
                packageName = "com.viber.voip",
                appName = "Viber"
            )
        }
        else -> openStore(appPackage = "com.viber.voip")
    }
}

fun Context.openWhatsApp(phone: String?) = openApp(
    url = "https://api.whatsapp.com/send?phone=" + phone,
    packageName = "com.whatsapp",
    appName = "WhatsApp"
)

/**
 * Without the app, the channel string itself is parsed as the URI with no YouTube address added,
 * and null gives a view intent with no data; both go through a chooser.
 */
fun Context.openYoutube(channel: String?) {
    when {
        isAppEnabled(packageName = "com.google.android.youtube") -> {
            openApp(
                url = "https://www.youtube.com/$channel",
                packageName = "com.google.android.youtube",
                appName = "Youtube"
            )
        }
        else -> {
            val pageIntent = if(channel == null) {
                Intent(Intent.ACTION_VIEW)
            } else {
                Intent(Intent.ACTION_VIEW, Uri.parse(channel))
            }
            ContextCompat.startActivity(
                this,
                Intent.createChooser(
                    pageIntent,
                    "Choose the application"
                ),
                null
            )
        }
    }
}

/**
 * The not-installed message is formatted from the string resource with appName before the attempt.
 * The chooser lets the user pick any handler for the url. If a NameNotFoundException is caught,
 * the message is shown and the store page for packageName is opened.
 */
fun Context.openApp(url: String, packageName: String, appName: String?) {
    val notFoundMessage = getString(StringRes.error_app_app_not_installed, appName)
    try {
        val uri = Uri.parse(url)
        val chooserIntent = Intent.createChooser(
            Intent(Intent.ACTION_VIEW, uri),
            "Choose the application"
        )
        ContextCompat.startActivity(this, chooserIntent, null)
    } catch (e: PackageManager.NameNotFoundException) {
        showToast(
            message = notFoundMessage
        )
        openStore(appPackage = packageName)
        e.printStackTrace()
    }
}

fun Context.sendEmail(title: String = "Send Email", addressUri: String? = null) {
    val target = addressUri
        ?.takeUnless { it.isBlank() }
        ?.let {
            if (it.startsWith(prefix = "mailto:", ignoreCase = true)) {
                it.toUri()
            } else {
                "mailto:$it".toUri()
            }
        }
        ?: "mailto:".toUri()

    val intent = Intent(Intent.ACTION_SENDTO, target).apply {
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }
    runCatching {
        startActivity(Intent.createChooser(intent, title))
    }.onFailure {
        showToast(message = "No email app found")
    }
}
