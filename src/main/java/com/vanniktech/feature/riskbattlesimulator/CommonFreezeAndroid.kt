package com.vanniktech.feature.riskbattlesimulator

inline fun <T> T.shock(): T = apply {
}
