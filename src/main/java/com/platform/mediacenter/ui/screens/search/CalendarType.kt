/*
 * Declares the two calendar kinds, MILADI and SHAMSI, as a closed enum.
 */
package com.platform.mediacenter.ui.screens.search

enum class CalendarType { MILADI, SHAMSI }
