/*
 * Builds the search screen, keeps its filter choices, and turns them into one search request. The
 * title text, content type, genre ids, language keys, calendar, year pair, sort and panel
 * visibility are all remembered state here. The filter rows write into this state through small
 * action objects. The `apply` lambda reads all of it when the keyboard's search key or the panel's
 * button is pressed, sends it to `SearchViewModel.updateSearchQuery`, and closes the panel.
 * `SearchResultsScreen` always stays composed, and the filter panel covers it while it is open.
 */
package com.platform.mediacenter.ui.screens.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.RadioButton
import androidx.compose.material.RangeSlider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import com.platform.mediacenter.utils.Constants
import com.platform.mediacenter.viewmodel.SearchViewModel

/** The audio languages that the catalog filters by, with their labels. */
private val languageOptions = listOf("original" to "زبان اصلی", "dubbed" to "دوبله فارسی", "subtitle" to "زیرنویس فارسی")

/**
 * The search screen: the title field, and the filters (opened by the filter button) over
 * SearchResultsScreen's results. Applying sends the text and the filters to the view model; a
 * Shamsi year range goes out in Miladi years (+621), the catalog's calendar.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SearchScreen(navController: NavHostController, viewModel: SearchViewModel = hiltViewModel()) {
    // Keyed on Unit, this runs once when the screen enters composition, not on each recomposition,
    // so the configuration is requested once per visit.
    LaunchedEffect(Unit) { viewModel.getConfigurationData() }
    // The `MutableState` object is kept, not a delegated value, because `DescriptionTextChanged`
    // needs the state itself to write into.
    val description = remember { mutableStateOf("") }
    var contentType by remember { mutableStateOf(ContentType.ALL) }
    // These are snapshot lists, so `add`, `remove` and `clear` recompose the check boxes and the
    // filter count without a new list being assigned.
    val genres = remember { mutableStateListOf<String>() }
    val languages = remember { mutableStateListOf<String>() }
    var calendarType by remember { mutableStateOf(CalendarType.MILADI) }
    // The starting pair equals the Miladi span below, so a fresh screen counts no year filter.
    var years by remember { mutableStateOf(1900 to 2026) }
    var sort by remember { mutableStateOf(SortOption.NEWEST) }
    var showFilters by remember { mutableStateOf(false) }
    // The slider's bounds follow the chosen calendar. `years` keeps whatever pair was last set
    // through `onYearRangeChange`.
    val span = if (calendarType == CalendarType.MILADI) 1900..2026 else 1279..1405
    // Sort is not counted, and a year range counts once only when it differs from the full span.
    // Example: a movie filter, two genres, one language and years 2000..2026 give 1 + 2 + 1 + 1 =
    // 5.
    val activeFilterCount = (if (contentType != ContentType.ALL) 1 else 0) + genres.size + languages.size +
        (if (years != span.first to span.last) 1 else 0)
    // The slider and `CalendarTypeChanged` share this one setter for the year pair.
    val onYearRangeChange = { from: Int, to: Int -> years = from to to }
    val onCalendarTypeChange = CalendarTypeChanged({ calendarType = it }, onYearRangeChange)
    // Shamsi years are shifted to Miladi before they are sent. Example: 1380..1405 go out as
    // rangeFrom "2001" and rangeTo "2026". An empty genre list sends "", and an empty language
    // list sends "all".
    val apply = {
        val offset = if (calendarType == CalendarType.SHAMSI) 621 else 0
        viewModel.updateSearchQuery(
            query = description.value,
            type = when (contentType) {
                // These are the type strings the view model receives: "all", "movie" and
                // "tvseries".
                ContentType.ALL -> "all"
                ContentType.MOVIE -> "movie"
                ContentType.SERIES -> "tvseries"
            },
            rangeTo = (years.second + offset).toString(),
            rangeFrom = (years.first + offset).toString(),
            genreIds = genres.joinToString(","),
            audioType = languages.joinToString(",").ifEmpty { "all" },
            sort = sort.apiValue
        )
        showFilters = false
    }

    Surface(color = MaterialTheme.colors.background) {
        // The vertical padding keeps the field and the results clear of the space above and below
        // the screen's content.
        Column(modifier = Modifier.fillMaxSize().padding(top = 72.dp, bottom = 56.dp)) {
            Row(modifier = Modifier.padding(horizontal = 10.dp), verticalAlignment = Alignment.CenterVertically) {
                OutlinedTextField(
                    value = description.value,
                    onValueChange = DescriptionTextChanged(description),
                    modifier = Modifier.weight(1f),
                    placeholder = { Text("نام فیلم یا سریال") },
                    singleLine = true,
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                    keyboardActions = KeyboardActions(onSearch = { apply() })
                )
                // The same button both opens and closes the panel without applying anything.
                // Choices made in the panel stay in state until they are applied.
                IconButton(onClick = { showFilters = !showFilters }) {
                    Icon(Icons.Default.FilterList, contentDescription = "فیلترها")
                }
            }
            // The weight gives the results all the height left under the field, and the panel
            // fills that same box.
            Box(modifier = Modifier.weight(1f)) {
                SearchResultsScreen(navController, viewModel)
                if (showFilters) {
                    // The panel is opaque and matches the parent's size, so it hides the results.
                    // The results are not removed from composition.
                    Column(
                        modifier = Modifier
                            .matchParentSize()
                            .background(MaterialTheme.colors.background)
                            .verticalScroll(rememberScrollState())
                            .padding(10.dp)
                    ) {
                        val onContentTypeChange = { type: ContentType -> contentType = type }
                        FilterTitle("نوع محتوا")
                        // Radio rows for the content type. Each action object turns the row's
                        // toggle into a call to `onContentTypeChange` with its own type.
                        ChoiceRow("همه", contentType == ContentType.ALL, true, AllContentTypeSelected(onContentTypeChange))
                        ChoiceRow("فیلم", contentType == ContentType.MOVIE, true, MovieContentTypeSelected(onContentTypeChange))
                        ChoiceRow("سریال", contentType == ContentType.SERIES, true, SeriesContentTypeSelected(onContentTypeChange))

                        // The list's first entry (empty id) is "all": checking it clears the others.
                        val onGenreChange: (String, Boolean) -> Unit = { id, checked ->
                            if (id.isEmpty()) genres.clear() else if (checked) genres.add(id) else genres.remove(id)
                        }
                        FilterTitle("ژانر")
                        // A null genre list shows no genre rows at all.
                        Constants.genreList.orEmpty().forEach { genre ->
                            val checked = if (genre.id.isEmpty()) genres.isEmpty() else genre.id in genres
                            // Genre rows use check boxes, so several genres can be picked
                            // together.
                            ChoiceRow(genre.name, checked, false, GenreChecked(onGenreChange, genre))
                        }

                        // A row passes `checked = true` only when the key is absent from the list,
                        // so a tap does not add the same key twice.
                        val onLanguageChange: (String, Boolean) -> Unit = { lang, checked ->
                            if (checked) languages.add(lang) else languages.remove(lang)
                        }
                        FilterTitle("زبان")
                        languageOptions.forEach { (lang, label) ->
                            ChoiceRow(label, lang in languages, false, LanguageChecked(onLanguageChange, lang))
                        }

                        // The title shows the pair in the calendar currently chosen, before any
                        // shift.
                        FilterTitle("سال انتشار: ${years.first} - ${years.second}")
                        Row {
                            // Calendar choices are listed in the enum's declared order.
                            CalendarType.entries.forEach { type ->
                                ChoiceRow(
                                    if (type == CalendarType.MILADI) "میلادی" else "شمسی",
                                    calendarType == type,
                                    true
                                ) { onCalendarTypeChange(type) }
                            }
                        }
                        // The slider works in floats. `YearRangeSliderChanged` hands the new ends
                        // to `onYearRangeChange`.
                        RangeSlider(
                            value = years.first.toFloat()..years.second.toFloat(),
                            onValueChange = YearRangeSliderChanged(onYearRangeChange),
                            valueRange = span.first.toFloat()..span.last.toFloat()
                        )

                        FilterTitle("مرتب سازی")
                        // The Boolean from the row is ignored here, so tapping an already selected
                        // sort keeps it selected.
                        SortOption.entries.forEach { option ->
                            ChoiceRow(option.label, sort == option, true) { SortOptionSelectAction({ sort = it }, option)() }
                        }

                        Button(onClick = apply, modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp)) {
                            // The label object is built with the count and then called with this
                            // Button's RowScope as its receiver.
                            ActiveFilterCountLabel(activeFilterCount)(this)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A section heading with space above it, used to separate the filter groups.
 */
@Composable
private fun FilterTitle(text: String) {
    Text(text, modifier = Modifier.padding(top = 10.dp), style = MaterialTheme.typography.h6)
}

/** One option: a radio button or a check box and its label, the whole row tappable. */
@Composable
private fun ChoiceRow(label: String, checked: Boolean, radio: Boolean, onChange: (Boolean) -> Unit) {
    // `toggleable` makes the whole row the touch target and calls `onChange` with the opposite of
    // `checked`.
    Row(
        modifier = Modifier.toggleable(value = checked, onValueChange = onChange).padding(vertical = 2.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null click handler the radio button or check box only shows the state, and taps
        // go to the row's `toggleable`.
        if (radio) RadioButton(selected = checked, onClick = null) else Checkbox(checked = checked, onCheckedChange = null)
        // The label is padded so it sits apart from the control.
        Text(label, modifier = Modifier.padding(horizontal = 8.dp))
    }
}
