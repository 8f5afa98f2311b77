/*
 * Holds a content update outcome as one of three status codes plus a flag for whether the images
 * were unpacked.
 */
package ru.fenranor.lingo.content_update_job.model

class ContentUpdateDTO {
    var status = 0
    var unpackImagesResult = false

    constructor(status: Int) {
        this.status = status
    }

    /**
     * Sets STATUS_OK; the Int constructor leaves the flag false.
     */
    constructor(unpackImagesResult: Boolean) {
        status = STATUS_OK
        this.unpackImagesResult = unpackImagesResult
    }

    companion object {
        const val STATUS_OK = 1
        const val STATUS_NOTHING_TO_UPDATE = 2
        const val STATUS_ERROR = 3
    }
}
