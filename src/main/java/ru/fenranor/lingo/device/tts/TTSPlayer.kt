/*
 * Plays a sound file on the main thread unless sounds are muted, keeping one MediaPlayer at a
 * time. Each call stops and releases the previous player, then builds a fresh one. The new player
 * is prepared asynchronously and starts when ready. On completion, the music stream is set back to
 * the volume read before playback.
 */
package ru.fenranor.lingo.device.tts

import android.content.Context
import android.media.AudioManager
import android.media.MediaPlayer

import java.io.File

import javax.inject.Inject

import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.game.media.Sounds

import rx.Observable
import rx.android.schedulers.AndroidSchedulers

@ViewScope
class TTSPlayer @Inject constructor(private val context: Context) {

    private var mediaPlayer = MediaPlayer()

    private fun stopSound() {
        if (!mediaPlayer.isPlaying) return
        mediaPlayer.stop()
        mediaPlayer.reset()
    }

    /**
     * Any exception during setup deletes the file instead of failing the stream, and map {} turns
     * the delete result into Unit; playback itself carries on after emission through the
     * listeners.
     */
    fun play(file: File): Observable<Unit> =
            Observable.fromCallable<Unit> {
                if(Sounds.isMute()) return@fromCallable

                if (mediaPlayer.isPlaying) stopSound()

                val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
                val originalVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)

                mediaPlayer.release()
                mediaPlayer =
                        MediaPlayer().apply {
                            isLooping = false
                        }

                mediaPlayer.setDataSource(file.absolutePath)
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC)

                mediaPlayer.setOnCompletionListener {
                    // A flags value of 0 sets the volume without showing any volume UI.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, originalVolume, 0)
                    stopSound()
                }

                mediaPlayer.setOnErrorListener { _, _, _ ->
                    stopSound()
                    // Returning false makes MediaPlayer also call the completion listener, which
                    // restores the volume.
                    false
                }

                mediaPlayer.setOnPreparedListener { mp -> mp.start() }
                mediaPlayer.prepareAsync()
            }.onErrorResumeNext(Observable.fromCallable { file.delete() }.map {}).subscribeOn(AndroidSchedulers.mainThread())

    companion object {
        const val TAG = "TTS"
    }

}
