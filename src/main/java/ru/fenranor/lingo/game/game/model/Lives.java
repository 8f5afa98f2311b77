/*
 * Counts lives lost and restored within one run and stores both counts, plus the run's start time,
 * in private SharedPreferences. The live total is max minus lost plus restored. A run starts at
 * the first loss. Restores come after growing cumulative waits from that start time, and update()
 * checks for them and clears the run once lives are full again. set() applies the cap and the
 * minimum level from the money config, and use() decides whether lives apply to a user at all.
 */
package ru.fenranor.lingo.game.game.model;

import android.content.Context;
import android.content.SharedPreferences;
import androidx.annotation.Nullable;

import ru.fenranor.lingo.LingoApp;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.game.helpers.Helper;

public class Lives {

	private static final int STEP_1 = 5 * 60;
	private static final int STEP_X = 15 * 60;

	private static final String LOST = "LOST";
	private static final String RESTORED = "RESTORED";
	private static final String TIME = "TIME";

	private SharedPreferences pref;

	/**
	 * lost and restored are running counts since the run began. time is the timestamp of the first
	 * loss, or 0 when no restore is pending.
	 */
	private int lost;
	private int restored;
	private int max = 5;
	private int time = 0;
	private int level;

	public Lives() {
		pref = LingoApp.getContext().getSharedPreferences(Lives.class.getSimpleName(), Context.MODE_PRIVATE);
		lost = pref.getInt(LOST, 0);
		restored = pref.getInt(RESTORED, 0);
		time = pref.getInt(TIME, 0);
	}

	public int current() {
		// With max 5, lost 3 and restored 1, this gives 3.
		return max - lost + restored;
	}

	/**
	 * Returns the total wait from the first loss until restore number step. Step 1 waits STEP_1,
	 * and each later step n adds (n - 1) * STEP_X. So step 2 is 300 + 900 = 1200 and step 3 is
	 * 1200 + 1800 = 3000.
	 */
	public int getTime(int step) {
		if (step == 0)
			return 0;

		if (step == 1) {
			return STEP_1;
		}

		return (step - 1) * STEP_X + getTime(step - 1);
	}

	public int max() {
		return max;
	}

	public int next() {

		if (time != 0) {
			// Time left until the next restore: the total wait for restore restored + 1 minus the
			// time since the first loss. This can go below zero until update() counts the restore.
			return getTime(restored + 1) - (Helper.timestamp() - time);
		} else {
			return 0;
		}
	}

	public boolean npeCheck() {
		return Controller.getInstance().auth.getUser() == null;
	}

	public void onLoose() {
		// Only the first loss of a run starts the timer, so later losses do not push restores
		// back.
		if (time == 0) {
			time = Helper.timestamp();
		}
		lost++;
		pref.edit().putInt(LOST, lost).commit();
		pref.edit().putInt(RESTORED, restored).commit();
		pref.edit().putInt(TIME, time).commit();
	}

	public void onWin() {

	}

	/**
	 * Takes the life cap and the minimum game level at which lives are used from the money config.
	 */
	public void set(MoneyConfig config) {
		max = config.max_lifes;
		level = config.lifes_level;
	}

	public void update() {
		if (time != 0) {
			// At most one life comes back per call, so catching up after a long gap takes several
			// calls.
			if (Helper.timestamp() - time > getTime(restored + 1)) {
				restored++;
			}

			// Once lives are full again, the run resets to no pending restore.
			if (current() >= max) {
				time = 0;
				lost = 0;
				restored = 0;
			}
		}
	}

	/**
	 * Returns true only when lives apply: a user is logged in, nothing has been purchased, the cap
	 * is nonzero, and the given user has a game level at least the configured one.
	 */
	public boolean use(@Nullable User user) {
		if(npeCheck() || Controller.getInstance().getSettings().isPurchased() || max == 0 || user == null || user.game_level == null || user.game_level < level) {
			return false;
		}
		return true;
	}
}
