/*
 * Enumerates three content kinds, with ALL as its own constant beside MOVIE and SERIES.
 */
package com.platform.mediacenter.ui.screens.search

enum class ContentType { ALL, MOVIE, SERIES }
