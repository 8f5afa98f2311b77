/*
 * Builds the play order of card/mode pairs: generate makes every pair of cards 1..cards and modes
 * 0..modes-1, groups them by sum, sorts each group by mc and then mode, and joins the groups in
 * rising sum. For 3 cards and 2 modes it yields (1,0) (2,0) (1,1) (2,1) (3,0) (3,1).
 */
package ru.fenranor.lingo.game_memorize.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Pair {
    public int card;
    public int mode;

    public Pair(int card, int mode) {
        this.card = card;
        this.mode = mode;
    }

    public static List<Pair> generate(int cards, int modes) {
        int [] cardss = new int[cards];
        int [] modess = new int[modes];
        for (int i = 0; i < cards; i++) {
            cardss[i] = i + 1;
        }
        for (int i = 0; i < modes; i++) {
            modess[i] = i;
        }
        List<Pair> pairs = new ArrayList<>();
        Map<Integer, List<Pair>> sorted_pairs = new HashMap<>();

        for (int card: cardss) {
            for (int mode: modess) {
                pairs.add(new Pair(card, mode));
            }
        }

        for (Pair pair : pairs) {
            List<Pair> pairset = sorted_pairs.get(pair.sum());
            if (pairset == null) {
                pairset = new ArrayList<>();
                sorted_pairs.put(pair.sum(), pairset);
            }
            pairset.add(pair);
        }

        // Every pair in one group has the same sum, so the comparator's first test never decides
        // and the order comes from mc and mode.
        for (List<Pair> pairset : sorted_pairs.values()) {
            Collections.sort(pairset, new Comparator<Pair>() {
                @Override
                public int compare(Pair lhs, Pair rhs) {
                    // order by sum, then by mc, then by mode
                    if (lhs.sum() != rhs.sum()) {
                        return lhs.sum() < rhs.sum() ? -1 : 1;
                    }
                    if (lhs.mc() != rhs.mc()) {
                        return lhs.mc() < rhs.mc() ? -1 : 1;
                    }
                    if (lhs.mode != rhs.mode) {
                        return lhs.mode < rhs.mode ? -1 : 1;
                    }

                    return 0;
                }
            });
        }

        pairs.clear();
        // Sums run without gaps from 1 to cards+modes-1, so the group count equals the largest sum
        // and every key from 1 upward exists. With zero cards or modes there are no groups and the
        // result is empty.
        for (int i = 1; i <= sorted_pairs.values().size(); i++) {
            for (Pair pair: sorted_pairs.get(i)) {
                pairs.add(pair);
            }
        }

        return pairs;
    }

    /**
     * Ranks a pair inside its sum group: a mode-0 pair scores sum-1, so it goes after non-zero
     * modes below sum-1. For sum 3 with three modes the order is (2,1), (3,0), (1,2).
     */
    public int mc() {
        return ((sum() == 2) ? mode : ((mode == 0) ? (sum() - 1) : mode ));
    }

    public boolean next(Pair p) {
        System.out.printf("asd");
        // Same as card - mode > p.card - p.mode: (3,0) against (1,1) compares 3+1 with 1+0 and
        // gives true.
        return (card + p.mode) > (p.card + mode);
    }

    public int sum() {
        return card + mode;
    }

    @Override
    public String toString() {
        return String.format("(%d %d)", card, mode);
    }
}
