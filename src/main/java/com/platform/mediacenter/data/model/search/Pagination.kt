/*
 * Maps the paging block of a search reply; all four counts are nullable Ints.
 */
package com.platform.mediacenter.data.model.search

import com.google.gson.annotations.SerializedName

data class Pagination(
	@SerializedName("page") val page: Int?,
	@SerializedName("limit") val limit: Int?,
	@SerializedName("total_rows") val totalRows: Int?,
	@SerializedName("total_pages") val totalPages: Int?
)
