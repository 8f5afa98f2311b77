/*
 * Builds the fixed list of menu cards shown in the infinity scroll, each pairing a localized label
 * with an InfinityState and an icon. getCards resolves every label through the given Context, and
 * the constructor derives the icon from the state through getDrawableID, so text, state and icon
 * always stay consistent. Instances expose their values only through getters.
 */
package ru.fenranor.lingo.app.views.model;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;

public class CardInfinityItem {

    private String text;
    /**
     * Icon resource id chosen from state once in the constructor; it is not updated later.
     */
    private int drawable;
    private boolean isActive;
    private InfinityState state;

    public CardInfinityItem(String text, InfinityState state, boolean isActive) {
        this.text = text;
        this.state = state;
        // state must be non-null, since a switch on a null enum throws NullPointerException inside
        // getDrawableID.
        this.drawable = getDrawableID(state);
        this.isActive = isActive;
    }

    /**
     * Returns nine new cards, all active, in the order RATING, TOURNAMENT, GAME, LESSONS,
     * CERTIFICATE, RADIO, TV, PROFILE, INVITE, which differs from both the enum declaration order
     * and the getI numbers.
     */
    public static List<CardInfinityItem> getCards(Context context) {
        List<CardInfinityItem> list = new ArrayList<>();
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_rating), InfinityState.RATING, true));
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_tournament), InfinityState.TOURNAMENT, true));
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_game), InfinityState.GAME, true));
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_lessons), InfinityState.LESSONS, true));
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_certificate), InfinityState.CERTIFICATE, true));
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_radio), InfinityState.RADIO, true));
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_tv), InfinityState.TV, true));
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_profile), InfinityState.PROFILE, true));
        list.add(new CardInfinityItem(context.getString(R.string.infinity_scroll_invite), InfinityState.INVITE, true));
        return list;
    }

    /**
     * Every current InfinityState constant has a case, so 0 is returned only for a constant added
     * later without one here.
     */
    private static int getDrawableID(InfinityState state) {
        switch (state) {
            case RATING:
                return R.drawable.game_icon_rating;
            case TOURNAMENT:
                return R.drawable.game_icon_tournament;
            case LESSONS:
                return R.drawable.game_icon_history;
            case INVITE:
                return R.drawable.game_icon_invite;
            case CERTIFICATE:
                return R.drawable.game_icon_certificate_expanded_h;
            case RADIO:
                return R.drawable.game_icon_radio;
            case TV:
                return R.drawable.game_icon_tv_expanded_hw;
            case PROFILE:
                return R.drawable.game_icon_profile;
            case GAME:
                return R.drawable.game_icon_game;
            default:
                return 0;
        }
    }

    public int getDrawable() {
        return drawable;
    }

    public InfinityState getState() {
        return state;
    }

    public String getText() {
        return text;
    }

    public boolean isActive() {
        return isActive;
    }
}
