package ru.fenranor.lingo.app.media;

import android.content.Context;

import ru.fenranor.lingo.common.source.tts.TTSRepositoryImpl;
import ru.fenranor.lingo.common.usecase.PlayTTSUseCase;
import ru.fenranor.lingo.device.tts.TTSPlayer;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.model.LearnContent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Speaks a lesson item by its id in the given language: the audio file is fetched (or reused from
 * the cache) through the TTS repository and played by one shared TTSPlayer. The listener gets true
 * once playback has started, false when fetching or playing failed.
 */
public class TTS {

    private static TTS instance;

    private TTSPlayer player;

    /**
     * Synchronized so two threads can't each create an instance.
     */
    public static synchronized TTS getInstance() {
        if (instance == null) instance = new TTS();
        return instance;
    }

    public void ttsCard(Context context, long slideId, String lang, ICommand<Boolean> listener) {
        play(context, slideId, lang, LearnContent.CARDS, listener);
    }

    public void ttsWord(Context context, long wordId, String lang, ICommand<Boolean> listener) {
        play(context, wordId, lang, LearnContent.WORDS, listener);
    }

    public void tts(Context context, long phraseId, String lang, ICommand<Boolean> listener) {
        play(context, phraseId, lang, LearnContent.PHRASES, listener);
    }

    private synchronized TTSPlayer player(Context context) {
        // Uses the application context, so the shared player can outlive any screen without
        // holding on to it.
        if (player == null) player = new TTSPlayer(context.getApplicationContext());
        return player;
    }

    private void play(Context context, long id, String lang, LearnContent content, final ICommand<Boolean> listener) {
        // A new use case is built per call, but all calls share one player. Fetching runs on the
        // IO pool, and the listener, which may be null, is called on the main thread.
        new PlayTTSUseCase(new TTSRepositoryImpl().provide(), player(context))
                .play(id, lang, content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        unit -> { },
                        error -> { if (listener != null) listener.execute(false); },
                        () -> { if (listener != null) listener.execute(true); });
    }
}
