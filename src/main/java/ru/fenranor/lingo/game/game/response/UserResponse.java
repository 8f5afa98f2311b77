/*
 * Holds a list of users, which starts empty rather than null.
 */
package ru.fenranor.lingo.game.game.response;

import java.util.ArrayList;
import java.util.List;

import ru.fenranor.lingo.game.game.model.User;

public class UserResponse {

    public List<User> users = new ArrayList<User>();
}
