package com.vanniktech.network

class HttpStatusCodeException(messagePrefix: String, val statusCode: Int) : Exception("$messagePrefix -> status code $statusCode")
