package ru.fenranor.lingo.content_update_job

/**
 * The content update is installed.
 */
class OnInstallUpdateCompleted : ru.fenranor.lingo.app.events.OnInstallUpdateCompleted()
