package com.vanniktech.ui

data class QuickAmount(val text: String, val data: Any)
