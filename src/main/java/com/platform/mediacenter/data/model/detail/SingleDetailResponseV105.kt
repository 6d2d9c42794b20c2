package com.platform.mediacenter.data.model.detail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.platform.mediacenter.data.model.detail.tv.AllTvChannel

/**
 * This is a class that contain single detail api response.
 *
 * @property videosId This property contain videosId value.
 * @property slug This property contain slug value.
 * @property isPaid This property contain is paid value.
 * @property cast This property contain cast value.
 * @property thumbnailUrl This property contain thumbnailUrl value.
 * @property posterUrl This property contain posterUrl value.
 */
data class SingleDetailResponseV105(
  @Expose @SerializedName("tv_name") val tvName: String? = null,
  @Expose @SerializedName("user_rating") val userRating: String,
  @Expose @SerializedName("total_rating") val totalRating: String,
  @Expose @SerializedName("rating") val rating: String,
  @Expose @SerializedName("videos_id") val videosId: String,
  @Expose @SerializedName("title") val title: String,
  @Expose @SerializedName("secondary_title") val secondaryTitle: String,
  @Expose @SerializedName("description") val description: String?,
  @Expose @SerializedName("awards") val awards: String?,
  @Expose @SerializedName("imdb_rank") val imdbRank: String?,
  @Expose @SerializedName("age_group") val ageGroup: String,
  @Expose @SerializedName("dubbings") val dubbings: ArrayList<DubbingResponse>?,
  @Expose @SerializedName("slug") val slug: String,
  @Expose @SerializedName("release") val release: String?,
  @Expose @SerializedName("runtime") val runtime: String,
  @Expose @SerializedName("video_quality") val videoQuality: String,
  @Expose @SerializedName("imdb_rating") val imdbRating: String?,
  @Expose @SerializedName("video_descadd") val videoDescadd: String,
  @Expose @SerializedName("is_tvseries") val isTvseries: String,
  @Expose @SerializedName("is_paid") val isPaid: String,
  @Expose @SerializedName("enable_download") val enableDownload: String,
  @Expose @SerializedName("enable_single_buy") val enableSingleBuy: String,
  @Expose @SerializedName("download_links") val downloadLinks: List<DownloadLinkResponse>?,
  @Expose @SerializedName("thumbnail_url") val thumbnailUrl: String,
  @Expose @SerializedName("poster_url") val posterUrl: String,
  @Expose @SerializedName("videos") val videos: List<VideoResponse>?,
  @Expose @SerializedName("stream_url") val streamUrl: String? = null,
  @Expose @SerializedName("genre") val genre: List<GenreDetailResponse>?,
  @Expose @SerializedName("country") val country: List<CountryDetailResponse>?,
  @Expose @SerializedName("director") val director: List<DirectorResponse>?,
  @Expose @SerializedName("writer") val writer: List<WriterResponse>?,
  @Expose @SerializedName("stars") val cast: List<CastResponse>?,
  @Expose @SerializedName("cast_and_crew") val castAndCrew: List<CastAndCrewResponse>?,
  @Expose @SerializedName("related_movie") val relatedMovie: List<RelatedMovieResponse>?,
  @Expose @SerializedName("season") val season: List<SeasonResponse>?,
  @Expose @SerializedName("related_tvseries") val relatedTvseries: List<RelatedMovieResponse>?,
  @Expose @SerializedName("all_tv_channel") val allTvChannel: List<AllTvChannel>? = null,
  @Expose @SerializedName("trailler_youtube_source") val trailerUrl: String?,
  @Expose @SerializedName("gallery") val gallery: Gallery,
  val adLink: String?,
  val broadcastDay: String?
) {

    /**
     * This is a class contain all the response of gallery.
     *
     * @property images This property contain images.
     * @property videos This property contain videos
     */
    data class Gallery(
        @SerializedName("images") val images: List<Image>?,
        @SerializedName("videos") val videos: List<Video>?
    ) {
        /**
         * This is a class that contain a single image response data.
         *
         * @property title This property contain the title of the image.
         */
        data class Image(
            @SerializedName("gallery_type") val galleryType: String,
            @SerializedName("image_url") val imageUrl: String,
            @SerializedName("publication") val publication: String,
            @SerializedName("sort_order") val sortOrder: Int,
            @SerializedName("thumbnail_url") val thumbnailUrl: String,
            @SerializedName("title") val title: String,
            @SerializedName("video_gallery_id") val videoGalleryId: Int,
            @SerializedName("video_url") val videoUrl: String,
            @SerializedName("videos_id") val videosId: Int
        )

        /**
         * This is a class that contain a single video response data.
         *
         * @property title This property contain the title of the video.
         */
        data class Video(
            @SerializedName("gallery_type") val galleryType: String,
            @SerializedName("image_url") val imageUrl: String,
            @SerializedName("publication") val publication: String,
            @SerializedName("sort_order") val sortOrder: Int?,
            @SerializedName("thumbnail_url") val thumbnailUrl: String,
            @SerializedName("title") val title: String,
            @SerializedName("video_gallery_id") val videoGalleryId: Int,
            @SerializedName("video_url") val videoUrl: String,
            @SerializedName("videos_id") val videosId: Int
        )
    }

    /**
     * This is a class that contain genre response.
     *
     * @property genreId This property contain id of the genre.
     * @property name This property contain the name of the genre.
     */
    data class Genre(
        @SerializedName("genre_id") val genreId: String,
        @SerializedName("name") val name: String,
        @SerializedName("url") val url: String
    )
}
