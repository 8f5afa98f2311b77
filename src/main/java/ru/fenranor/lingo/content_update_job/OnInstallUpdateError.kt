package ru.fenranor.lingo.content_update_job

/**
 * Installing the content update failed.
 */
class OnInstallUpdateError : ru.fenranor.lingo.app.events.OnInstallUpdateError()
