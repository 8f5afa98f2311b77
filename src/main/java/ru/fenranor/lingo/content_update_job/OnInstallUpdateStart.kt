package ru.fenranor.lingo.content_update_job

/**
 * Unpacking and installing the downloaded content update has started.
 */
class OnInstallUpdateStart : ru.fenranor.lingo.app.events.OnInstallUpdateStart()
