// Stand-in for ASNE's com.github.gorbin.asne.core.persons.SocialPerson: a person as a network reports it.
package com.github.gorbin.asne.core.persons;

public class SocialPerson {
    public String id;
    public String name;
    public String avatarURL;
    public String profileURL;
    public String email;
}
