package com.platform.mediacenter.data.remote

import com.google.gson.JsonParser
import com.platform.mediacenter.utils.Constants
import retrofit2.Response

/** Turns a Retrofit call into a [NetworkResult]; a failed call never throws to the caller. */
abstract class BaseApiResponse {
    suspend fun <T> safeApiCall(apiCall: suspend () -> Response<T>): NetworkResult<T> {
        return try {
            val response = apiCall()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                NetworkResult.Success(body)
            } else {
                if (response.code() == 401) Constants.ERROR_MESSAGE = "401_AUTH_DIALOG"
                NetworkResult.Error(serverMessage(response), code = response.code())
            }
        } catch (e: Exception) {
            NetworkResult.Error(e.message ?: e.toString())
        }
    }

    /** The "message" of a JSON error body, else the HTTP status line. */
    private fun serverMessage(response: Response<*>): String {
        val text = response.errorBody()?.string().orEmpty()
        val fromBody = runCatching {
            JsonParser.parseString(text).asJsonObject.get("message")?.asString
        }.getOrNull()
        return fromBody ?: "${response.code()} ${response.message()}"
    }
}
