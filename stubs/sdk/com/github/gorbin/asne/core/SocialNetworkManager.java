// Stand-in for Android Social Networks Extended (ASNE) com.github.gorbin.asne.core.SocialNetworkManager:
// the networks added to it, by id.
package com.github.gorbin.asne.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A plain class here, not a Fragment as in the library, so it is never attached to an activity.
 */
public class SocialNetworkManager {
    private final Map<Integer, SocialNetwork> networks = new LinkedHashMap<>();

    public void addSocialNetwork(SocialNetwork socialNetwork) {
        if (networks.containsKey(socialNetwork.getID())) {
            throw new SocialNetworkException("Social network with id = " + socialNetwork.getID() + " already exists");
        }
        networks.put(socialNetwork.getID(), socialNetwork);
    }

    public SocialNetwork getSocialNetwork(int id) throws SocialNetworkException {
        SocialNetwork network = networks.get(id);
        if (network == null) {
            throw new SocialNetworkException("Social network with id = " + id + " not found");
        }
        return network;
    }

    public List<SocialNetwork> getInitializedSocialNetworks() {
        return new ArrayList<>(networks.values());
    }
}
