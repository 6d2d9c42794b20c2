package com.platform.mediacenter.utils

/** The profile age ranges: labels shown in the form and the keys that the server stores. */
object AgeGroupMapper {
    private val keys = linkedMapOf("بزرگسال" to "all", "کودک" to "kids")

    val ageRangesDisplay: List<String> = keys.keys.toList()

    fun toServerKey(display: String): String = keys[display] ?: "all"

    fun toDisplayValue(key: String?): String = keys.entries.firstOrNull { it.value == key }?.key ?: ageRangesDisplay.first()
}
