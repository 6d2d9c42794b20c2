/*
 * Rewrites a string by replacing each ASCII digit with the matching Persian digit and leaving all
 * other characters as they are.
 */
package com.platform.mediacenter.utils

object EnToFaNum {

    fun convert(enNumber: String): String {
        var fanum = enNumber
        val numberArray = arrayOf(
            arrayOf("0", "۰"),
            arrayOf("1", "۱"),
            arrayOf("2", "۲"),
            arrayOf("3", "۳"),
            arrayOf("4", "۴"),
            arrayOf("5", "۵"),
            arrayOf("6", "۶"),
            arrayOf("7", "۷"),
            arrayOf("8", "۸"),
            arrayOf("9", "۹")
        )
        // Pass order does not matter, because no output digit is also an input digit. For example,
        // "105" becomes "۱۰۵".
        for (list in numberArray)
            fanum = fanum.replace(list[0], list[1])
        return fanum
    }
}
