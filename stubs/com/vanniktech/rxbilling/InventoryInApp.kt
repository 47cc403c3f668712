// Stand-in for RxBilling (com.vanniktech.rxbilling, the maker's RxJava wrapper of Google Play Billing), not served by the registry: unpaid, nothing is purchased unless a test sets it.
package com.vanniktech.rxbilling

class InventoryInApp(private val sku: String, private val description: String) : Inventory {
  override fun sku() = sku

  override fun type() = "inapp"

  override fun description() = description
}
