/*
 * Tracks which dot is active for a RecyclerView adapter, mapping integer codes to DotState values
 * and redrawing the whole list on each change.
 */
package ru.fenranor.lingo.app.helpers;

import androidx.recyclerview.widget.RecyclerView;

public class ActiveDotHelper {

    public enum DotState {
        RATING(0), TOURNAMENT(1), LESSONS(3), INVITE(8), CERTIFICATE(4), RADIO(5), TV(6), PROFILE(7),
        GAME(2);

        private int value;

        DotState(int value) {
            this.value = value;
        }

        public int getI() {
            return value;
        }
    }

    private RecyclerView.Adapter adapter;
    private DotState currentDot = DotState.GAME;

    public ActiveDotHelper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public DotState getCurrentDot() {
        return currentDot;
    }

    /**
     * Picks the DotState whose code equals the argument, e.g. 3 gives LESSONS; an unknown code
     * keeps the current dot, yet the adapter is still refreshed.
     */
    public void setCurrentDot(int currentDot) {
        for (int i = 0; i < DotState.values().length; i++) {
            if (DotState.values()[i].getI() == currentDot) this.currentDot = DotState.values()[i];
        }
        adapter.notifyDataSetChanged();
    }
}
