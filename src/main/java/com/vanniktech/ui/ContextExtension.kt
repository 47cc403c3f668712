/*
 * Extension helpers that fetch system services, resolve themed colors and resources, show toasts
 * and read content metadata from a Context. The themed color properties go through
 * styledAttributeColor, which resolves one attribute from the current theme. textColorOfBackground
 * and the action bar icon helpers build on color, drawable and that same lookup. The rest are
 * independent one-call wrappers with no shared state.
 */
package com.vanniktech.ui

import android.app.Activity
import android.app.Application
import android.app.DownloadManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.ContextWrapper
import android.content.pm.ShortcutManager
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.OpenableColumns
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.google.android.material.R
import com.vanniktech.feature.shouldUseBlackFont
import java.io.File

/**
 * Adds FLAG_IMMUTABLE only on API 23 and above, where the flag exists; older versions get the flag
 * unchanged.
 */
fun immutableFlag(flag: Int): Int {
  return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) flag or PendingIntent.FLAG_IMMUTABLE else flag
}

val Context.powerManager: PowerManager
    get() {
        return getSystemService(Context.POWER_SERVICE) as PowerManager
    }

val Context.notificationManager: NotificationManager
    get() {
        return getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

val Context.locationManager: LocationManager
    get() {
        return getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

val Context.clipboardManager: ClipboardManager
    get() {
        // Looked up through the application context rather than the receiver; the cast throws if
        // applicationContext is not an Application.
        return (applicationContext as Application).getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

val Context.downloadManager: DownloadManager
    get() {
        return (applicationContext as Application).getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

val Context.inputMethodManager: InputMethodManager
    get() {
        return getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

val Context.shortCutManager: ShortcutManager?
    get() {
        // The safe cast makes a missing service yield null instead of throwing.
        return getSystemService(Context.SHORTCUT_SERVICE) as? ShortcutManager
    }

val Context.application: Application
    get() {
        return applicationContext as Application
    }

val Context.defaultTextColor: Int
  get() {
    return styledAttributeColor(android.R.attr.editTextColor)
  }

val Context.colorPrimary: Int
    get() {
        return styledAttributeColor(R.attr.colorPrimary)
    }

val Context.colorPrimaryDark: Int
    get() {
        return styledAttributeColor(R.attr.colorPrimaryDark)
    }

val Context.colorSecondary: Int
    get() {
        return styledAttributeColor(R.attr.colorSecondary)
    }

val Context.colorSurface: Int
    get() {
        return styledAttributeColor(R.attr.colorSurface)
    }

val Context.colorOnSurface: Int
    get() {
        return styledAttributeColor(R.attr.colorOnSurface)
    }

val Context.colorOnPrimary: Int
    get() {
        return styledAttributeColor(R.attr.colorOnPrimary)
    }

val Context.rippleColor: Int
    get() {
        return styledAttributeColor(android.R.attr.colorControlHighlight)
    }

val Context.dividerColor: Int
    get() {
        return styledAttributeColor(android.R.attr.editTextColor).copy(alpha = 0.8f)
    }

fun Context.styledAttributeColor(@AttrRes id: Int): Int {
    val typedValue = TypedValue()
    // Reads the single requested attribute at index 0 and returns 0 when it can't be resolved as a
    // color. recycle runs in finally, so the TypedArray is released even if getColor throws.
    return obtainStyledAttributes(typedValue.data, intArrayOf(id)).run {
        try {
            getColor(0, 0)
        } finally {
            recycle()
        }
    }
}

fun Context.textColorOfBackground(@ColorInt backgroundColor: Int): Int {
    // Picks the black text color when shouldUseBlackFont returns true for the background,
    // otherwise the white one.
    return color(if (backgroundColor.shouldUseBlackFont()) com.vanniktech.feature.R.color.colorTextBlack else com.vanniktech.feature.R.color.colorTextWhite)
}

/**
 * Walks the chain of wrapped base contexts until it meets an Activity; an application or service
 * context ends at a non-wrapper base and throws.
 */
fun Context.asActivity(): Activity {
    var context = this

    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }

        context = context.baseContext
    }

    throw IllegalArgumentException("The passed Context is not an Activity.")
}

fun Context.optionalString(name: String): String? {
    // getIdentifier returns 0 when no string resource has that name, and that case becomes null
    // here instead of a Resources.NotFoundException.
    val identifier = resources.getIdentifier(name, "string", packageName)

    return if (identifier != 0) {
        getString(identifier)
    } else {
        null
    }
}

fun Context.drawable(@DrawableRes id: Int): Drawable {
    // Turns a null drawable into an exception so callers always get a non-null Drawable.
    return AppCompatResources.getDrawable(this, id)
            ?: throw IllegalArgumentException("Required value was null.")
}

fun Context.color(@ColorRes id: Int): Int {
    return ContextCompat.getColor(this, id)
}

fun Context.showError(@StringRes error: Int) {
    Toast.makeText(this, error, Toast.LENGTH_LONG).show()
}

fun Context.showError(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showMessage(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.showMessage(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

fun Context.appName(): String {
    val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
    return packageManager.getApplicationLabel(applicationInfo).toString()
}

fun Context.fileProviderUri(file: File): Uri {

    // The authority must match a FileProvider declared with that name in the manifest, and the
    // file must lie under one of its configured paths, or getUriForFile throws.
    return FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
}

fun ContentResolver.mimeType(uri: Uri): String? {
    return getType(uri)
}

fun ContentResolver.fileName(uri: Uri): String? {
    // Returns null when query itself returns null or the cursor has no rows. use closes the cursor
    // either way, and only the first row's display name is read.
    return query(uri, null, null, null, null)?.use { cursor ->
        if (cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        } else {
            null
        }
    }
}

fun PowerManager.WakeLock.safelyRelease() {
    // release() throws on a wake lock that isn't held, so the check makes a repeated call
    // harmless.
    if (isHeld) {
        release()
    }
}

/**
 * Each toolbar icon is tinted with the theme's colorOnPrimary so it contrasts with a
 * primary-colored bar.
 */
fun Activity.supportActionBarIcMenu() = drawable(com.vanniktech.feature.R.drawable.ic_menu).tinted(styledAttributeColor(R.attr.colorOnPrimary))

fun Activity.supportActionBarIcBack() = drawable(com.vanniktech.feature.R.drawable.ic_back).tinted(styledAttributeColor(R.attr.colorOnPrimary))

fun Activity.supportActionBarIcClose() = drawable(com.vanniktech.feature.R.drawable.ic_close).tinted(styledAttributeColor(R.attr.colorOnPrimary))
