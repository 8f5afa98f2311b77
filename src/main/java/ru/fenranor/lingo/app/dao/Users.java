package ru.fenranor.lingo.app.dao;

/**
 * One row per user. _dictionary is NOT NULL in the table, so an unset value is stored as 0.
 */
public class Users {
    //user id on the server, -1 for the anonymous user
    private Long id;

    //e-mail the user signed in with
    private String email;

    //language the user learns
    private long _dictionary;

    public Users() {
    }

    public Users(Long id, String email, long _dictionary) {
        this.id = id;
        this.email = email;
        this._dictionary = _dictionary;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getEmail() {
        return this.email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long get_dictionary() {
        return this._dictionary;
    }

    public void set_dictionary(long _dictionary) {
        this._dictionary = _dictionary;
    }
}
