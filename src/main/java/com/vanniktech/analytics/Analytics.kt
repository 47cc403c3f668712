/*
 * Receives app events, with one handler overload per event type.
 */
package com.vanniktech.analytics

interface Analytics {
  fun on(event: PurchasingEvent)
  fun on(event: SigningUpEvent)
  fun on(event: TrackingEvent)
  fun on(event: AdTrackingEvent)
  fun on(event: RatingAppEvent)
  fun on(event: SharingEvent)
}
