/*
 * Backs a digit-entry time field: add pushes a pressed digit in from the right, backspace drops
 * the last digit, and asLong and isValid read the digits back as milliseconds.
 */
package com.vanniktech.time

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.DurationUnit

/**
 * Holds a time as five digits (h:mm:ss) and converts it from and to milliseconds.
 */
class Time(value: Long, private val allowZero: Boolean = false) {
  private var array = LongArray(5) { 0 } // h:mm:ss digits

  init {
    setLong(value)
  }

  fun setLong(value: Long) {
    val time = value.milliseconds.toLong(DurationUnit.SECONDS)

    // Example: 3_725_000 ms is 3725 s, stored as [1,0,2,0,5] for "1:02:05". All hours, even above
    // 9, go into index 0.
    array[4] = time % 10
    array[3] = time % 60 / 10
    array[2] = time % 600 / 60
    array[1] = time % 3600 / 600
    array[0] = time / 3600
  }

  fun asLong() = (array[4] + array[3] * 10 + array[2] * 60 + array[1] * 600 + array[0] * 3600).seconds

  /**
   * Accepts values from 1 ms (or 0 with allowZero) up to, but not including, 10 hours.
   */
  fun isValid() = (if (allowZero) 0 else 1) <= asLong() && asLong() < 10.hours

  fun backspace() {
    array = array.rightShift()
  }

  fun reset() {
    array = LongArray(5) { 0 }
  }

  fun add(pressedNumber: Int) {
    array = array.leftShift().also { it[it.size - 1] = pressedNumber.toLong() }
  }

  override fun toString() = "${array[0]}:${array[1]}${array[2]}:${array[3]}${array[4]}"
}

fun LongArray.rightShift() = reversedArray().leftShift().reversedArray()

/**
 * Moves each element one index left and fills the last slot with 0. rightShift mirrors this, so
 * backspace turns [0,0,1,2,3] into [0,0,0,1,2].
 */
fun LongArray.leftShift(): LongArray = mapIndexed { index, _ -> if (index + 1 < size) this[index + 1] else 0L }.toLongArray()
