/*
 * Shows lesson categories in an expanding grid, driven by LessonCategoriesPresenter. A radio group
 * picks cards, words or phrases and asks the presenter for that content's categories, and the
 * results fill LessonCategoriesAdapter. A tap on a grid item comes back through the adapter
 * listener and goes to the presenter, which resolves the current content before
 * LessonPlaylistsActivity opens. Lists reload on resume and on OnInstallUpdateCompleted events,
 * and presenter and adapter are attached in onViewCreated and detached in onDestroyView.
 */
package ru.fenranor.lingo.lesson_categories

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.RadioGroup

import java.io.Serializable

import javax.inject.Inject

import org.greenrobot.eventbus.Subscribe

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.common.injection.AppComponent
import ru.fenranor.lingo.common.view.base.BaseFragment
import ru.fenranor.lingo.content_update_job.OnInstallUpdateCompleted
import ru.fenranor.lingo.lesson_categories.adaper.LessonCategoriesAdapter
import ru.fenranor.lingo.lesson_categories.injection.DaggerLessonCategoriesComponent
import ru.fenranor.lingo.lesson_categories.injection.LessonCategoriesModule
import ru.fenranor.lingo.lesson_categories.view.ExpandableHeightGridView
import ru.fenranor.lingo.lesson_playlists.LessonPlaylistsActivity
import ru.fenranor.lingo.model.LearnContent
import ru.fenranor.lingo.premium_subscriptions.PremiumSubscriptionsActivity
import ru.fenranor.lingo.update_dialog.UpdateDialogFragment

class LessonCategoriesFragment : BaseFragment<LessonCategoriesFragment.Listener>(),
        LessonCategoriesPresenter.View,
        LessonCategoriesAdapter.Listener {

    companion object {
        const val TAG = "LessonCategoriesFragment"

        fun newInstance(): LessonCategoriesFragment {
            val fragment = LessonCategoriesFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getContentResId() = R.layout.fragment_lesson_categories

    override fun getEventBusNeeded() = true

    @Inject lateinit var presenter: LessonCategoriesPresenter
    @Inject lateinit var adapter: LessonCategoriesAdapter
    lateinit var grid: ExpandableHeightGridView

    /**
     * Builds the screen component with a module from the host context; context!! throws if this
     * runs while the fragment is not attached.
     */
    override fun inject(component: AppComponent) {
        DaggerLessonCategoriesComponent.builder()
                .appComponent(component)
                .lessonCategoriesModule(LessonCategoriesModule(context!!))
                .build()
                .inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attach(this)
        // A check made while a category request is still running is dropped by the presenter's
        // guard, so the grid keeps the older list.
        view.findViewById<RadioGroup>(R.id.lessons_categories_rb_container)!!.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.rbCards7 -> presenter.getCategories(LearnContent.CARDS)
                R.id.rbWords7 -> presenter.getCategories(LearnContent.WORDS)
                R.id.rbPhrases7 -> presenter.getCategories(LearnContent.PHRASES)
            }
        }
        grid = view.findViewById(R.id.playlists7)!!
        grid.isExpanded = true
        grid.adapter = adapter
        // Attaching hands the adapter this fragment so its item callbacks reach showPlaylists
        // here.
        adapter.attach(this)
        // Cards is the starting content; onResume runs the same request right after, and that
        // second call is skipped while this one is still active.
        presenter.getCategories(LearnContent.CARDS)
    }

    override fun onDestroyView() {
        adapter.detach()
        presenter.detach(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reloads through the overload that passes no LearnContent to the use case.
        presenter.getCategories()
    }

    /**
     * Runs because getEventBusNeeded returns true; a finished content install triggers a fresh
     * category load.
     */
    @Subscribe
    fun onEvent(event: OnInstallUpdateCompleted) {
        presenter.getCategories()
    }

    override fun onGetCategoriesRequested() {

    }

    override fun onGetCategoriesSuccess(items: List<GroupInfo>) {
        adapter.replaceItems(items)
    }

    /**
     * The playlists screen receives the content as a Serializable extra and the category id as an
     * Int under these two keys.
     */
    override fun onShowPlaylistsSuccess(categoryId: Int, content: LearnContent) {
        val intent = Intent(context, LessonPlaylistsActivity::class.java)
                .putExtra("SELECTED_CONTENT", content as Serializable)
                .putExtra("SELECTED_CATEGORY", categoryId)
        // context is null once the fragment is detached, and then nothing is started.
        context?.startActivity(intent)
    }

    override fun tryShowGift() {
        startActivity(Intent(context, PremiumSubscriptionsActivity::class.java))
    }

    override fun onUnknownError(requestCode: Int) {
    }

    override fun onContentRefreshSuccess() {
        listener?.refreshLessonCategoriesStats()
    }

    /**
     * The tag lookup keeps a second update dialog from stacking when this is requested repeatedly.
     */
    override fun showNeedsUpdateDialog() {
        val fragmentByTag = childFragmentManager.findFragmentByTag("UpdateDialogFragment")
        if (fragmentByTag != null) {
            return
        }
        val dialog = UpdateDialogFragment.newInstance()
        val tag = "UpdateDialogFragment"
        dialog.show(childFragmentManager, tag)
    }

    override fun showPlaylists(categoryId: Int) {
        presenter.showPlaylists(categoryId)
    }


    interface Listener: BaseFragment.Listener {
        fun refreshLessonCategoriesStats()
    }
}
