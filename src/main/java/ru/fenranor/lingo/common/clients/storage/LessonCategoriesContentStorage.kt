package ru.fenranor.lingo.common.clients.storage

import ru.fenranor.lingo.model.LearnContent

/**
 * Keeps, for the app's lifetime, the content type chosen on the lesson categories screen.
 */
class LessonCategoriesContentStorage {
    /**
     * Stays CARDS until the categories screen stores a choice.
     */
    var content: LearnContent = LearnContent.CARDS
}
