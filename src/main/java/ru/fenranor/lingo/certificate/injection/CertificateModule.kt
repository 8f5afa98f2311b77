package ru.fenranor.lingo.certificate.injection

import dagger.Module

/**
 * Listed by the certificate component; it binds nothing.
 */
@Module
class CertificateModule
