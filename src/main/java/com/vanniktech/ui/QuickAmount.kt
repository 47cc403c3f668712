/*
 * Defines a text item and builds a list adapter that inflates one layout per item, shows its text,
 * and forwards clicks and long clicks to the given delegates.
 */
package com.vanniktech.ui

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.vanniktech.feature.R
import com.vanniktech.feature.databinding.AdapterItemQuickAmountBinding

data class QuickAmount(val text: String, val data: Any)

@Suppress("FunctionName")
fun quickAmountAdapter(
  onClick: QuickAmountClickDelegate,
  onLongClick: QuickAmountLongClickDelegate? = null,
) = AsyncListDifferDelegationAdapter<QuickAmount>(
  diffUtilString { it.toString() },
  adapterDelegate<QuickAmount, QuickAmount>(
    R.layout.adapter_item_quick_amount,
    { item, _, _ -> item is QuickAmount },
    block = {
      val binding = AdapterItemQuickAmountBinding.bind(itemView)

      bind {
        binding.textView.text = item.text

        binding.textView.setOnClickListener {
          onClick.onQuickAmountClicked(item)
        }

        binding.textView.setOnLongClickListener {
          onLongClick?.onQuickAmountLongClicked(item)
          // Returning true consumes the long press even when no long-click delegate was passed.
          true
        }
      }
    },
    layoutInflater = { parent, type ->
      LayoutInflater.from(parent.context).inflate(
        type,
        parent,
        false,
      )
    },
  ),
)
