/*
 * Binds each Language to an entry row and adds one footer row after the list. Clicking an entry
 * logs analytics and calls activity.localize with that language's locale.
 */
package com.vanniktech.feature.languages

import android.app.Activity
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.vanniktech.analytics.Analytics
import com.vanniktech.feature.R
import com.vanniktech.ui.inflate

import java.util.Locale

class LanguagesAdapter(private val activity: Activity, private val analytics: Analytics, private val languages: List<Language>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  init {
    notifyDataSetChanged()
  }

  /**
   * The extra item is the footer: with 3 languages there are 4 items, and position 3 is the
   * footer.
   */
  override fun getItemCount() = languages.size + 1

  override fun getItemViewType(position: Int) = if (position == languages.size) TYPE_FOOTER else TYPE_DEFAULT

  override fun onCreateViewHolder(parent: ViewGroup, itemType: Int) = when (itemType) {
    TYPE_DEFAULT -> LanguagesViewHolder(parent)
    TYPE_FOOTER -> FooterViewHolder(parent)
    else -> throw IllegalStateException("Unknown")
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
    val view = holder.itemView
    // Rows whose root view is not a LanguageEntryView stay unbound, so languages[index] is read
    // only for entry rows.
    if (view is LanguageEntryView) {
      val language = languages[index]
      view.setLanguage(language)
      holder.itemView.setOnClickListener {
        analytics.on(changeLanguageClick(language.identifier))
        // Builds the Locale from the language's identifier alone, with no country part.
        activity.localize(Locale(language.identifier))
      }
    }
  }

  class LanguagesViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.adapter_item_languages_language_entry))
  class FooterViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.adapter_item_languages_language_footer))

  private companion object {
    const val TYPE_DEFAULT = 0
    const val TYPE_FOOTER = 1
  }
}
