/*
 * Pairs a status with its download progress and the URI string of the downloaded APK.
 */
package com.valrerex.quicdownloader

data class DownloadingStatus(
    val status: DownloadStatus,
    val progress: Float = 0f,
    val uriString: String = "",
)
