/*
 * Runs as a WorkManager job that posts one play-again notification in the app's preferred
 * language. doWork resolves the preferred locale, makes it the JVM default and builds a localized
 * context from it. On API 26 and later it registers the notification channel before building the
 * notification. It then assembles the title, text, icon, color and launch intent, and posts under
 * a fixed id. The icon comes from a PlayAgainDelegate that the application must return for a
 * custom system-service name, because the cast fails otherwise.
 */
package com.vanniktech.feature.playagain

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import androidx.lifecycle.b0_2
import androidx.preference.PreferenceManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.vanniktech.riskbattlesimulator.R
import intents.PlayAgainIntentFactory
import java.util.Locale
import localization.resolvePreferredLocale
import logging.Logger
import notification.ExpandedTextStyle
import notification.NotificationBuilder

internal class PlayAgainNotificationWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
  override fun doWork(): Result {
    // The optional "because" input only feeds the debug log, and a missing value logs as a dash.
    val because = inputData.getString("because") ?: "-"
    Logger.tag("PlayAgainNotification")
    Logger.d("doWork because $because")

    val application = applicationContext.applicationContext as Application
    val deviceLocale = Locale.getDefault()
    val appLocale = application.resolvePreferredLocale(deviceLocale)
    // Setting the default locale affects the whole process, not just this worker.
    Locale.setDefault(appLocale)

    // Texts of the notification are resolved with the preferred locale.
    val context = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
      // Copying the configuration before setLocale leaves the application's resources untouched,
      // and createConfigurationContext returns a separate context.
      val configuration = Configuration(application.resources.configuration).apply {
        setLocale(appLocale)
      }

      application.createConfigurationContext(configuration)
    } else {
      // On older releases the application's own resources are changed in place, so the locale
      // change persists for the app.
      val resources = application.resources
      val configuration = resources.configuration
      @Suppress("DEPRECATION")
      configuration.locale = appLocale
      @Suppress("DEPRECATION")
      resources.updateConfiguration(configuration, resources.displayMetrics)
      application
    }

    Logger.tag("PlayAgainNotification")
    Logger.d("Showing play again notification")

    // Re-creating an existing channel updates its name, so a language change reaches the channel
    // title on the next run.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = NotificationChannel(
        "PlayAgainNotification",
        context.getString(R.string.play_again_notification_channel_title),
        NotificationManager.IMPORTANCE_DEFAULT,
      ).apply { enableVibration(false) }

      val notificationManager =
        application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

      notificationManager.createNotificationChannel(channel)
    }

    val title = context.getString(R.string.one_two_dash, b0_2.a(context), context.getString(R.string.play_again_notification_title))
    val text = context.getString(R.string.play_again_notification_text)

    // The builder reuses the channel id registered above. Tapping opens the play-again intent,
    // auto-cancel then removes the notification, and FLAG_IMMUTABLE is applied from API 23.
    val builder = NotificationBuilder(application, "PlayAgainNotification")
      .setSmallIcon(
        application.applicationContext.getSystemService("system-service-play-again-delegate").let { it as PlayAgainDelegate }.icon,
      )
      .setColor(
        if (PreferenceManager.getDefaultSharedPreferences(context).contains(context.getString(R.string.preference_color))) {
          PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.preference_color), Color.WHITE)
        } else {
          // Without a stored color preference, the theme's colorSecondary attribute is resolved
          // from the localized context.
          b0_2.g(context, R.attr.colorSecondary)
        },
      )
      .setVisibility(0)
      .setContentTitle(title)
      .setContentText(text)
      .setStyle(ExpandedTextStyle().bigText(text).setBigContentTitle(title))
      .setAutoCancel(true)
      .setContentIntent(
        PendingIntent.getActivity(
          application,
          0,
          PlayAgainIntentFactory.launch(application.applicationContext as Application),
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0,
        ),
      )

    val notification = builder.build()
    val notificationManager = application.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // A fixed id means a later run replaces this notification instead of adding a second one.
    notificationManager.notify(7821, notification)

    // The worker reports success on every run that gets this far, so WorkManager does not retry
    // it.
    return Result.Success()
  }
}
