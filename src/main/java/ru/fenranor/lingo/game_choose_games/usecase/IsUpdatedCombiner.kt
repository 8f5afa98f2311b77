package ru.fenranor.lingo.game_choose_games.usecase

internal object IsUpdatedCombiner : (Boolean, Int?) -> Boolean {

    /**
     * True when content was updated, or when unzips is null or anything other than 1; only false
     * when isUpdated is false and unzips is exactly 1.
     */
    override fun invoke(isUpdated: Boolean, unzips: Int?): Boolean {
        // if latest content updated or we not unzipped latest content
        return isUpdated || unzips == null || unzips != 1
    }


}
