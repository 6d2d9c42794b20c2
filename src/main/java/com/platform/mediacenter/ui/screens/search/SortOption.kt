/*
 * Lists the sort choices for the filter screen. Each one pairs a display label with a separate
 * apiValue string, and HIGHEST_RATING's apiValue is "imdb" rather than its own name.
 */
package com.platform.mediacenter.ui.screens.search

// ══════════════════════════════════════════════
// Filter Screen
// ══════════════════════════════════════════════

enum class SortOption(
    val label: String,
    val apiValue: String
) {
    NEWEST("جدیدترین", "newest"),
    POPULAR("محبوب\u200cترین", "popular"),
    HIGHEST_RATING("بالاترین امتیاز", "imdb"),
    ALPHABETICAL("الفبایی", "alphabetical")
}
