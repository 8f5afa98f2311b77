/*
 * Holds one game record and the helpers that read it. getContent picks the kind of learning
 * content by checking slides, words and phrases in turn, and getRules maps the numeric game_rules
 * onto the Rules enum. normalizeUsers uses getUser and getAnotherUser, which match players by
 * game_token, to reorder the player list so the given user comes first. isWinner compares the
 * looser token with the user held by GameController. The nested Small, Callback and CallbackSmall
 * types wrap a game or a short status and timer pair inside a Success.
 */
package ru.fenranor.lingo.game.game.model;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.GameController;
import ru.fenranor.lingo.model.LearnContent;

public class Game extends Success {
    public String game_id;
    public List<User> users;
    public int status;
    public int start_at = 0;
    public int finish_at = 0;
    public String winner = null;
    public String looser = null;
    public int playlist;
    public List<String> playlist_title;
    public List<Word> words;
    public List<Phrase> phrases;
    public List<Slide> slides;
    public String card_modes;
    public int game_rules;
    public int l;
    public int w;
    public transient boolean online = true;

    public Game(){
        this.users = new ArrayList<>();
    }

    /**
     * Returns the first player whose game_token differs from the given user's, or a new default
     * User when users is null or every entry shares that token. Entries must have a non-null
     * game_token, because equals is called on it.
     */
    private User getAnotherUser(User user){
        User

                u = new User();
        if(users == null){
            return u;
        }
        for(User _user : users){
            if(!_user.game_token.equals(user.game_token)){
                return _user;
            }
        }
        return u;
    }

    /**
     * Returns the list's own entry that shares the given user's game_token, so callers get the
     * stored object. If users is null or nothing matches, the passed user itself comes back.
     */
    private User getUser(User user){
        if(users == null){
            return user;
        }
        for(User _user : users){
            if(_user.game_token.equals(user.game_token)){
                return _user;
            }
        }
        return user;
    }

    /**
     * Checks in priority order: slides, then words, then phrases. For example, with slides empty
     * and 3 words, the result is WORDS. If all three are null or empty, it falls back to CARDS.
     */
    public LearnContent getContent(){
        if(slides != null && slides.size() != 0){
            return LearnContent.CARDS;
        }
        if(words != null && words.size() != 0){
            return LearnContent.WORDS;
        }
        if(phrases != null && phrases.size() != 0){
            return LearnContent.PHRASES;
        }
        return LearnContent.CARDS;
    }

    /**
     * A null list or an index outside 0..size-1 yields an empty string rather than an exception.
     */
    public String getPlaylistTitle(int pos){
        if(playlist_title != null && pos < playlist_title.size() && pos >= 0){
            return playlist_title.get(pos);
        }
        return "";
    }

    /**
     * Uses the constant's ordinal position, so 0 gives SPRINT and 3 gives POINTS. Any game_rules
     * value outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    public Rules getRules() {
        return Rules.values()[game_rules];
    }

    /**
     * True unless the current user's token equals looser. When looser is null, equals returns
     * false, so the current user counts as the winner.
     */
    public boolean isWinner() {
        boolean winner = !GameController.getInstance().getUser().game_token.equals(looser);
        return winner;
    }

    /**
     * Replaces users with exactly two entries: the matched self first, then the opponent or a
     * blank User. It returns this so the call can be chained.
     */
    public Game normalizeUsers(User user) {
        List<User> _users = new ArrayList<User>();
        _users.add(getUser(user));
        _users.add(getAnotherUser(user));
        users = _users;
        return this;
    }

    /**
     * getRules indexes these constants by declaration order, so reordering them changes which rule
     * a stored game_rules value selects. name holds a string resource id.
     */
    public enum Rules{
        SPRINT(0, R.string.sprint),
        BRAINSTORM(1, R.string.lesson_brainstorm),
        NO_MISTAKE(2, R.string.no_mistake),
        POINTS(3, R.string.points);

        private int id;
        private int name;
        Rules(int id, int name){
            this.id = id;
            this.name = name;
        }

        public int getName() {
            return name;
        }
    }

    public static class Small  {
        public int status;
        public int timer;
    }

    public static class Callback extends Success {
        public Game game;
    }

    public static class CallbackSmall extends Success {
        public Small game;
    }
}
