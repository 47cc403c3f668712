/*
 * Wraps a failed HTTP status code in an exception and turns it into a message the user can read.
 * The exception's message joins the caller's prefix with the code. userMessage maps each listed
 * 4xx or 5xx code to its own string resource. Any other code gets a generic failure string after a
 * warning is logged.
 */
package com.vanniktech.network

import android.content.Context
import com.vanniktech.feature.R
import timber.log.Timber

/**
 * statusCode stays public so userMessage can pick a string. For example, a prefix of "Fetch" and
 * code 404 give the message "Fetch -> status code 404".
 */
class HttpStatusCodeException(messagePrefix: String, val statusCode: Int) : Exception("$messagePrefix -> status code $statusCode")

/**
 * The chosen resource id is resolved through the given Context, so the text comes from that
 * context's resources.
 */
fun HttpStatusCodeException.userMessage(context: Context) = context.getString(
    when (statusCode) {
        400 -> R.string.error_http_status_code_400
        401 -> R.string.error_http_status_code_401
        402 -> R.string.error_http_status_code_402
        403 -> R.string.error_http_status_code_403
        404 -> R.string.error_http_status_code_404
        405 -> R.string.error_http_status_code_405
        406 -> R.string.error_http_status_code_406
        407 -> R.string.error_http_status_code_407
        408 -> R.string.error_http_status_code_408
        409 -> R.string.error_http_status_code_409
        410 -> R.string.error_http_status_code_410
        411 -> R.string.error_http_status_code_411
        412 -> R.string.error_http_status_code_412
        413 -> R.string.error_http_status_code_413
        414 -> R.string.error_http_status_code_414
        415 -> R.string.error_http_status_code_415
        416 -> R.string.error_http_status_code_416
        417 -> R.string.error_http_status_code_417
        421 -> R.string.error_http_status_code_421
        422 -> R.string.error_http_status_code_422
        423 -> R.string.error_http_status_code_423
        424 -> R.string.error_http_status_code_424
        425 -> R.string.error_http_status_code_425
        426 -> R.string.error_http_status_code_426
        428 -> R.string.error_http_status_code_428
        429 -> R.string.error_http_status_code_429
        431 -> R.string.error_http_status_code_431
        451 -> R.string.error_http_status_code_451
        500 -> R.string.error_http_status_code_500
        501 -> R.string.error_http_status_code_501
        502 -> R.string.error_http_status_code_502
        503 -> R.string.error_http_status_code_503
        504 -> R.string.error_http_status_code_504
        505 -> R.string.error_http_status_code_505
        507 -> R.string.error_http_status_code_507
        511 -> R.string.error_http_status_code_511
        else -> {
            // Codes not listed above, such as 418, 499 or any 2xx or 3xx value, log this exception
            // as a warning before falling back to the generic text.
            Timber.tag("HttpStatusCodeException").w(this)
            R.string.error_failure
        }
    }
)
