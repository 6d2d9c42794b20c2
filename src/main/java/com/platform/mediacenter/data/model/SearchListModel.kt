package com.platform.mediacenter.data.model

/** One entry of the config's genre, country or TV-category lists, as the search filters show it. */
data class SearchListModel(
    val id: String,
    val name: String
)
