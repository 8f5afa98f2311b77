package ru.fenranor.lingo.content_download_job

/**
 * Download progress of the content update, in percent (0..100).
 */
class OnDownloadUpdateProgress(val progress: Int)
