/*
 * Holds the search screen's filter state and turns it into a paged result stream, and loads the
 * lookup lists the filters offer. Each filter change replaces one immutable parameter object in a
 * state flow. The flow waits for typing to settle, drops repeats, and restarts the repository's
 * paging query for the newest parameters. A separate call fetches configuration data and fills the
 * shared category, country and genre lists in Constants, only when each is empty.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.platform.mediacenter.data.model.search.CatalogResponse
import com.platform.mediacenter.data.repository.GenreItemRepository
import com.platform.mediacenter.data.repository.SearchRepository
import com.platform.mediacenter.data.repository.SubscriptionRepository
import com.platform.mediacenter.utils.Constants
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@HiltViewModel
class SearchViewModel @Inject constructor(
    private val repository: SearchRepository,
    private val genreItemRepository: GenreItemRepository,
    private val subscriptionRepository: SubscriptionRepository
) : ViewModel() {

    /**
     * Equality of this data class is by value, so the distinctUntilChanged step below can skip a
     * parameter set that matches the last one field by field.
     */
    private data class SearchParams(
        val query: String? = "",
        val type: String? = "all",
        val rangeTo: String? = "2026",
        val rangeFrom: String? = "1950",
        val release: String? = null,
        val genreId: String? = "",
        val genreIds: String? = "",
        val audioType: String = "all",
        val sort: String = "newest",
        val age: String? = null
    )

    /**
     * Holds the current filters, so any collector sees the latest set right away. It starts from
     * the defaults above until updateSearchQuery runs.
     */
    private val _currentParams = MutableStateFlow(SearchParams())

    /**
     * A new value must stand for 300 ms before it passes, so typing "abc" quickly gives one
     * search, not three. transformLatest cancels the paging flow of older parameters, and cachedIn
     * keeps loaded pages in viewModelScope for later collectors.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchContent: Flow<PagingData<CatalogResponse.Result.Item>> = _currentParams
        .debounce(300)
        .distinctUntilChanged()
        .transformLatest { params ->
            emitAll(
                repository.getSearchPagingData(
                    term = params.query,
                    type = params.type,
                    release = params.release,
                    rangeTo = params.rangeTo,
                    rangeFrom = params.rangeFrom,
                    audioType = params.audioType,
                    genreIds = params.genreIds,
                    genreId = params.genreId,
                    sort = params.sort,
                    age = params.age
                )
            )
        }
        .cachedIn(viewModelScope)

    /**
     * Each call builds a complete new parameter set. Any argument left out falls back to its
     * default, not to the value the previous call set.
     */
    fun updateSearchQuery(
        query: String? = null,
        type: String? = "all",
        rangeTo: String? = "2026",
        rangeFrom: String? = "1950",
        release: String? = null,
        genreIds: String? = "",
        genreId: String? = "",
        audioType: String? = "all",
        sort: String? = "newest",
        age: String? = null
    ) {
        // A null, empty or whitespace-only query such as "  " becomes null, so the repository gets
        // no term rather than blank text.
        val finalQuery = if (query.isNullOrBlank()) null else query
        
        android.util.Log.d("SEARCH_DEBUG", "ViewModel updateSearchQuery called. Raw Query: '$query'")
        
        // Nulls are swapped for fixed values. Release and age differ from the SearchParams
        // defaults: a null release becomes "" and a null age becomes "0". So a call with only
        // defaults still differs from the starting state and triggers a search.
        val finalType = type ?: "all"
        val finalRangeTo = rangeTo ?: "2026"
        val finalRangeFrom = rangeFrom ?: "1950"
        val finalRelease = release ?: ""
        val finalGenreIds = genreIds ?: ""
        val finalGenreId = genreId ?: ""
        val finalAudioType = audioType ?: "all"
        val finalSort = sort ?: "newest"
        val finalAge = age ?: "0"

        _currentParams.value = SearchParams(
            query = finalQuery, 
            type = finalType, 
            rangeTo = finalRangeTo, 
            rangeFrom = finalRangeFrom,
            release = finalRelease,
            genreIds = finalGenreIds,
            genreId = finalGenreId,
            audioType = finalAudioType,
            sort = finalSort,
            age = finalAge
        )
        
        android.util.Log.d("SEARCH_DEBUG", "ViewModel Processed: finalQuery=$finalQuery (IsNull=${finalQuery == null}), finalType=$finalType")
    }

    /**
     * Runs in viewModelScope and returns nothing. Callers read the results from the Constants
     * lists. A list that already has entries is left alone, so repeated calls do not add
     * duplicates.
     */
    fun getConfigurationData() {
        viewModelScope.launch {
            try {
                val result = subscriptionRepository.getConfigurationData().data
                
                // Load Categories if empty
                if (Constants.tvCategoryList?.isEmpty() == true) {
                    // A first entry with an empty id is added ahead of the server items. If the
                    // list itself is null, the check above fails and nothing is added.
                    Constants.tvCategoryList?.add(com.platform.mediacenter.data.model.SearchListModel("", "همه"))
                    // Entries with a null name are skipped, and a null id is stored as an empty
                    // string.
                    result?.tvCategory?.forEach { 
                        it.liveTvCategory?.let { name ->
                            Constants.tvCategoryList?.add(
                                com.platform.mediacenter.data.model.SearchListModel(
                                    it.liveTvCategoryId ?: "",
                                    name
                                )
                            )
                        }
                    }
                }

                // Load Countries if empty
                if (Constants.countryList?.isEmpty() == true) {
                    // Countries follow the same steps: a leading entry with an empty id, then
                    // named items only.
                    Constants.countryList?.add(com.platform.mediacenter.data.model.SearchListModel("", "همه"))
                    result?.country?.forEach { 
                        it.name?.let { name ->
                            Constants.countryList?.add(
                                com.platform.mediacenter.data.model.SearchListModel(
                                    it.countryId ?: "",
                                    name
                                )
                            )
                        }
                    }
                }

                // Load Genres if empty
                if (Constants.genreList?.isEmpty() == true) {
                    // Genres are filled the same way, from the genre id and name of each item that
                    // has a name.
                    Constants.genreList?.add(com.platform.mediacenter.data.model.SearchListModel("", "همه"))
                    result?.genre?.forEach { 
                        it.name?.let { name ->
                            Constants.genreList?.add(
                                com.platform.mediacenter.data.model.SearchListModel(
                                    it.genreId ?: "",
                                    name
                                )
                            )
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }
}
