// Stand-in for the PersianDate library (saman.zamani.persiandate), which no registry serves here.
// It has only the members that the app calls: a Gregorian date read with a pattern, as a date of
// the Persian (Jalali) calendar.
package saman.zamani.persiandate

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class PersianDate internal constructor(val shYear: Int, val shMonth: Int)

class PersianDateFormat(private val pattern: String) {
    /** Reads [date] as a Gregorian date in this pattern; throws ParseException for a bad one. */
    fun parseGrg(date: String): PersianDate {
        val c = Calendar.getInstance().apply { time = SimpleDateFormat(pattern, Locale.US).apply { isLenient = false }.parse(date)!! }
        val gy = c.get(Calendar.YEAR)
        val gm = c.get(Calendar.MONTH) + 1
        // Days from 1 Farvardin of year 1 to the date, counted over the Gregorian calendar's rule.
        val gy2 = if (gm > 2) gy + 1 else gy
        var days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 +
            c.get(Calendar.DAY_OF_MONTH) + intArrayOf(0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334)[gm - 1]
        var jy = -1595 + 33 * (days / 12053)
        days %= 12053
        jy += 4 * (days / 1461)
        days %= 1461
        if (days > 365) {
            jy += (days - 1) / 365
            days = (days - 1) % 365
        }
        return PersianDate(jy, if (days < 186) 1 + days / 31 else 7 + (days - 186) / 30)
    }
}
