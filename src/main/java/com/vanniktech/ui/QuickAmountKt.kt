@file:JvmName("QuickAmountKt")

package com.vanniktech.ui

import android.view.LayoutInflater
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.DslListAdapterDelegate
import com.vanniktech.feature.R
import com.vanniktech.feature.databinding.AdapterItemQuickAmountBinding

@Suppress("FunctionName")
fun quickAmountAdapter(
  onClick: QuickAmountClickDelegate,
  onLongClick: QuickAmountLongClickDelegate? = null,
) = AsyncListDifferDelegationAdapter<QuickAmount>(
  diffUtilString { it.toString() },
  DslListAdapterDelegate<QuickAmount, QuickAmount>(
    R.layout.adapter_item_quick_amount,
    { item, _, _ -> item is QuickAmount },
    {
      val binding = AdapterItemQuickAmountBinding.bind(itemView)

      bind {
        binding.textView.text = item.text

        binding.textView.setOnClickListener {
          onClick.onQuickAmountClicked(item)
        }

        binding.textView.setOnLongClickListener {
          onLongClick?.onQuickAmountLongClicked(item)
          true
        }
      }
    },
    { parent, type ->
      LayoutInflater.from(parent.context).inflate(
        type,
        parent,
        false,
      )
    },
  ),
)
