/*
 * Orders ratings by wins in ascending order, so sorting puts the fewest wins first. Equal wins
 * compare as 0.
 */
package ru.fenranor.lingo.game.helpers;

import java.util.Comparator;

import ru.fenranor.lingo.game.game.model.Rating;

public class TournamentComparator implements Comparator<Rating> {
    @Override
    public int compare(Rating o1, Rating o2) {
        if(o1.wins > o2.wins)
            return 1;
        else if(o1.wins < o2.wins)
            return -1;
        return 0;
    }
}
