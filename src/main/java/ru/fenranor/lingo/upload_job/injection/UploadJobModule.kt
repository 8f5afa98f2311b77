package ru.fenranor.lingo.upload_job.injection

import dagger.Module

/**
 * Listed by the upload job component; it binds nothing.
 */
@Module
class UploadJobModule
