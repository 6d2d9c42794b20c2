package com.platform.mediacenter.ui.screens.more

/** Sort options with a display label and the value sent to the API. */
enum class SortOptionGenre(val label: String, val apiValue: String) {
    NEWEST("جدیدترین", "newest"),
    POPULAR("محبوب\u200cترین", "popular"),
    /**
     * Sends "imdb" to the API, unlike the other options, whose values mirror their names.
     */
    HIGHEST_RATING("بالاترین امتیاز", "imdb"),
    ALPHABETICAL("الفبایی", "alphabetical")
}
