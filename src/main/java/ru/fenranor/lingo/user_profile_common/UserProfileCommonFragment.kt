/*
 * Shows one user's profile (name, country flag, avatar, level, progress and rating) in one of two
 * layouts picked by the TYPE_KEY argument. The presenter is attached in onCreate and detached in
 * onDestroy, while onViewCreated binds every view before it asks the presenter for the user,
 * because the result callbacks dereference those views with `!!`. A UserUpdateEvent from the event
 * bus triggers a reload. An avatar change goes through a headless child UploadFragment, whose
 * success is broadcast as a UserAvatarUpdateEvent that this fragment and any other subscriber
 * receive.
 */
package ru.fenranor.lingo.user_profile_common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.io.File
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import ru.fenranor.lingo.LingoApp
import ru.fenranor.lingo.R
import ru.fenranor.lingo.common.clients.image.ImageHandler
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.CountryView
import ru.fenranor.lingo.common.view.NPProgressBar
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.game.game.model.User
import ru.fenranor.lingo.game_profile.UserUpdateEvent
import ru.fenranor.lingo.game_rating.GameRatingActivity
import ru.fenranor.lingo.sign_in.SignInActivity
import ru.fenranor.lingo.upload_avatar.view.UploadFragment
import ru.fenranor.lingo.user_profile_common.injection.DaggerUserProfileCommonComponent
import ru.fenranor.lingo.user_profile_common.injection.UserProfileCommonModule

class UserProfileCommonFragment : BaseFragment<BaseFragment.Listener>(), UserProfileCommonPresenter.View, UploadFragment.Listener {
    @Inject lateinit var presenter: UserProfileCommonPresenter
    @Inject lateinit var imageHandler: ImageHandler

    /**
     * Read from arguments in onViewCreated and passed to every getUser call, including the
     * event-driven reloads.
     */
    private var allowNoAuth = false

    /**
     * Only one of these two containers is visible at a time. INVISIBLE rather than GONE keeps both
     * in the layout.
     */
    private var onLoadSuccessContainer: View? = null
    private var onLoadFailContainer: View? = null

    private var avatar: ImageView? = null
    private var name: TextView? = null
    private var country: CountryView? = null
    private var rating: TextView? = null
    private var ratingBtn: View? = null
    private var compoundLevel: TextView? = null
    private var knowledgeLevel: TextView? = null
    /**
     * minLevel and maxLevel are written with safe calls, so a layout without these ids just skips
     * them.
     */
    private var minLevel: TextView? = null
    private var maxLevel: TextView? = null
    private var progressBar: NPProgressBar? = null

    override fun getContentResId(): Int {
        // Missing arguments give null and a missing key gives 0, so both fall through to the
        // default layout.
        return when (arguments?.getInt(TYPE_KEY)) {
            TYPE_LEVELS -> R.layout.fragment_user_profile_common_levels
            else -> R.layout.fragment_user_profile_common
        }
    }

    override fun getEventBusNeeded(): Boolean {
        return true
    }

    /**
     * The graph is taken from the application rather than the given component, so this needs an
     * attached context.
     */
    override fun inject(component: AppComponent) {
        DaggerUserProfileCommonComponent.builder()
            .appComponent((context!!.applicationContext as LingoApp).graph)
            .userProfileCommonModule(UserProfileCommonModule(context!!))
            .build()
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Attaching here, before any view exists, means the presenter can be called as soon as
        // onViewCreated runs.
        presenter.attach(this)
    }

    override fun onDestroy() {
        presenter.detach(this)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnTouchListener(null)

        // Without arguments this defaults to requiring an authenticated user.
        allowNoAuth = arguments?.getBoolean(ALLOW_NO_AUTH_KEY) ?: false

        onLoadSuccessContainer = view.findViewById(R.id.user_profile_common_load_success)
        onLoadFailContainer = view.findViewById(R.id.user_profile_common_load_fail)
        // Both layouts must contain textViewLock; a null lookup here throws.
        view.findViewById<View>(R.id.textViewLock).setOnClickListener {
            val intent = Intent(context, SignInActivity::class.java)
            startActivity(intent)
        }

        avatar = view.findViewById(R.id.user_profile_common_avatar)
        // Upload is offered only when the caller enabled it. The tag must match the one
        // removeUploadFragment searches for.
        if (arguments?.getBoolean(CHANGE_AVATAR_KEY) == true) {
            avatar!!.setOnClickListener {
                val uploadFragment = UploadFragment.newInstance()
                childFragmentManager.beginTransaction()
                        .add(uploadFragment, "PhotoUploadTag")
                        .commit()
            }
        }
        // The default avatar shows until onGetUserSuccess or an avatar event replaces it.
        imageHandler.setDefaultUserAvatar(avatar!!)

        name = view.findViewById(R.id.user_profile_common_name)
        country = view.findViewById(R.id.user_profile_common_country)
        rating = view.findViewById(R.id.user_profile_common_rating)
        ratingBtn = view.findViewById(R.id.user_profile_common_rating_btn)
        ratingBtn!!.setOnClickListener {
            // Opening the rating screen from inside itself would stack a second copy, so the click
            // is ignored there.
            if (context is GameRatingActivity) {
                return@setOnClickListener
            }
            val intent = Intent(context, GameRatingActivity::class.java)
            startActivity(intent)
        }

        compoundLevel = view.findViewById(R.id.user_profile_common_level)
        minLevel = view.findViewById(R.id.user_profile_common_min_level)
        maxLevel = view.findViewById(R.id.user_profile_common_max_level)
        progressBar = view.findViewById(R.id.user_profile_common_progress)

        // This must stay after every findViewById, since the success and fail callbacks use `!!`
        // on these fields.
        presenter.getUser(allowNoAuth)
    }

    @Subscribe fun onEvent(event: UserUpdateEvent) {
        // If a load is still running the presenter ignores this call, so the screen shows that
        // earlier result.
        presenter.getUser(allowNoAuth)
    }

    @Subscribe fun onEvent(event: UserAvatarUpdateEvent) {
        // The new local file is shown directly, without reloading the whole user.
        imageHandler.loadUserAvatar(event.file, avatar!!)
    }

    private fun removeUploadFragment() {
        val uploadFragment = childFragmentManager.findFragmentByTag("PhotoUploadTag")
        if (uploadFragment != null) {
            // commitAllowingStateLoss lets this removal go through even if it runs after the
            // fragment's state was saved.
            childFragmentManager.beginTransaction().remove(uploadFragment).commitAllowingStateLoss()
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // MVP View
    ///////////////////////////////////////////////////////////////////////////

    override fun onGetUserSuccess(user: User) {
        onLoadSuccessContainer!!.visibility = View.VISIBLE
        onLoadFailContainer!!.visibility = View.INVISIBLE

        // When geo is null the country view keeps whatever it showed before.
        user.geo?.run {
            country!!.setFlag(country_code)
            country!!.setText(country_name)
        }

        user.user_name?.let {
            name!!.text = it
        } ?: run {
            name!!.setText(R.string.profile_no_name)
        }

        val avatarFile = user.avatarFile
        // A local avatar file that still exists wins. Otherwise the image comes from user_pick and
        // user_id, and user_id must be non-null.
        if (avatarFile != null && avatarFile.exists()) {
            imageHandler.loadUserAvatar(avatarFile, avatar!!)
        } else {
            imageHandler.loadUserAvatar(user.user_pick, user.user_id!!, avatar!!)
        }

        val gameLevels = resources.getStringArray(R.array.game_level)

        // The level_n string is filled with user.level, followed by " | " and the game_level entry
        // at knowledgeLevel, which must be a valid index into that array.
        compoundLevel!!.text = String.format("%s | %s", String.format(resources.getString(R.string.level_n), user.level), gameLevels[user.knowledgeLevel])
        knowledgeLevel?.text = gameLevels[user.knowledgeLevel]
        minLevel?.text = getString(R.string.level_n, user.level)
        maxLevel?.text = getString(R.string.level_n, user.level + 1)
        // The progress ceiling depends on the layout: with TYPE_LEVELS a progress of 250 gives
        // round(250/1000*100) = 25, and in the normal type a progress of 40 gives 40.
        val max = if (arguments?.getInt(TYPE_KEY) == TYPE_LEVELS) {
            1000
        } else {
            100
        }
        progressBar!!.setProgress(Math.round(user.progress.toFloat() / max * 100))

        // A null rating leaves the previous text unchanged.
        user.user_rating?.let {
            rating!!.text = it.toString()
        }
    }

    override fun onGetUserFail() {
        onLoadSuccessContainer!!.visibility = View.INVISIBLE
        onLoadFailContainer!!.visibility = View.VISIBLE
    }

    /**
     * The presenter reaches this only when allowNoAuth is true and the user is null.
     */
    override fun onNoUser() {
        //Need only if allowNoAuth is allow
    }

    ///////////////////////////////////////////////////////////////////////////
    // Upload Fragment Listener
    ///////////////////////////////////////////////////////////////////////////

    override fun onProcessImageRequested() {
    }

    override fun onProcessImageCancel() {
        removeUploadFragment()
    }

    override fun onProcessImageError() {
        removeUploadFragment()
    }

    override fun onProcessImageSuccess(file: File) {
        // The child is removed first, then the file is broadcast to every registered subscriber,
        // including this fragment's avatar handler.
        removeUploadFragment()
        EventBus.getDefault().post(UserAvatarUpdateEvent(file))
    }

    override fun onUnknownError(requestCode: Int) {
    }

    companion object {
        const val TAG = "UserProfileCommonFragment"

        const val TYPE_KEY = "TYPE_KEY"
        const val ALLOW_NO_AUTH_KEY = "ALLOW_NO_AUTH_KEY"
        const val CHANGE_AVATAR_KEY = "CHANGE_AVATAR_KEY"

        const val TYPE_NORMAL = 0
        const val TYPE_LEVELS = 1

        /**
         * The three values are stored as arguments so they are still available after the fragment
         * is recreated.
         */
        fun newInstance(type: Int, allowNoAuth: Boolean, changeAvatar: Boolean): UserProfileCommonFragment {
            val args = Bundle().apply {
                putInt(TYPE_KEY, type)
                putBoolean(ALLOW_NO_AUTH_KEY, allowNoAuth)
                putBoolean(CHANGE_AVATAR_KEY, changeAvatar)
            }
            return UserProfileCommonFragment().apply {
                arguments = args
            }
        }
    }
}
