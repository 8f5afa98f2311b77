/*
 * Dagger module giving the component one view-scoped instance of each onboarding-level dependency.
 * The adapter and the divider decoration are built from the context passed to the constructor. The
 * module also supplies that context, a new levels storage and remote config.
 */
package ru.fenranor.lingo.on_boarding_level.injection

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import dagger.Module
import dagger.Provides
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.storage.OnboardingLevelsStorage
import ru.fenranor.lingo.common.injection.ViewScope
import ru.fenranor.lingo.on_boarding_level.adapter.OnBoardingLevelAdapter
import ru.fenranor.lingo.select_language.adapter.DividerDecoration

@Module
class OnBoardingLevelModule(private val context: Context) {

    @Provides
    @ViewScope
    fun provideContext() = context

    @Provides
    @ViewScope
    fun provideAdapter() = OnBoardingLevelAdapter(context)

    @Provides
    @ViewScope
    fun provideDecoration(): RecyclerView.ItemDecoration = DividerDecoration(context,
            R.drawable.select_language_divider)

    @Provides
    @ViewScope
    fun provideOnboardingStorage() = OnboardingLevelsStorage()

    /**
     * getInstance returns the shared default instance, so every scope gets the same object.
     */
    @Provides
    @ViewScope
    fun provideConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}
