package com.vanniktech.logging

/** The full stack trace, including causes, as text. */
fun Throwable.asLogString(): String = stackTraceToString()
