package ru.fenranor.lingo.content_download_job

/**
 * The content update download has started.
 */
class OnDownloadUpdateStart
