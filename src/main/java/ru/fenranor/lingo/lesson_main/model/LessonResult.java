/*
 * Collects slide results and writes them to the database for the current user. Entries are first
 * deduplicated by scenario and slide number. Each remaining entry is then marked through DBIO. The
 * callback passed to writeToDatabase runs once the whole stream completes.
 */
package ru.fenranor.lingo.lesson_main.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.game.helpers.ICommand;

import rx.Observable;

public class LessonResult {

    /**
     * Keeps every added entry, including repeats of the same slide. getResult is what removes
     * duplicates.
     */
    public List<DBIO.SlideData> result = new ArrayList<>();

    /**
     * For a scenario whose toString() is "A" and slide 3, the key is "A_3". A null scenario throws
     * here.
     */
    private String getKey(DBIO.SlideData data) {
        return String.format("%s_%d", data.scenario.toString(), data.slide);
    }

    public void add(DBIO.SlideData slideData) {
        result.add(slideData);
    }

    public List<DBIO.SlideData> getResult() {
        // HashMap.put overwrites an existing key, so the last entry added for a key wins. The
        // returned list does not keep insertion order.
        Map<String, DBIO.SlideData> map = new HashMap<>();
        for(DBIO.SlideData slideData : this.result) {
            map.put(getKey(slideData), slideData);
        }
        return new ArrayList<>(map.values());
    }

    public void writeToDatabase(ICommand<Void> next) {
        // With an empty result the stream completes at once and next still runs. An error ends the
        // stream without onCompleted, so next never runs then.
        Observable
            .from(getResult())
            .flatMap(slideData -> DBIO.getInstance().slide.mark(
                Controller.getInstance().getUser(),
                slideData
            ))
            .subscribe(new DBIO.LogS<DBIO.SlideData>("writeToDatabase") {
                @Override
                public void onCompleted() {
                    super.onCompleted();
                    next.execute(null);
                }
            });
    }
}
