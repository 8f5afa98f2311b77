/*
 * Binds LessonTypeActivity's views from its layout and wires their clicks, after first running the
 * parent binder for ToolbarActivity's fields. inject looks up each required view by resource id,
 * casts it to the field's type and stores it on the target. The six tappable images all get a
 * debounced listener that forwards to target.OnClick, while the six lock images are only stored.
 * reset clears the same twelve fields after the parent reset, so the views are no longer reachable
 * through those fields afterwards.
 */
package ru.fenranor.lingo.app.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ru.fenranor.lingo.R;

public class LessonTypeActivity$$ViewInjector<T extends LessonTypeActivity> extends ToolbarActivity$$ViewInjector<T> {
    /**
     * The description strings passed to findRequiredView and castView name the field and method,
     * and appear in the failure raised when a view is absent or has the wrong type; source is
     * whatever the finder searches for the ids.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Parent fields are bound first, and reset below clears them in the same parent-first
        // order.
        super.inject(finder, target, source);

        // One local view is reused for each clickable id: it is found, cast into its field, then
        // given a listener.
        View view;
        view = finder.findRequiredView(source, R.id.imageView, "field 'imageView1' and method 'OnClick'");
        target.imageView1 = finder.castView(view, R.id.imageView, "field 'imageView1'");
        // DebouncingOnClickListener ignores further clicks on any of these views until the
        // re-enable it posts has run, so a quick double tap reaches OnClick once.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        // The clicked view is passed through so OnClick can tell from its id which
                        // image fired.
                        target.OnClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.imageView2, "field 'imageView2' and method 'OnClick'");
        target.imageView2 = finder.castView(view, R.id.imageView2, "field 'imageView2'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.OnClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.imageView3, "field 'imageView3' and method 'OnClick'");
        target.imageView3 = finder.castView(view, R.id.imageView3, "field 'imageView3'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.OnClick(clicked);
                    }
                });
        // The field named imageView4 is bound to the imageViewClose id, matching the @InjectView
        // on that field; OnClick maps this id to lesson index 3.
        view = finder.findRequiredView(source, R.id.imageViewClose, "field 'imageView4' and method 'OnClick'");
        target.imageView4 = finder.castView(view, R.id.imageViewClose, "field 'imageView4'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.OnClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.imageView5, "field 'imageView5' and method 'OnClick'");
        target.imageView5 = finder.castView(view, R.id.imageView5, "field 'imageView5'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override public void doClick(
                            View clicked
                    ) {
                        target.OnClick(clicked);
                    }
                });
        view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6' and method 'OnClick'");
        target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
                    view.setOnClickListener(
                    new DebouncingOnClickListener() {
                @Override public void doClick(
                        View clicked
                    ) {
            target.OnClick(clicked);
        }
        });
                    // Lock images are required too but get no listener, so the found view is cast
                    // and stored in a single expression.
                    target.imageViewLock1 = finder.castView(finder.findRequiredView(source, R.id.imageViewLock1, "field 'imageViewLock1'"), R.id.imageViewLock1, "field 'imageViewLock1'");
                    target.imageViewLock2 = finder.castView(finder.findRequiredView(source, R.id.imageViewLock2, "field 'imageViewLock2'"), R.id.imageViewLock2, "field 'imageViewLock2'");
                    target.imageViewLock3 = finder.castView(finder.findRequiredView(source, R.id.imageViewLock3, "field 'imageViewLock3'"), R.id.imageViewLock3, "field 'imageViewLock3'");
                    target.imageViewLock4 = finder.castView(finder.findRequiredView(source, R.id.imageViewLock4, "field 'imageViewLock4'"), R.id.imageViewLock4, "field 'imageViewLock4'");
                    target.imageViewLock5 = finder.castView(finder.findRequiredView(source, R.id.imageViewLock5, "field 'imageViewLock5'"), R.id.imageViewLock5, "field 'imageViewLock5'");
                    target.imageViewLock6 = finder.castView(finder.findRequiredView(source, R.id.imageViewLock6, "field 'imageViewLock6'"), R.id.imageViewLock6, "field 'imageViewLock6'");
        }

        /**
         * Sets every bound field back to null after the parent reset, dropping the references to
         * the views; the click listeners set on the views are not removed here.
         */
        @Override public void reset(T target) {
        super.reset(target);

        target.imageView1 = null;
        target.imageView2 = null;
        target.imageView3 = null;
        target.imageView4 = null;
        target.imageView5 = null;
        target.imageView6 = null;
                    target.imageViewLock1 = null;
                    target.imageViewLock2 = null;
                    target.imageViewLock3 = null;
                    target.imageViewLock4 = null;
                    target.imageViewLock5 = null;
                    target.imageViewLock6 = null;
        }
        }
