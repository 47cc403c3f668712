/*
 * A persisted preference that opens the color dialog when tapped. It saves the chosen color as an
 * int under its key, logs the choice and republishes the color to colorChange subscribers.
 * colorForKey reads that value back from the default SharedPreferences. colors is read at tap
 * time, so it must be set before the user taps. Dialog subscriptions are collected and cleared
 * when the preference is detached.
 */
package com.vanniktech.feature.preferences

import android.content.Context
import android.util.AttributeSet
import androidx.preference.Preference
import androidx.preference.PreferenceManager
import com.vanniktech.analytics.TrackingEvent
import com.vanniktech.feature.R
import com.vanniktech.feature.asArgbHexString
import com.vanniktech.feature.getAnalytics
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.ui.asActivity
import io.reactivex.Observable
import io.reactivex.annotations.CheckReturnValue
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

class ColorPreference : Preference {
  companion object {
    /**
     * Returns -1 when nothing has been saved under the key.
     */
    fun colorForKey(context: Context, key: String): Int = PreferenceManager.getDefaultSharedPreferences(context).getInt(key, -1)
  }

  private val compositeDisposable = CompositeDisposable()
  internal val subject = PublishSubject.create<Int>()

  var colors = emptyList<Int>()

  init {
    isPersistent = true
    title = context.getString(R.string.color)

    onPreferenceClickListener = OnPreferenceClickListener {
      context.getAnalytics().on(TrackingEvent("Color click"))

      compositeDisposable += context.asActivity().showColorDialog(colors).subscribeThrowing {
        // The color is stored before subject emits, so a colorChange subscriber calling
        // colorForKey already sees the new value.
        persistInt(it)
        context.getAnalytics().on(TrackingEvent("Color chosen", mapOf("Value" to it.asArgbHexString())))

        subject.onNext(it)
      }

      true
    }
  }

  @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : super(context, attributeSet)

  override fun onDetached() {
    super.onDetached()
    compositeDisposable.clear()
  }

  /**
   * hide() keeps callers from emitting into the subject.
   */
  @CheckReturnValue fun colorChange(): Observable<Int> = subject.hide()
}
