package com.vanniktech.ui

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.annotation.StyleRes
import androidx.core.app.ActivityCompat
import androidx.core.app.ShareCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.vanniktech.feature.R
import com.vanniktech.logging.setStreams
import java.io.File

/**
 * Sentinel meaning "no overlay"; applyOverlayStyle skips the theme change when it sees this value
 * or finds no extra at all.
 */
const val NO_OVERLAY_STYLE = -1

const val ARG_ANIMATION_TYPE = "arg-ui-animation-type"
const val ARG_OVERLAY_STYLE = "arg-overlay-style"

/**
 * Read back when the extra is absent, as with activities started by freshOpen or from outside
 * these helpers; finishTransition then leaves the system animation and homeAsUpIndicator returns
 * null.
 */
const val ANIMATION_TYPE_UNDEFINED = -1
const val ANIMATION_TYPE_NORMALLY = 0
const val ANIMATION_TYPE_MODALLY = 1

/**
 * Opens a new activity. You may choose whether it should be normally shown, or animated as modal.
 *
 * For convenience, you can also assign an overlayStyle for the new activity. If you do not want to have a custom style
 * you do not need to use the parameter.
 *
 * @see openModally
 */
inline fun <reified T : Activity> Activity.open(
    @StyleRes overlayStyle: Int = NO_OVERLAY_STYLE,
    requestCode: Int? = null,
    modally: Boolean = false,
    extras: (Intent) -> Intent = { it },
) {
    if (modally) {
        val intent = Intent(this, T::class.java)
            .putExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_MODALLY)
            .putExtra(ARG_OVERLAY_STYLE, overlayStyle)

        // The caller's lambda runs after the default extras, so it can overwrite
        // ARG_ANIMATION_TYPE or ARG_OVERLAY_STYLE; whatever intent it returns is the one started.
        val finalIntent = extras(intent)

        if (requestCode != null) {
            startActivityForResult(finalIntent, requestCode, null)
        } else {
            startActivity(finalIntent, null)
        }

        // The enter/exit pair is mirrored by finishTransition (stay, slide_to_bottom), so the
        // screen slides back down the way it came.
        overridePendingTransition(R.anim.slide_to_top, R.anim.stay)
    } else {
        val intent = Intent(this, T::class.java)
            .putExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_NORMALLY)
            .putExtra(ARG_OVERLAY_STYLE, overlayStyle)

        val finalIntent = extras(intent)

        if (requestCode != null) {
            startActivityForResult(finalIntent, requestCode)
        } else {
            startActivity(finalIntent)
        }

        // Mirrored by finishTransition with slide_from_left and slide_to_right when the opened
        // activity closes.
        overridePendingTransition(R.anim.slide_from_right, R.anim.slide_to_left)
    }
}

/**
 * Opens an activity fresh. Meaning any previous existing activities will be finished.
 */
inline fun <reified T : Any> Activity.freshOpen(
    @StyleRes overlayStyle: Int = NO_OVERLAY_STYLE,
    extras: (Intent) -> Intent = { it },
) {
    // CLEAR_TASK only takes effect together with NEW_TASK. setFlags replaces any flags already
    // set, and no ARG_ANIMATION_TYPE is put, so the new root activity gets no custom exit
    // animation.
    val intent = Intent(this, T::class.java)
        .setFlags(FLAG_ACTIVITY_CLEAR_TASK or FLAG_ACTIVITY_NEW_TASK)
        .putExtra(ARG_OVERLAY_STYLE, overlayStyle)

    startActivity(extras(intent))
}

/**
 * Opens an activity with modal mode.
 *
 * For convenience, you can also assign an overlayStyle for the new activity. If you do not want to use this you do not
 * need to use the parameter.
 */
inline fun <reified T : Activity> Activity.openModally(
    @StyleRes overlayStyle: Int = NO_OVERLAY_STYLE,
    requestCode: Int? = null,
    options: Bundle? = null,
    extras: (Intent) -> Intent = { it },
) {
    val intent = Intent(this, T::class.java)
        .putExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_MODALLY)
        .putExtra(ARG_OVERLAY_STYLE, overlayStyle)

    val finalIntent = extras(intent)

    if (requestCode != null) {
        startActivityForResult(finalIntent, requestCode, options)
    } else {
        startActivity(finalIntent, options)
    }

    overridePendingTransition(R.anim.slide_to_top, R.anim.stay)
}

/**
 * Applies a custom overlay. In case you have it defined for the activity it will be used in the theme.
 */
fun Activity.applyOverlayStyle() {
    // A null intent yields null here, which is treated the same as NO_OVERLAY_STYLE.
    val overlayStyle: Int? = intent?.getIntExtra(ARG_OVERLAY_STYLE, NO_OVERLAY_STYLE)

    if (overlayStyle != null && overlayStyle != NO_OVERLAY_STYLE) {
        // With force set to true, the overlay's attributes replace values already in the theme. It
        // only affects views inflated afterwards, so call this before setContentView.
        theme.applyStyle(overlayStyle, true)
    }
}

/**
 * If previously modally opened, animates the exit of an activity. Otherwise the exit will be animated normally.
 */
fun Activity.finishTransition() {
    // With no else branch, an undefined or missing animation type leaves the default system
    // transition in place.
    when (intent?.getIntExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_UNDEFINED)) {
        ANIMATION_TYPE_NORMALLY -> overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right)
        ANIMATION_TYPE_MODALLY -> overridePendingTransition(R.anim.stay, R.anim.slide_to_bottom)
    }
}

/**
 * Checks whether an activity has been opened modally which is useful for knowing whether an activity needs to show a
 * home as up arrow or a close icon.
 */
fun Activity.hasBeenOpenedModally(): Boolean = intent?.getIntExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_UNDEFINED) == ANIMATION_TYPE_MODALLY

/**
 * Disable the rising android autofill. You may want to use this when using a terminal fake console because without this
 * the autofill will be shown and change the display which might not be expected.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun Activity.disableAutoFill() {
    // Runtime check kept alongside the annotation so an unguarded caller on an older API does
    // nothing instead of failing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS
    }
}

/**
 * Indicator used for the actionBar as the home as up icon.
 */
fun Activity.homeAsUpIndicator(): Drawable? =
    when (intent?.getIntExtra(ARG_ANIMATION_TYPE, ANIMATION_TYPE_UNDEFINED)) {
        ANIMATION_TYPE_NORMALLY -> supportActionBarIcBack()
        ANIMATION_TYPE_MODALLY -> supportActionBarIcClose()
        else -> null
    }

/**
 * Makes the screen go into full screen mode.
 */
fun Activity.showInGameMode(hasFocus: Boolean) {
    // Flags are set only when focus is gained; losing focus leaves them untouched.
    if (hasFocus) {
        //noinspection deprecation
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            or View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LOW_PROFILE
            or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
    }
}

/**
 * Opens the permission settings screen for the app in the system settings. You may want to use this when you display a
 * rationale and after confirming that a user does not want to get reminded anymore (via the dont ask again checkbox).
 */
fun Activity.openPermissionSettings() {
    // The package: URI points the settings screen at this app's own details page.
    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:$packageName")).addCategory(Intent.CATEGORY_DEFAULT)
    startActivity(intent)
}

/**
 * Hides the keyboard.
 */
fun Activity.hideKeyboard() {
    // Only hide when a view has focus
    val view = currentFocus

    // Without a focused view there is no window token to pass, so nothing is hidden.
    if (view != null) {
        val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Opens a map with it (only works for available apps on the phone).
 */
fun Activity.shareLocation(
    longitude: Double,
    latitude: Double,
) {
    // The geo URI puts latitude first even though the parameters are ordered longitude, latitude.
    // With latitude 52.5 and longitude 13.4 this gives "geo:52.5,13.4?q=52.5,13.4"; the q part
    // repeats the point so it gets a marker.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
    startActivity(Intent.createChooser(intent, getString(R.string.bottom_sheet_chose)))
}

/**
 * Opens an email app.
 *
 * The attachments use the Uri type. In case you have a java file instance you may wrap it like this:
 *
 * listOf(file).map { fileProviderUri(context, it) }
 */
fun Activity.sendEmail(
    email: String,
    subject: String?,
    text: String? = null,
    attachments: List<Uri> = emptyList(),
) {
    try {
        val chooserTitle = getString(R.string.bottom_sheet_chose)
        if (attachments.isEmpty()) {
            // Each part is encoded so characters like & or spaces cannot split the query. A
            // subject of "a&b" becomes "a%26b", and a null subject or text becomes an empty
            // parameter.
            val uri = Uri.parse(String.format("mailto:%s?subject=%s&body=%s", Uri.encode(email), Uri.encode(subject ?: ""), Uri.encode(text ?: "")))
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SENDTO, uri), chooserTitle))
        } else {
            // Attachments cannot travel in a mailto URI, so this branch uses a send intent with
            // streams instead.
            ShareCompat.IntentBuilder(this)
                .setType("message/rfc822")
                .setStreams(attachments)
                .setSubject(subject)
                .setEmailTo(listOf(email).toTypedArray())
                .setText(text)
                .setChooserTitle(chooserTitle)
                .startChooser()
        }
    } catch (e: ActivityNotFoundException) {
        showError(R.string.error_failure)
    }
}

/**
 * Shares a piece of text or a file using a chooser.
 */
fun Activity.share(
    text: String? = null,
    file: File? = null,
    chooserTitle: String? = null,
) {
    // The extension is the text after the last dot, compared case-sensitively. "a.tar.zip" maps to
    // ZIP, while "Photo.JPG", a name without a dot and a null file all fall back to TXT.
    val mimeType = when (file?.name?.split(".")?.lastOrNull()) {
        "mp3" -> MimeType.MP3.type
        "zip" -> MimeType.ZIP.type
        "xml" -> MimeType.XML.type
        "ai", "eps", "gif", "jpg", "png", "psd", "jpeg", "tiff" -> MimeType.IMAGE_.type
        else -> MimeType.TXT.type
    }

    ShareCompat.IntentBuilder(this)
        .setText(text)
        .setStreams(listOfNotNull(file).map { fileProviderUri(it) })
        .setType(mimeType)
        .setChooserTitle(chooserTitle)
        .startChooser()
}

/**
 * Opens the url in a browser.
 */
fun Activity.openUrl(url: String) {
    val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
    startActivity(Intent.createChooser(browserIntent, getString(R.string.bottom_sheet_chose)))
}

/**
 * Shows a yes no dialog with the given configuration.
 */
fun Activity.showYesNoDialog(
    title: String,
    message: String,
    yes: String = getString(R.string.yes),
    no: String = getString(android.R.string.cancel),
    onYes: () -> Unit,
    onNo: () -> Unit = {},
) {
    // The dialog cannot be cancelled, so it closes only through a button and one of onYes or onNo
    // always runs.
    MaterialAlertDialogBuilder(this)
        .setCancelable(false)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(yes) { _, _ -> onYes() }
        .setNegativeButton(no) { _, _ -> onNo() }
        .show()
}

/**
 * Shows a simple dialog with the given title and message
 */
fun Activity.showDialog(title: String, message: String, okay: String = getString(R.string.okay), onOkayClicked: () -> Unit = { }, isCancelable: Boolean = true) {
    MaterialAlertDialogBuilder(this)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(isCancelable)
            .setPositiveButton(okay) { _, _ -> onOkayClicked() }
            .show()
}

/**
 * Returns the current height of the activity window.
 */
fun Activity.windowHeight(): Int =
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        // Subtracting system bar insets, whether or not the bars are shown, keeps the result
        // stable. For example, bounds of 2400 with insets of 80 and 120 give 2200. The legacy
        // branch below may report a different value on the same screen.
        val metrics = windowManager.currentWindowMetrics
        val insetsIgnoringVisibility = metrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        metrics.bounds.height() - insetsIgnoringVisibility.top - insetsIgnoringVisibility.bottom
    } else {
        val displayMetrics = DisplayMetrics()
        //noinspection deprecation
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.heightPixels
    }

/**
 * Returns the current width of the activity window.
 */
fun Activity.windowWidth(): Int =
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        val metrics = windowManager.currentWindowMetrics
        val insetsIgnoringVisibility = metrics.windowInsets
            .getInsetsIgnoringVisibility(WindowInsets.Type.systemBars())
        metrics.bounds.width() - insetsIgnoringVisibility.left - insetsIgnoringVisibility.right
    } else {
        val displayMetrics = DisplayMetrics()
        //noinspection deprecation
        windowManager.defaultDisplay.getMetrics(displayMetrics)
        displayMetrics.widthPixels
    }

/**
 * Returns the activity window's density.
 */
fun Activity.density(): Float = resources.displayMetrics.density

/**
 * Sets the activity to fullscreen as an overlay above the normal activity.
 *
 * This is similar to when a video or picture is shown on screen and it covers the current screen.
 *
 * Make sure to not call this before super.onCreate().
 */
fun Activity.setFullScreen(root: View) {
    // requestWindowFeature must run before setContentView, otherwise the framework throws.
    requestWindowFeature(Window.FEATURE_NO_TITLE)

    setContentView(root)

    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
        // insetsController can be null, and in that case the status bar stays visible.
        window.insetsController?.hide(WindowInsets.Type.statusBars())
    } else {
        //noinspection deprecation
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
}

/**
 * Opens the android activity to open a file via a given mimeType. You may even pass your own title if you do not like
 * the default title.
 */
fun Activity.importFile(
    requestCode: Int,
    mimeType: MimeType,
    @StringRes title: Int,
) {
    // A title of 0 means no string resource, so the picker is shown without a chooser.
    importFile(requestCode, mimeType, if (title != 0) getString(title) else null)
}

/**
 * Opens the android activity to open a file via a given mimeType. You may even pass your own title if you do not like
 * the default title.
 */
fun Activity.importFile(
    requestCode: Int,
    mimeType: MimeType,
    title: String?,
) {
    val pickIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
        setType(mimeType.type)
    }

    // When there is no title, the picker is started directly instead of being wrapped in a
    // chooser.
    val finalIntent = if (title != null) Intent.createChooser(pickIntent, title) else pickIntent

    ActivityCompat.startActivityForResult(this, finalIntent, requestCode, null)
}
