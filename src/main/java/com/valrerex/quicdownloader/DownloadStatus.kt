/*
 * Lists the stages of the download and install flow that the screen switches on.
 */
package com.valrerex.quicdownloader

enum class DownloadStatus {
    NOT_INIT,
    NO_DOWNLOAD,
    DOWNLOADING,
    DOWNLOADED,
    FAILED,
    INSTALLED,
    UNINSTALLED,

}
