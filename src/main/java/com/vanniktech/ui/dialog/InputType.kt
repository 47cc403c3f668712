package com.vanniktech.ui.dialog

internal enum class InputType {
  TEXT_CAP_WORDS,
  URL
}
