// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig.FirebaseRemoteConfig). Firebase
// cannot be reached here: a key's value is the system property lingo.remoteconfig.<key> (for example
// -Dlingo.remoteconfig.level_to_main_screen={"1":"game",...}); a key with no value reads as the
// library's default, "" (the app sets no defaults).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final String PROPERTY_PREFIX = "lingo.remoteconfig.";

    private static FirebaseRemoteConfig instance;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public String getString(String key) {
        // Read on each call; no fetch or activate needed.
        String value = System.getProperty(PROPERTY_PREFIX + key);
        return value != null ? value : DEFAULT_VALUE_FOR_STRING;
    }
}
