/*
 * Gson model of one slide mark, with an empty constructor and a full one; two static helpers
 * convert a scenario between the local TEST value -1 and the server's numbering.
 */
package ru.fenranor.lingo.app.api.server;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide mark as the server keeps it (save_sync / load_sync). The server numbers the TEST
 * scenario per content (6 cards, 15 words, 24 phrases), as the iOS app does.
 */
public class Sync {
    private static final int TEST = -1;
    private static final int[] IOS_TEST = {6, 15, 24};

    @Expose
    @SerializedName("language_id")
    public int languageId;
    @Expose
    @SerializedName("slide_id")
    public int slideId;
    @Expose
    public int content;
    @Expose
    public int scenario;
    @Expose
    public int mark;
    @Expose
    public int timestamp;

    public Sync() {
    }

    public Sync(int languageId, int slideId, int content, int scenario, int mark, int timestamp) {
        this.languageId = languageId;
        this.slideId = slideId;
        this.content = content;
        this.scenario = scenario;
        this.mark = mark;
        this.timestamp = timestamp;
    }

    public static int getScenarioToIos(int content, int scenario) {
        // Example: content 1 with scenario -1 gives 15; content 3 or a negative content keeps -1,
        // and any scenario other than -1 passes through unchanged.
        return scenario == TEST && content >= 0 && content < IOS_TEST.length ? IOS_TEST[content] : scenario;
    }

    public static int getScenarioFromIos(int scenario) {
        // Content is not known here, so any of 6, 15 or 24 becomes TEST; for example 15 maps to -1
        // while 7 stays 7.
        for (int test : IOS_TEST) {
            if (scenario == test) {
                return TEST;
            }
        }
        return scenario;
    }
}
