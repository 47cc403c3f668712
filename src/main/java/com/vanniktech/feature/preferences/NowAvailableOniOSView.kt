/*
 * Shows a dismissible card promoting the app's iOS version. It appears once at least seven days
 * have passed since the card was first attached, unless the build is debug, the package has no
 * entry in AppConfiguration.IOS_MAP, or the user dismissed it. The first-appearance timestamp and
 * the dismissed flag live in default shared preferences. Click subscriptions are added to the
 * compositeDisposable that this class does not declare itself.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.preference.PreferenceManager
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.AppConfiguration
import com.vanniktech.feature.R
import com.vanniktech.feature.getAnalytics
import com.vanniktech.feature.databinding.ViewNowAvailableOnIosBinding
import com.vanniktech.feature.isDebug
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.time.days
import com.vanniktech.ui.VanniktechCardView
import com.vanniktech.ui.appName
import com.vanniktech.ui.asActivity
import com.vanniktech.ui.clicksThrottled
import com.vanniktech.ui.openUrl
import com.vanniktech.ui.visibleGone

class NowAvailableOniOSView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : VanniktechCardView(context, attrs) {
  private val binding = ViewNowAvailableOnIosBinding.inflate(LayoutInflater.from(context), this)

  init {
    // Stays hidden until onAttachedToWindow decides whether to show it.
    visibility = View.GONE
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    val activity = context.asActivity()
    val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)

    val appleId = AppConfiguration.IOS_MAP.get(context.packageName)
    val now = System.currentTimeMillis()
    // On the very first attach the key is absent, so now is stored, and later attaches keep that
    // original timestamp; for example, a card first stored on day 0 is shown from day 7 onward.
    val firstLaunch = sharedPreferences.getLong(PREF_FIRST_APPEARANCE, now)
    sharedPreferences.edit().putLong(PREF_FIRST_APPEARANCE, firstLaunch).apply()

    val dismissed = sharedPreferences.getBoolean(PREF_DISMISSED, false)

    // appleId is checked here, so the download URL below never embeds null.
    val shouldShow = !activity.isDebug && appleId != null && !dismissed && now - firstLaunch >= FIRST_APPEARANCE_DURATION
    visibleGone(shouldShow)

    if (shouldShow) {
      context.getAnalytics().on(TrackingEvent("Out now on iOS shown"))
      binding.header.text = context.appName()
      binding.subline.text = context.getString(R.string.out_now_on, "iOS")

      compositeDisposable += binding.share.clicksThrottled().subscribeThrowing {
        context.getAnalytics().on(TrackingEvent("Out now on iOS share"))
        activity.shareApp()
      }

      compositeDisposable += binding.download.clicksThrottled().subscribeThrowing {
        context.getAnalytics().on(TrackingEvent("Out now on iOS download"))
        activity.openUrl("https://apps.apple.com/app/exampledev/id$appleId")
      }

      compositeDisposable += binding.dismiss.clicksThrottled().subscribeThrowing {
        context.getAnalytics().on(TrackingEvent("Out now on iOS dismiss"))
        sharedPreferences.edit().putBoolean(PREF_DISMISSED, true).apply()
        // This hides the card only for the current attach; the stored flag keeps it hidden on
        // later attaches.
        visibility = View.GONE
      }
    }
  }

  companion object {
    val FIRST_APPEARANCE_DURATION = 7.days // 7 days.

    const val PREF_FIRST_APPEARANCE = "pref-now-available-on-ios-first-appearance"
    const val PREF_DISMISSED = "pref-now-available-on-ios-dismissed"
  }
}
