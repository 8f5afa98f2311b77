/*
 * Holds one language record from the API; every field is nullable, and each is marked @Expose for
 * Gson serialization.
 */
package ru.fenranor.lingo.app.api.models

import com.google.gson.annotations.Expose

data class Languages (@Expose var lang_id: Long? = null,
                 @Expose var lang_code: String? = null,
                 @Expose var lang_direction: String? = null,
                 @Expose var feature_listening: Boolean? = null,
                 @Expose var names: Map<String, String>? = null)
