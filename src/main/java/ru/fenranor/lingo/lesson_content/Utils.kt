/*
 * Helpers for lesson slides. One helper shows either the current slide or a random slide from the
 * playlist and wires the true and false buttons against it. The other returns a copy of slide data
 * with punctuation stripped and the text lowercased.
 */
package ru.fenranor.lingo.lesson_content

import java.util.Locale
import ru.fenranor.lingo.app.api.DBIO
import ru.fenranor.lingo.game.helpers.Helper

fun getRandomSlideAndSetButtons(model: DBIO.SlideData, listener: BaseAnswerListener): DBIO.SlideData {
    val percentForRandom = Helper.getPercentForRandom(model.playlist.slides.size)

    // Math.random() returns a value in [0,1), so a percentForRandom of 0.3 keeps the current slide
    // about 30% of the time. The random pick can also land on the current slide itself.
    val randomSlideData: DBIO.SlideData = if (Math.random() < percentForRandom) {
        model
    } else {
        model.playlist.slides[Helper.getRandom(model.playlist.slides.size)]
    }
    val __randomSlideData = randomSlideData
    listener.setTrueBtnListener({
        // The answer is judged by comparing slides, not by which branch was taken. "True" is
        // correct whenever the shown slide equals the model's slide.
        if (model.slide.equals(__randomSlideData.slide)) {
            listener.onCorrect()
        } else {
            listener.onWrong()
        }
    })

    listener.setFalseBtnListener({
        if (model.slide.equals(__randomSlideData.slide)) {
            listener.onWrong()
        } else {
            listener.onCorrect()
        }
    })
    return randomSlideData
}

/**
 * Each punctuation string is removed everywhere it occurs, in list order. The result is then
 * lowercased using the device's default locale.
 */
private fun phraseFilter(s: String, punctuation: List<String>): String {
    var s = s
    for (p in punctuation) s = s.replace(p, "")
    return s.lowercase(Locale.getDefault())
}

/**
 * Builds a new SlideData from slideData and then overwrites only ui_name and dict_name on that new
 * object.
 */
fun removePunctuationEtc(slideData: DBIO.SlideData, punctuation: List<String>) =
    DBIO.SlideData(slideData).apply {
        ui_name = phraseFilter(slideData.ui_name, punctuation)
        dict_name = phraseFilter(slideData.dict_name, punctuation)
    }
