/*
 * Extension helpers for Android activities and contexts. They cover screen transitions, status bar
 * and full-screen state, permission checks and requests, lifecycle-bound flow collection, opening
 * URLs, restarting the app, toasts and vibration. The private findAppCompatActivity walk backs
 * activity, fragmentActivity, lifecycleOwner, viewModelStoreOwner and, through activity,
 * finishActivity. finishWithoutTransition and applyTransition are thin compositions of the other
 * helpers, and finishWithoutTransition depends on finishing before the transition is overridden.
 */
@file:JvmName("ActivityUtilsKt")

package app.util4

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import android.webkit.URLUtil
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import app.common.AnimRes
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * API 34 and up use overrideActivityTransition for the open transition with a black backdrop. API
 * 33 uses the deprecated three-argument overridePendingTransition, which also takes a background
 * color. Older versions fall back to the two-argument form without a color.
 */
fun Activity.applyTransitionAnimation() {
    // Slide in from the right, slide out to the left.
    val enter = AnimRes.enter_right
    val exit = AnimRes.exit_left

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        overrideActivityTransition(
            Activity.OVERRIDE_TRANSITION_OPEN,
            enter,
            exit,
            android.graphics.Color.BLACK
        )
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        @Suppress("DEPRECATION")
        overridePendingTransition(enter, exit, android.graphics.Color.BLACK)
    } else {
        @Suppress("DEPRECATION")
        overridePendingTransition(enter, exit)
    }
}

/**
 * Unwraps nested ContextWrapper layers through baseContext until an AppCompatActivity turns up. A
 * context whose chain ends in a non-wrapper, such as the application context, yields null. A plain
 * Activity that is not an AppCompatActivity also yields null.
 */
private tailrec fun Context.findAppCompatActivity(): AppCompatActivity? {
    return when (this) {
        is AppCompatActivity -> this
        is ContextWrapper -> baseContext?.findAppCompatActivity()
        else -> null
    }
}

/**
 * Only finds AppCompatActivity instances, so a plain Activity receiver still gives null here.
 */
val Context?.activity: Activity?
    get() = this?.findAppCompatActivity()

val Context?.fragmentActivity: FragmentActivity?
    get() = this?.findAppCompatActivity()

fun Activity?.setStatusBarColor(color: Int, isDarkMode: Boolean) {
    // Returns early when the color is already applied, even if only isDarkMode changed.
    if (this?.window?.statusBarColor == color) return
    val window = this?.window ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        // On API 30 and up, light mode sets the light appearance bits for both the navigation bar
        // and the status bar through the platform controller.
        if (!isDarkMode) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
            )
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        }
    }
    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for window.statusBarColor to have any visible
    // effect.
    window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    window.statusBarColor = color
    // The compat controller sets the status-bar icon contrast in both modes on every API level:
    // dark icons for light mode and light icons for dark mode.
    WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = !isDarkMode
}

fun Activity?.setStatusBarColorLong(colorLong: Long, isDarkMode: Boolean) {
    // Reads colorLong as a Compose packed color value and converts it to an ARGB Int before
    // delegating.
    this.setStatusBarColor(Color(colorLong.toULong()).toArgb(), isDarkMode)
}

/**
 * Does nothing below API 33 or when the permission is already granted. When a rationale should be
 * shown, it also skips the request. The result arrives in onRequestPermissionsResult with request
 * code 123.
 */
fun Activity.requestNotificationPermission() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        val notificationPermissionState = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.POST_NOTIFICATIONS
        )
        if (notificationPermissionState != PackageManager.PERMISSION_GRANTED) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS
                )
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                    123
                )
            }
        }
    }
}

/**
 * finishAffinity finishes this activity and the ones below it in the current task that share its
 * affinity.
 */
fun Activity.closeAllActivities() {
    finishAffinity()
}

/**
 * flowWithLifecycle cancels collection when the lifecycle drops below RESUMED and restarts it on
 * return. lifecycleScope cancels the collection when the activity is destroyed. The returned Job
 * lets callers stop it earlier.
 */
fun AppCompatActivity.collectWhenResumed(
    flow: Flow<*>,
    block: suspend (Any?) -> Unit
): Job {
    return flow.flowWithLifecycle(
        lifecycle = lifecycle,
        minActiveState = Lifecycle.State.RESUMED
    ).onEach(block).launchIn(lifecycleScope)
}

/**
 * Uses the default minActiveState of flowWithLifecycle, STARTED, so collection also runs while the
 * activity is visible but paused.
 */
fun AppCompatActivity.collectWhenStarted(
    flow: Flow<*>,
    block: suspend (Any?) -> Unit
): Job {
    return flow.flowWithLifecycle(
        lifecycle = lifecycle
    ).onEach(block).launchIn(lifecycleScope)
}

fun Activity.finishWithoutTransition() {
    // Finish first, then clear the transition, so the zero animations apply to this finish.
    finishSafely()
    clearTransition()
}

val Context?.lifecycleOwner: LifecycleOwner? get() = this?.findAppCompatActivity()

val Context?.viewModelStoreOwner: ViewModelStoreOwner? get() = this?.findAppCompatActivity()

fun Context.hasCameraPermission() =
    checkSelfPermission(
        Manifest.permission.CAMERA
    ) == PackageManager.PERMISSION_GRANTED

/**
 * Reads only the legacy FLAG_FULLSCREEN bit of the window attributes.
 */
fun Activity.isFullscreen(): Boolean {
    return (window.attributes.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0
}

fun Context.hasReadStoragePermission(): Boolean {
    return checkSelfPermission(
        Manifest.permission.READ_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

fun Context.hasWriteStoragePermission(): Boolean {
    return checkSelfPermission(
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    ) == PackageManager.PERMISSION_GRANTED
}

fun Activity.setFullscreen(fullscreen: Boolean) {
    // Skips all work when the requested state equals what isFullscreen reports.
    if (fullscreen != isFullscreen()) {
        WindowCompat.setDecorFitsSystemWindows(window, fullscreen)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // systemBars() already covers both the status and navigation bars, so the mask hides
            // or shows both.
            val mask =
                WindowInsets.Type.statusBars() or WindowInsets.Type.navigationBars() or WindowInsets.Type.systemBars()
            if (fullscreen) {
                window.insetsController?.hide(mask)
            } else {
                window.insetsController?.show(mask)
            }
        } else {
            if (fullscreen) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN or WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
            } else {
                // Leaving full screen below API 30 adds FLAG_FORCE_NOT_FULLSCREEN rather than
                // removing the flags set on entry.
                window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            }
        }

        if (fullscreen) {
            @Suppress("DEPRECATION")
            this.actionBar?.hide()
        } else {
            @Suppress("DEPRECATION")
            this.actionBar?.show()
        }
    }
}

fun Activity.clearTransition() {
    // Passing 0 for both resource ids means no enter or exit animation.
    overridePendingTransition(0, 0)
}

fun openUrl(activity: Context?, url: String?) {
    // runCatching swallows failures such as no app being able to handle the intent. The early
    // returns exit openUrl itself, because runCatching is inline.
    runCatching {
        if (activity != null) {
            if (url.isNullOrEmpty()) return
            if (!url.isWebUrl()) return
            // The URL must pass three checks before any activity starts: it is non-empty, it
            // matches Patterns.WEB_URL and URLUtil accepts it.
            if (URLUtil.isValidUrl(url)) {
                ContextCompat.startActivity(activity, Intent(Intent.ACTION_VIEW, Uri.parse(url)), null)
            }
        }
    }
}

fun Context.restartApp() {
    val packageManager = packageManager
    // If the package has no launch intent, nothing happens and the process keeps running.
    val intent = packageManager?.getLaunchIntentForPackage(packageName) ?: return
    val componentName = intent.component
    // makeRestartActivityTask builds an intent that clears the task and starts the launcher
    // activity as its new root.
    val mainIntent = Intent.makeRestartActivityTask(componentName).apply {
        `package` = packageName
    }
    startActivity(mainIntent)
    // Exits the process right after starting the activity, so the app comes back in a new process.
    Runtime.getRuntime().exit(0)
}

fun Activity.applyTransition() {
    applyTransitionAnimation()
}

fun Context?.showToast(message: String, duration: Int = Toast.LENGTH_SHORT) {
    if (this == null) return
    Toast.makeText(this, message, duration).show()
}

fun Activity.finishSafely() {
    // Guards against calling finish a second time while the activity is already finishing.
    if (!isFinishing) {
        finish()
    }
}

fun Context?.finishActivity() {
    // Only has an effect when the context resolves to an AppCompatActivity.
    activity?.finishSafely()
}

@Suppress("SameParameterValue")
@SuppressLint("MissingPermission")
fun Context.vibrate2(milliseconds: Long = 60L) {
    // API 31 and up reach the default vibrator through VibratorManager and play a one-shot effect
    // at the default amplitude. Older versions use the deprecated Vibrator.vibrate(ms).
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vm = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrator = vm.defaultVibrator
        vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        val v = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        v.vibrate(milliseconds)
    }
}

/**
 * Whether the device runs Android 13 (API 33) or later, where the typed extras getters exist.
 */
fun isTiramisuOrHigher(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
