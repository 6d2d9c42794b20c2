/*
 * Closed set of item kinds: three carry a string id and four are id-less singletons, so `when`
 * over them can be exhaustive.
 */
package com.platform.mediacenter.ui.screens.more

sealed class MoreItemType {
    data class Genre(val id: String) : MoreItemType()
    data class Star(val id: String) : MoreItemType()
    data class Country(val id: String) : MoreItemType()
    object TVChannels : MoreItemType()
    object ContinueWatching : MoreItemType()
    object Movies : MoreItemType()
    object Series : MoreItemType()
}
