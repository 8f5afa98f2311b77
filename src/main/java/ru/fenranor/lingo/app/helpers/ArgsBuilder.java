/*
 * Keeps the key names and value types for lesson screen extras in one place, so the code that
 * fills a Bundle and the code that reads it agree. create starts a fresh Bundle to fill with the
 * chained put methods and hand out through bundle(). from wraps a received Bundle so it can be
 * read through the getters.
 */
package ru.fenranor.lingo.app.helpers;

import android.os.Bundle;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.model.Scenarios;

/**
 * Builds and reads the extras that start a lesson screen: content, scenario, playlist and
 * brainstorm module. Missing values read back as null content or scenario, playlist 0 and module
 * -1.
 */
public final class ArgsBuilder {
    private static final String CONTENT_KEY = "ARGS_LEARN_CONTENT";
    private static final String SCENARIO_KEY = "ARGS_SCENARIO";
    private static final String PLAYLIST_KEY = "ARGS_PLAYLIST_ID";
    private static final String BRAINSTORM_KEY = "ARGS_BRAINSTORM_MODULE";

    private final Bundle bundle;

    private ArgsBuilder(Bundle bundle) {
        this.bundle = bundle;
    }

    public static ArgsBuilder create() {
        return new ArgsBuilder(new Bundle());
    }

    /**
     * The given bundle is kept as is, not copied, so puts through this builder change the caller's
     * bundle.
     */
    public static ArgsBuilder from(Bundle bundle) {
        return new ArgsBuilder(bundle);
    }

    public ArgsBuilder put(LearnContent content) {
        bundle.putSerializable(CONTENT_KEY, content);
        return this;
    }

    public ArgsBuilder put(Scenarios scenario) {
        bundle.putSerializable(SCENARIO_KEY, scenario);
        return this;
    }

    public ArgsBuilder putPlaylist(long playlistId) {
        bundle.putLong(PLAYLIST_KEY, playlistId);
        return this;
    }

    public ArgsBuilder putBrainstorm(int module) {
        bundle.putInt(BRAINSTORM_KEY, module);
        return this;
    }

    public Bundle bundle() {
        return bundle;
    }

    public LearnContent getContent() {
        // Casts whatever is stored under the key; a value of another serializable type there
        // throws ClassCastException.
        return (LearnContent) bundle.getSerializable(CONTENT_KEY);
    }

    public Scenarios getScenario() {
        return (Scenarios) bundle.getSerializable(SCENARIO_KEY);
    }

    public long getPlaylist() {
        return bundle.getLong(PLAYLIST_KEY, 0);
    }

    public int getBrainstorm() {
        return bundle.getInt(BRAINSTORM_KEY, -1);
    }
}
