/*
 * Describes a purchase attempt: product, price and currency, outcome and an optional reason.
 */
package com.vanniktech.analytics

import java.math.BigDecimal
import java.util.Currency

data class PurchasingEvent(
  val sku: String,
  val name: String,
  val currency: Currency,
  val price: BigDecimal,
  val success: Boolean,
  val attributes: Map<String, Any>,
  val reason: String?,
)
