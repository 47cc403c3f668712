/*
 * A LinearLayout that adds an AdMob banner only while the purchase check reports no purchase and
 * the layout has no children. setAdUnitId sizes and loads the banner, and onResume re-checks so
 * that a purchase made later destroys and removes it. Every subscription lives in one shared
 * CompositeDisposable that is cleared on detach.
 */
package com.vanniktech.feature.ads

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.google.android.gms.ads.AdView
import com.vanniktech.feature.billing.PurchaseInteractor
import com.vanniktech.feature.getAnalytics
import com.vanniktech.rx.plusAssign
import com.vanniktech.rx.subscribeThrowing
import com.vanniktech.ui.asActivity
import com.vanniktech.ui.children
import com.vanniktech.ui.density
import com.vanniktech.ui.windowWidth
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import timber.log.Timber

class AdsAdBannerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
  /**
   * Holds the purchase subscriptions from onResume and setAdUnitId, and is cleared rather than
   * disposed on detach, so later calls can still add to it.
   */
  private val compositeDisposable = CompositeDisposable()

  fun onResume(purchaseInteractor: PurchaseInteractor) {
    // With no children there is no banner to remove, so no purchase check is subscribed.
    if (childCount > 0) {
      compositeDisposable += purchaseInteractor
          .hasPurchased()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribeThrowing { hasPurchased ->
            if (hasPurchased) {
              Timber.tag(TAG).i("Banner ad onResume hasRemovedAds -> $hasPurchased")
              // The AdView is destroyed first, while it is still a child, because onDestroy only
              // finds AdViews among the current children.
              onDestroy()
              removeAllViews()
            }
          }
    }
  }

  fun setAdUnitId(purchaseInteractor: PurchaseInteractor, id: String, trackingNamePrefix: String) {
    compositeDisposable += purchaseInteractor
        .hasPurchased()
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeThrowing { hasPurchased ->
          visibility = if (hasPurchased) View.GONE else View.VISIBLE
          Timber.tag(TAG).i("Banner ad $trackingNamePrefix hasRemovedAds -> $hasPurchased")

          // The childCount check stops repeated calls or emissions from adding a second banner.
          if (!hasPurchased && childCount == 0) {
            AdView(context.asActivity()).apply {
              visibility = View.VISIBLE
              adSize = this@AdsAdBannerView.adSize()
              this.adUnitId = id
              adListener = object : TrackingAdListener(this@AdsAdBannerView.context.getAnalytics(), trackingNamePrefix) {}
              loadAd(adRequest())
            }.let(::addView)

            Timber.tag(TAG).i("Adding view and requesting ad")
          }
        }
  }

  fun onDestroy() {
    children().filterIsInstance<AdView>().forEach { it.destroy() }
  }

  private fun adSize(): com.google.android.gms.ads.AdSize {
    val activity = context.asActivity()
    // Converts the pixel width to dp, for example 1080 px at density 3.0 gives 360.
    val adWidth = (activity.windowWidth() / activity.density()).toInt()
    return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidth)
  }

  override fun onDetachedFromWindow() {
    super.onDetachedFromWindow()
    // This drops the pending purchase callbacks so they cannot touch a detached view.
    compositeDisposable.clear()
  }

  companion object {
    const val TAG = "BannerAd"
  }
}
