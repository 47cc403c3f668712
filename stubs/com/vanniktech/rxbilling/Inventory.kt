// Stand-in for RxBilling (com.vanniktech.rxbilling, the maker's RxJava wrapper of Google Play Billing), not served by the registry: unpaid, nothing is purchased unless a test sets it.
package com.vanniktech.rxbilling

/** A product the store offers: [InventoryInApp] or [InventorySubscription]. */
interface Inventory {
  fun sku(): String

  fun type(): String

  fun description(): String
}
