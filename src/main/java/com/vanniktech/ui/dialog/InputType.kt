/*
 * Declares two kinds of text input, TEXT_CAP_WORDS and URL.
 */
package com.vanniktech.ui.dialog

enum class InputType {
  TEXT_CAP_WORDS,
  URL
}
