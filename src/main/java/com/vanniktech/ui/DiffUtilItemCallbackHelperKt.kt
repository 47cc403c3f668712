@file:JvmName("DiffUtilItemCallbackHelperKt")

package com.vanniktech.ui

import androidx.recyclerview.widget.DiffUtil

fun <T> diffUtil(function: (T) -> Long): DiffUtil.ItemCallback<T> = DiffUtilItemCallbackHelper(function)

fun <T> diffUtilString(function: (T) -> String): DiffUtil.ItemCallback<T> = DiffUtilItemCallbackHelperString(function)
