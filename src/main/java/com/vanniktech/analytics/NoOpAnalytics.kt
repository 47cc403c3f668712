package com.vanniktech.analytics

/**
 * Drops every event, for callers that need an Analytics but should record nothing.
 */
object NoOpAnalytics : Analytics {
  override fun on(event: PurchasingEvent) {
    // not handled
  }

  override fun on(event: SigningUpEvent) {
    // not handled
  }

  override fun on(event: TrackingEvent) {
    // not handled
  }

  override fun on(event: AdTrackingEvent) {
    // not handled
  }

  override fun on(event: RatingAppEvent) {
    // not handled
  }

  override fun on(event: SharingEvent) {
    // not handled
  }
}
