/*
 * Shows a running minutes-and-seconds clock for a lesson or a test. The factory methods store a
 * type and a reference time in the arguments. onViewCreated reads them back and starts a Handler
 * loop that re-runs itself every CLOCK_UPDATE ms on the main thread. Each tick computes elapsed
 * time for a lesson, or time left for a test, and formats it into the text view. onDestroyView
 * must clear the loop, because each tick schedules the next one.
 */
package ru.fenranor.lingo.lesson_timer

import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.TextView

import java.util.concurrent.TimeUnit

import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment

class LessonTimerFragment : BaseFragment<BaseFragment.Listener>() {
    companion object {
        const val TAG = "LessonTimerFragment"

        /**
         * Selects the clock direction in onViewCreated: LESSON_TYPE counts up from startTime,
         * TEST_TYPE counts down to it.
         */
        const val LESSON_TYPE = 1
        const val TEST_TYPE = 2

        const val TYPE_KEY = "TYPE_KEY"
        const val START_TIME_KEY = "START_TIME_KEY"

        const val CLOCK_UPDATE: Long = 1000

        fun newInstance(): LessonTimerFragment {
            val args = Bundle()
            args.putInt(TYPE_KEY, LESSON_TYPE)
            // For a lesson the reference time is the moment the fragment is created, so the clock
            // starts near 0:00.
            args.putLong(START_TIME_KEY, System.currentTimeMillis())
            val fragment = LessonTimerFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstance(timeToStop: Long): LessonTimerFragment {
            val args = Bundle()
            args.putInt(TYPE_KEY, TEST_TYPE)
            // timeToStop is a duration in ms; adding it to now turns it into the deadline the
            // countdown runs toward, e.g. 600000 gives a clock starting near 10:00.
            args.putLong(START_TIME_KEY, timeToStop + System.currentTimeMillis())
            val fragment = LessonTimerFragment()
            fragment.arguments = args
            return fragment
        }
    }


    private var type = LESSON_TYPE
    private var startTime = 0L

    private lateinit var handler: Handler
    private lateinit var value: TextView

    override fun getContentResId(): Int = R.layout.fragment_lesson_timer

    override fun getEventBusNeeded(): Boolean {
        return false
    }

    override fun inject(component: AppComponent) {
        // nothing to inject
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bundle.getInt returns 0 for a missing key, and 0 matches neither branch of the when
        // below, so no clock would be started; the elvis fallback covers only absent arguments.
        type = arguments?.getInt(TYPE_KEY) ?: LESSON_TYPE
        startTime = arguments?.getLong(START_TIME_KEY) ?: System.currentTimeMillis()

        handler = Handler()
        value = view.findViewById(R.id.lesson_timer_value)

        // Each Runnable re-posts itself after updating, which forms a one-second loop that runs
        // until the callbacks are removed.
        when (type) {
            LESSON_TYPE -> handler.post(object : Runnable {
                override fun run() {
                    updateTimer(System.currentTimeMillis() - startTime)
                    handler.postDelayed(this, CLOCK_UPDATE)
                }
            })
            TEST_TYPE -> handler.post(object : Runnable {
                override fun run() {
                    updateTimer(startTime - System.currentTimeMillis())
                    handler.postDelayed(this, CLOCK_UPDATE)
                }
            })
        }
    }

    override fun onDestroyView() {
        // Passing null removes every pending callback on this handler, which breaks the
        // self-rescheduling loop before the view and its TextView go away.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun updateTimer(passed: Long) {
        // getString needs an attached context, so ticks that arrive after detach are skipped.
        if (context != null) {
            val str = getString(R.string.blue_clock_time)

            // Hours are dropped: both values are taken modulo the next unit. For passed = 3725000
            // ms, minutes = 62 − 60 = 2 and seconds = 3725 − 3720 = 5.
            val timeText = String.format(str,
                TimeUnit.MILLISECONDS.toMinutes(passed) - TimeUnit.HOURS.toMinutes(
                    TimeUnit.MILLISECONDS.toHours(
                        passed
                    )
                ),
                TimeUnit.MILLISECONDS.toSeconds(passed) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(
                        passed
                    )
                )
            )

            value.text = timeText
        }
    }
}
