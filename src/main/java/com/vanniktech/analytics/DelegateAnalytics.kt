/*
 * Fans each event out to every wrapped Analytics, in constructor order.
 */
package com.vanniktech.analytics

/**
 * With no delegates passed, every call does nothing.
 */
class DelegateAnalytics(private vararg val analytics: Analytics) : Analytics {
  override fun on(event: PurchasingEvent) {
    // An exception from one delegate stops later delegates receiving the event.
    analytics.forEach {
      it.on(event)
    }
  }

  override fun on(event: SigningUpEvent) {
    analytics.forEach {
      it.on(event)
    }
  }

  override fun on(event: TrackingEvent) {
    analytics.forEach {
      it.on(event)
    }
  }

  override fun on(event: AdTrackingEvent) {
    analytics.forEach {
      it.on(event)
    }
  }

  override fun on(event: RatingAppEvent) {
    analytics.forEach {
      it.on(event)
    }
  }

  override fun on(event: SharingEvent) {
    analytics.forEach {
      it.on(event)
    }
  }
}
