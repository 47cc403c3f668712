/*
 * Returns the receiver unchanged, because the apply block is empty.
 */
package com.vanniktech.feature.riskbattlesimulator

inline fun <T> T.freeze(): T = apply {
}
