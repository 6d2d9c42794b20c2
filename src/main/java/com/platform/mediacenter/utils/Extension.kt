/*
 * Replaces each Persian or Arabic-Indic digit with the Latin digit at the same index and leaves
 * all other characters unchanged.
 */
package com.platform.mediacenter.utils

fun String.normalizeNumbers(): String {
    // The digit's position in its ten-character set picks the result, so the Persian digit at
    // index 3 becomes '3'.
    return this.map { char ->
// --- Persian/Arabic digits → Latin digits (0-9) ---
        when (char) {
            in "۰۱۲۳۴۵۶۷۸۹" -> "0123456789"[("۰۱۲۳۴۵۶۷۸۹".indexOf(
                char
            ))]
            in "٠١٢٣٤٥٦٧٨٩" -> "0123456789"[("٠١٢٣٤٥٦٧٨٩".indexOf(
                char
            ))]
            else -> char
        }
    }.joinToString(separator = "")
}
