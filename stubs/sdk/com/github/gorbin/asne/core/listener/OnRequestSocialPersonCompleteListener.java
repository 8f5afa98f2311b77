// Stand-in for ASNE's com.github.gorbin.asne.core.listener.OnRequestSocialPersonCompleteListener.
package com.github.gorbin.asne.core.listener;

import com.github.gorbin.asne.core.persons.SocialPerson;

public interface OnRequestSocialPersonCompleteListener extends SocialNetworkListener {
    void onRequestSocialPersonSuccess(int socialNetworkID, SocialPerson socialPerson);
}
