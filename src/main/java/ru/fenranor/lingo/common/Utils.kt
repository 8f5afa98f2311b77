/*
 * Shared defaults and activity helpers. One check blocks word, card and phrase lessons when the
 * dictionary and interface languages match. Another computes the delay until the next daily
 * reminder time, and a lesson launcher runs the language check first.
 */
package ru.fenranor.lingo.common

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import java.util.Calendar

import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.SharedPreferencesSettings
import ru.fenranor.lingo.app.helpers.ArgsBuilder
import ru.fenranor.lingo.check_language_dialog.CheckLanguageDialog
import ru.fenranor.lingo.lesson_main.LessonMainActivity
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.model.Scenarios

const val DEFAULT_STRING = ""
const val DEFAULT_INT = 0
const val DEFAULT_LONG : Long = 0
const val DEFAULT_FLOAT = 0f
const val DEFAULT_DOUBLE = 0.0
const val UNASSIGNED_EMAIL = "anonumous@a.ru"

fun FragmentActivity?.checkLanguage(content: LearnContent) : Boolean {
    val settings = SharedPreferencesSettings(LingoApp.getContext())
    when (content) {
        LearnContent.WORDS, LearnContent.CARDS, LearnContent.PHRASES -> {
            if (settings.dictionaryId == settings.uiLanguageId) {
                // Without an activity there is nowhere to show the dialog, so the check passes.
                if (this == null) return true
                val dialog = CheckLanguageDialog.newInstance()
                dialog.show(this.supportFragmentManager, CheckLanguageDialog.TAG)
                return false
            }
        }
    }
    return true
}

fun getRemindDelay(hours: Int, minutes: Int): Int {
    val nowTime = Calendar.getInstance()

    val remindTime = Calendar.getInstance()
    remindTime.set(Calendar.HOUR_OF_DAY, hours)
    remindTime.set(Calendar.MINUTE, minutes)

    // Seconds from now until today's hours:minutes. At 08:00 a 09:30 reminder gives 5400, while at
    // 10:00 a 09:30 reminder gives -1800, which is shifted by a day to 84600.
    val remindTimeInSeconds = (remindTime.timeInMillis - nowTime.timeInMillis).toInt() / 1000
    return if(remindTimeInSeconds <= 0) remindTimeInSeconds + 24 * 60 * 60 else remindTimeInSeconds
}

fun FragmentActivity.startLessonMainActivity(content: LearnContent, scenario: Scenarios, playlistId: Long, brainstormModule: Int) {
    // The lesson starts only when the language check passes.
    if (!checkLanguage(content)) return
    // Content, scenario, playlist id and brainstorm module travel to LessonMainActivity as intent
    // extras.
    val intent = Intent(this, LessonMainActivity::class.java)
    intent.putExtras(ArgsBuilder.create()
            .put(content)
            .put(scenario)
            .putPlaylist(playlistId)
            .putBrainstorm(brainstormModule)
            .bundle())
    startActivity(intent)
}
