package com.vanniktech.feature.riskbattlesimulator

actual inline fun <T> T.shock(): T = apply {
}
