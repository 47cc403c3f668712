/*
 * Converts java.util.Date values to java.time types through the system default zone, so calendar
 * arithmetic and day, week and month boundaries follow local wall-clock time. Each Date helper
 * converts to a LocalDateTime, shifts or truncates it, then turns it back into epoch millis via
 * asInstant or a ZonedDateTime. The two Activity helpers open a Material date picker and a
 * platform time picker and pass the user's choice back as a LocalDate or LocalTime.
 */
package com.vanniktech.time

import android.app.Activity
import android.app.TimePickerDialog
import android.os.Parcel
import android.text.format.DateFormat
import androidx.fragment.app.FragmentActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import java.time.Instant
import java.time.Instant.ofEpochMilli
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import java.util.Date

fun Date.isToday() = asLocalDate() == LocalDate.now()

fun Date.isYesterday() = asLocalDate() == LocalDate.now().minusDays(1)

/**
 * Counts whole local calendar days from this date to other, positive when other is later, so
 * Monday 23:59 to Tuesday 00:01 gives 1 even though only two minutes pass.
 */
fun Date.daysDifference(other: Date) = ChronoUnit.DAYS.between(asLocalDate(), other.asLocalDate())

/**
 * Shifting the local date-time keeps the wall-clock time across daylight-saving changes, and month
 * or year steps clamp to the last valid day, so Jan 31 plus one month gives Feb 28 or 29.
 */
fun Date.minusYears(years: Long) = Date(asLocalDateTime().minusYears(years).asInstant().toEpochMilli())

fun Date.plusYears(years: Long) = Date(asLocalDateTime().plusYears(years).asInstant().toEpochMilli())

fun Date.minusMonths(months: Long) = Date(asLocalDateTime().minusMonths(months).asInstant().toEpochMilli())

fun Date.plusMonths(months: Long) = Date(asLocalDateTime().plusMonths(months).asInstant().toEpochMilli())

fun Date.minusWeeks(weeks: Long) = Date(asLocalDateTime().minusWeeks(weeks).asInstant().toEpochMilli())

fun Date.plusWeeks(weeks: Long) = Date(asLocalDateTime().plusWeeks(weeks).asInstant().toEpochMilli())

fun Date.minusDays(days: Long) = Date(asLocalDateTime().minusDays(days).asInstant().toEpochMilli())

fun Date.plusDays(days: Long) = Date(asLocalDateTime().plusDays(days).asInstant().toEpochMilli())

fun Date.minusSeconds(seconds: Long) = Date(asLocalDateTime().minusSeconds(seconds).asInstant().toEpochMilli())

fun Date.plusSeconds(seconds: Long) = Date(asLocalDateTime().plusSeconds(seconds).asInstant().toEpochMilli())

fun Date.minusHours(hours: Long) = Date(asLocalDateTime().minusHours(hours).asInstant().toEpochMilli())

fun Date.plusHours(hours: Long) = Date(asLocalDateTime().plusHours(hours).asInstant().toEpochMilli())

fun Date.atStartOfDay() = Date(asLocalDateTime().atStartOfDay().toInstant().toEpochMilli())

/**
 * Returns the next day's local midnight, an exclusive upper bound rather than the last millisecond
 * of this day.
 */
fun Date.atEndOfDay() = Date(asLocalDateTime()
        .toLocalDate()
        .plusDays(1)
        .atStartOfDay(ZoneId.systemDefault())
        .toInstant()
        .toEpochMilli())

fun Date.atStartOfWeek() = Date(asLocalDateTime().atStartOfWeek().toInstant().toEpochMilli())

fun Date.atStartOfMonth() = Date(asLocalDateTime().atStartOfMonth().toInstant().toEpochMilli())

fun Date.asLocalDateTime(): LocalDateTime = LocalDateTime.ofInstant(Instant.ofEpochMilli(time), ZoneId.systemDefault())

fun Date.asLocalDate(): LocalDate = asLocalDateTime().toLocalDate()

fun Long.asLocalDate(): LocalDate = ofEpochMilli(this).asLocalDateTime().toLocalDate()

fun Instant.asLocalDateTime(): LocalDateTime  = LocalDateTime.ofInstant(this, ZoneId.systemDefault())

/**
 * Uses the zone-aware start of day, which is the earliest valid time if midnight falls in a
 * daylight-saving gap.
 */
fun LocalDateTime.atStartOfDay(): ZonedDateTime = toLocalDate().atStartOfDay(ZoneId.systemDefault())

/**
 * DayOfWeek ordinals start at 0 for Monday, so weeks start on Monday, and a Thursday (ordinal 3)
 * steps back three days.
 */
fun LocalDateTime.atStartOfWeek(): ZonedDateTime = atStartOfDay().minusDays(dayOfWeek.ordinal.toLong())

fun LocalDateTime.atStartOfMonth(): ZonedDateTime = atStartOfDay().withDayOfMonth(1)

fun LocalDateTime.asInstant(): Instant = atZone(ZoneId.systemDefault()).toInstant()

fun Activity.showDatePicker(localDate: LocalDate, onLocalDateChanged: (LocalDate) -> Unit) {
    // The picker's selection is UTC midnight millis, so the date is pinned to UTC; using the local
    // zone could show the previous or next day.
    val localDateInstant = localDate.atStartOfDay()
            ?.atZone(ZoneId.ofOffset("UTC", ZoneOffset.UTC))
            ?.toInstant()
            ?: Instant.now()
    // Only dates up to today can be selected.
    val validator = object : CalendarConstraints.DateValidator {
        // Compares the candidate day, read in UTC like the selection, with today's local date, so
        // today stays selectable.
        override fun isValid(date: Long): Boolean = ofEpochMilli(date)
                .atZone(ZoneOffset.UTC)
                .toLocalDate() <= LocalDate.now()
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel?, flags: Int) {}
    }
    val picker = MaterialDatePicker.Builder
            .datePicker()
            .setSelection(localDateInstant.toEpochMilli())
            .setCalendarConstraints(CalendarConstraints.Builder()
                    .setValidator(validator)
                    .build()
            )
            .build()
    // Reads the chosen millis in UTC as well, so the returned date matches the day the user
    // tapped.
    picker.addOnPositiveButtonClickListener(MaterialPickerOnPositiveButtonClickListener { onLocalDateChanged(ofEpochMilli(it).atZone(ZoneOffset.UTC) .toLocalDate()) })
    // The cast fails with ClassCastException unless the receiver is a FragmentActivity.
    picker.show((this as FragmentActivity).supportFragmentManager, null)
}

fun Activity.showTimePicker(localTime: LocalTime, onLocalTimeChanged: (LocalTime) -> Unit) {
    // The 12- or 24-hour layout follows the device setting, and the callback's LocalTime always
    // has zero seconds.
    TimePickerDialog(
            this,
            TimePickerDialog.OnTimeSetListener { _, hourOfDay, minute -> onLocalTimeChanged(LocalTime.of(hourOfDay, minute)) },
            localTime.hour,
            localTime.minute,
            DateFormat.is24HourFormat(this)
    ).show()
}
