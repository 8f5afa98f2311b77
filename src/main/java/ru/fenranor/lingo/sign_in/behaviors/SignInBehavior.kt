package ru.fenranor.lingo.sign_in.behaviors

import android.content.Intent

/**
 * One social network's sign-in flow, driven by its host activity.
 */
interface SignInBehavior {
    fun onCreate()
    fun onClick()
    /**
     * data is null when the finished activity returned no Intent.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
