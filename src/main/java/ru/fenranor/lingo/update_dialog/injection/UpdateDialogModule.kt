package ru.fenranor.lingo.update_dialog.injection

import android.content.Context

import dagger.Module

/**
 * Built with the dialog's context; the dialog needs no bindings from it.
 */
@Module
class UpdateDialogModule(private val context: Context)
