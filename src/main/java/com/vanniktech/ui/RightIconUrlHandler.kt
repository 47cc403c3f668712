package com.vanniktech.ui

import android.graphics.drawable.Drawable
import com.google.android.material.chip.Chip

/**
 * Use to load the URL for the right icon.
 */
public fun interface RightIconUrlHandler {
  /**
   * Load the url string for the right icon into the [chip].
   *
   * @param url to load from
   */
  public fun loadCloseIcon(url: String, source: String, error: Drawable?, chip: Chip)
}
