/*
 * Base fragment that shows one slide's photo as a square as wide as the screen. onCreate reads the
 * slide id from the arguments. onCreateView inflates the layout, starts a new
 * CompositeSubscription, injects the views and calls setupUI. onViewCreated then calls setImage
 * and passes photo clicks to an optional ClickListener. setImageIntoView gets the photo path from
 * DBIO and loads it with Picasso, adding the query to the shared subscription that onDestroyView
 * cancels. Subclasses override setupUI and setImage.
 */
package ru.fenranor.lingo.app.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;

import rx.subscriptions.CompositeSubscription;

/**
 * @deprecated
 * Хранит код, общий для потомков.
 */
@Deprecated
public class SlidePhoto extends Fragment {
    public static final String SLIDE_ID = "SLIDE_ID";

    protected int slideId;

    @InjectView(R.id.slide) protected ImageView slideImg;
    @InjectView(R.id.gridChoose) protected GridLayout gridChoose;
    @InjectView(R.id.imageView) protected ImageView imageView1;
    @InjectView(R.id.imageView2) protected ImageView imageView2;
    @InjectView(R.id.imageView3) protected ImageView imageView3;
    @InjectView(R.id.imageViewClose) protected ImageView imageView4;

    private CompositeSubscription compositeSubscription;

    /**
     * The id travels in the arguments Bundle, so it survives when the system recreates the
     * fragment.
     */
    public static SlidePhoto newInstance(int slideId) {
        SlidePhoto fragment = new SlidePhoto();
        Bundle args = new Bundle();
        args.putInt(SLIDE_ID, slideId);
        fragment.setArguments(args);
        return fragment;
    }

    public SlidePhoto() {
        // Required empty public constructor
    }

    public interface ClickListener{
        public void onClick();
    }

    protected ClickListener listener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, slideId keeps its default of 0.
        if (getArguments() != null) {
            slideId = getArguments().getInt(SLIDE_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_slide_photo_choose, container, false);
        // Cancels queries left over from an earlier view of this same fragment before starting a
        // new set.
        if (compositeSubscription != null)
            compositeSubscription.unsubscribe();

        compositeSubscription = new CompositeSubscription();

        // Injection must come before setupUI, because setupUI and the subclass overrides use the
        // injected views.
        ButterKnife.inject(this, view);

        setupUI();

        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before reset keeps pending path lookups from reaching onNext once the
        // views are released.
        compositeSubscription.unsubscribe();
        ButterKnife.reset(this);
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setImage(view);
        slideImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onClick();
            }
        });
    }

    protected void setupUI() {
        gridChoose.setVisibility(View.GONE);
    }

    /**
     * Makes the root view a square as wide as the display. On a 1080-pixel-wide screen the view
     * becomes 1080 by 1080, and the photo is requested at 1080 as well.
     */
    protected void setImage(View view) {
        final FragmentActivity activity = getActivity();
        DisplayMetrics displayMetrics = activity.getResources().getDisplayMetrics();
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        final int w = displayMetrics.widthPixels;
        lp.width = w;
        lp.height = w;
        setImageIntoView(slideId, slideImg, w);
    }

    protected void setImageIntoView(final int slideId, final ImageView imageView, final int size) {
        compositeSubscription.add(DBIO.getInstance().getPathToSlidePhoto(slideId)
                .subscribe(new DBIO.DBSubscriber<String>("getPathToSlidePhoto") {
                    @Override
                    public void onNext(String path) {
                        // resize followed by centerCrop fills the size-by-size square and trims
                        // the longer side instead of leaving empty bands.
                        Picasso.with(getActivity()).load(path).resize(size, size).centerCrop().into(imageView);
                    }
                }));
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }
}
