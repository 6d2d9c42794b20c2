/*
 * Loads list content for a "more items" screen into observable state flows, choosing the data
 * source from a type string. getItems starts one coroutine in the view model scope. Paged types
 * build a Pager over a repository page lookup and pipe each PagingData into movieList or
 * seriesList. Star and Genre forward a repository paging flow into catalogContent, and the channel
 * type stores a single network result in channelsList.
 */
package com.platform.mediacenter.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.platform.mediacenter.data.model.movie.MovieResponse
import com.platform.mediacenter.data.model.search.CatalogResponse
import com.platform.mediacenter.data.model.tv.LiveTvResponse
import com.platform.mediacenter.data.model.tvseries.TvSerisResponse
import com.platform.mediacenter.data.remote.NetworkResult
import com.platform.mediacenter.data.repository.GenreItemRepository
import com.platform.mediacenter.data.repository.LiveTvRepository
import com.platform.mediacenter.data.repository.MovieRepository
import com.platform.mediacenter.data.repository.TvSeriesRepository
import com.platform.mediacenter.data.source.BasePagingSource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MoreItemViewModel @Inject constructor(
    private val movieRepository: MovieRepository,
    private val genreItemRepository: GenreItemRepository,
    private val tvSeriesRepository: TvSeriesRepository,
    private val liveTvRepository: LiveTvRepository
) : ViewModel() {
    /**
     * Shared by the Movies, Country and specialGenre branches; it starts empty so observers see no
     * items before the first page arrives.
     */
    val movieList = MutableStateFlow<PagingData<MovieResponse.MovieResponseItem>>(PagingData.empty())
    val seriesList = MutableStateFlow<PagingData<TvSerisResponse.TvSerisResponseItem>>(PagingData.empty())
    /**
     * Starts as Loading and is replaced once by the TVChannels branch with whatever result
     * getFeaturedTV returns.
     */
    val channelsList =
        MutableStateFlow<NetworkResult<List<LiveTvResponse.LiveTvResponseItem.Channel>>>(NetworkResult.Loading())
    /**
     * Fed by both the Star and Genre branches.
     */
    var catalogContent =
        MutableStateFlow<PagingData<CatalogResponse.Result.Item>>(PagingData.empty())

    /**
     * The type picks the branch. Only Country, specialGenre and Genre use id, only Star uses
     * starId, and only Star and Genre use sort. An unmatched type, or ContinueWatching, leaves
     * every flow unchanged.
     */
    fun getItems(type: String, id: String, sort: String, starId: String) {
        viewModelScope.launch {
            when (type) {
                "Movies" -> {
                    // Twenty items per page. The factory builds a fresh BasePagingSource whenever
                    // the Pager asks for one, and a result with null data becomes an empty list.
                    // cachedIn keeps loaded pages for the view model's lifetime, and collect holds
                    // this coroutine for as long as the flow stays active.
                    Pager(
                        config = PagingConfig(
                            pageSize = 20
                        ),
                        pagingSourceFactory = {
                            BasePagingSource { page ->
                                movieRepository.getMovies(page).data ?: emptyList()
                            }
                        }
                    ).flow
                        .cachedIn(viewModelScope)
                        .collect {
                            movieList.emit(it)
                        }
                }

                "ContinueWatching" -> {
                }

                "Series" -> {
                    // Same paging setup as Movies, but results go into seriesList.
                    Pager(
                        config = PagingConfig(
                            pageSize = 20
                        ),
                        pagingSourceFactory = {
                            BasePagingSource { page ->
                                tvSeriesRepository.getSeries(page).data ?: emptyList()
                            }
                        }
                    ).flow
                        .cachedIn(viewModelScope)
                        .collect {
                            seriesList.emit(it)
                        }
                }

                "Country" -> {
                    // Passes id as the country id alongside the page number.
                    Pager(
                        config = PagingConfig(
                            pageSize = 20
                        ),
                        pagingSourceFactory = {
                            BasePagingSource { page ->
                                movieRepository.getMovieByCountryId(id, page).data ?: emptyList()
                            }
                        }

                    ).flow
                        .cachedIn(viewModelScope)
                        .collect {
                            movieList.emit(it)
                        }
                }

                "specialGenre" -> {
                    Pager(
                        config = PagingConfig(
                            pageSize = 20
                        ),
                        pagingSourceFactory = {
                            BasePagingSource { page ->
                                movieRepository.getMovieBySpecialGenreId(id, page).data
                                    ?: emptyList()
                            }
                        }
                    ).flow
                        .cachedIn(viewModelScope)
                        .collect {
                            movieList.emit(it)
                        }
                }

                "Star" -> {
                    // Leaves the first argument empty and passes starId second, the reverse of the
                    // Genre branch.
                    genreItemRepository.getSearchPagingData("", starId, sort).collect {
                        catalogContent.emit(
                            it
                        )
                    }
                }

                "Genre" -> {
                    // Here id goes first and the second argument is left empty.
                    genreItemRepository.getSearchPagingData(id, "", sort).collect {
                        catalogContent.emit(it)
                    }
                }

                "TVChannels" -> {
                    // Requests page 1 only; no Pager is set up for channels.
                    channelsList.emit(liveTvRepository.getFeaturedTV(1))
                }
            }
        }
    }

}
