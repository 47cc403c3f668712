/*
 * Defines the purchase contract as RxJava Singles and the possible purchase outcomes. It also
 * provides a stub whose mutable state decides both results without any billing call.
 */
package com.vanniktech.feature.billing

import io.reactivex.Single
import io.reactivex.annotations.CheckReturnValue

interface PurchaseInteractor {
  @CheckReturnValue
  fun hasPurchased(): Single<Boolean>

  @CheckReturnValue
  fun purchase(consume: Boolean = false): Single<State>

  enum class State {
    BILLING_NOT_SUPPORTED,
    USER_CANCELED,
    PURCHASED
  }

  object StubPurchaseInteractor : PurchaseInteractor {
    /**
     * This is shared global state. Any value other than PURCHASED makes purchase echo that value
     * and makes hasPurchased emit false.
     */
    var state: State = State.PURCHASED

    @CheckReturnValue
    override fun purchase(consume: Boolean): Single<State> = if (state == State.PURCHASED) Single.just(State.PURCHASED) else Single.just(state)

    @CheckReturnValue
    override fun hasPurchased(): Single<Boolean> = Single.just(state == State.PURCHASED)
  }

  companion object {
    const val TAG = "InAppPurchase"
  }
}
