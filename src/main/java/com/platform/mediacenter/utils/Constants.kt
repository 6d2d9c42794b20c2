package com.platform.mediacenter.utils

import com.platform.mediacenter.data.model.SearchListModel

/**
 * Process-wide values: the server's address, the signed-in user and the lists that the config
 * call fills. AppConfig refreshes the user's values from the DataStore on every composition.
 */
object Constants {
    /** Empty until MyApp reads the base-URL setting (BaseUrlSetting); the splash waits for it. */
    var BASE_URL = ""
    /** Set to "401_AUTH_DIALOG" by BaseApiResponse.safeApiCall on an HTTP 401. */
    var ERROR_MESSAGE = ""
    var USER_ID = ""
    var USER_LANGUAGE = "fa"
    var ACCESS_TOKEN = ""
    var IS_DARK_THEME = true
    var ACTIVE_PLAN = false
    var USER_PROFILE_ID = ""
    var genreList: ArrayList<SearchListModel>? = arrayListOf()
    var countryList: ArrayList<SearchListModel>? = arrayListOf()
    var tvCategoryList: ArrayList<SearchListModel>? = arrayListOf()
}
