@file:JvmName("TimeKt")

package com.vanniktech.time

fun LongArray.rightShift() = reversedArray().leftShift().reversedArray()

fun LongArray.leftShift(): LongArray = mapIndexed { index, _ -> if (index + 1 < size) this[index + 1] else 0L }.toLongArray()
