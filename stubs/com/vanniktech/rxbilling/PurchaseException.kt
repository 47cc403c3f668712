// Stand-in for RxBilling (com.vanniktech.rxbilling, the maker's RxJava wrapper of Google Play Billing), not served by the registry: unpaid, nothing is purchased unless a test sets it.
package com.vanniktech.rxbilling

/** A failed billing call, with its Play Billing response code (1 user canceled, 7 item already owned, 8 item not owned, ...). */
class PurchaseException(val responseCode: Int) : Exception("Billing response code $responseCode")
