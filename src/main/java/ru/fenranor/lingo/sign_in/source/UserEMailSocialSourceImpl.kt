package ru.fenranor.lingo.sign_in.source

import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.game_profile.model.SocialPerson
import rx.Observable

@Module
class UserEMailSocialSourceImpl {

    /**
     * The e-mail the network gave; a person who shares none gets an empty one.
     */
    @Provides
    fun provideUserEMailSocialSource(): UserEMailSocialSource = object : UserEMailSocialSource {
        // just emits a value already in hand and completes at once. No request is made here.
        override fun getUserEmail(networkId: Int, socialPerson: SocialPerson): Observable<String> =
                Observable.just(socialPerson.email ?: "")
    }
}
