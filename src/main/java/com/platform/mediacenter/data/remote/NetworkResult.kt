package com.platform.mediacenter.data.remote

/** The state of one server call: its data, or the server's message and HTTP code. */
sealed class NetworkResult<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Success<T>(data: T) : NetworkResult<T>(data)
    class Error<T>(message: String?, data: T? = null, val code: Int? = null) : NetworkResult<T>(data, message)
    class Loading<T> : NetworkResult<T>()
}
