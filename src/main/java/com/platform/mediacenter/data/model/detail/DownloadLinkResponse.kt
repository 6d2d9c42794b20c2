package com.platform.mediacenter.data.model.detail

import java.io.Serializable

/**
 * One download link of a title or an episode; no field of it is read yet. Serializable because
 * EpisodeResponse, which holds a list of these, is kept in a SavedStateHandle.
 */
class DownloadLinkResponse : Serializable
