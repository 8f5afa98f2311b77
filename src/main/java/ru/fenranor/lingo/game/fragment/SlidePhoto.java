/*
 * Shows one slide picture whose integer id comes from the fragment arguments, and forwards taps on
 * it to an optional ClickListener. onCreate reads the id. onCreateView inflates the layout, looks
 * up the slide image, the choice grid and its four cells, replaces the subscription holder, and
 * then calls the setupUI hook. onViewCreated calls setImage, which makes the root view a square as
 * wide as the screen and passes the id to the setImageIntoView hook. Subclasses change the layout
 * by overriding setupUI, setImage or setImageIntoView.
 */
package ru.fenranor.lingo.game.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;

import ru.fenranor.lingo.R;

import rx.subscriptions.CompositeSubscription;

public class SlidePhoto extends Fragment {

  public static final String SLIDE_ID = "PLAYLIST_ID";
  /**
   * Created anew in every onCreateView and unsubscribed in onDestroyView, so onDestroyView relies
   * on onCreateView having run first.
   */
  private CompositeSubscription compositeSubscription;

  protected int slideId;
  protected ImageView slideImg;
  protected GridLayout gridChoose;
  protected ImageView imageView1;
  protected ImageView imageView2;
  protected ImageView imageView3;
  protected ImageView imageView4;
  protected ClickListener listener;

  /**
   * Called with no arguments when the single slide image is tapped.
   */
  public interface ClickListener {
    void onClick();
  }

  public static SlidePhoto newInstance(int slideId) {
    SlidePhoto fragment = new SlidePhoto();
    Bundle args = new Bundle();
    args.putInt(SLIDE_ID, slideId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    if (getArguments() != null) {
      // With no arguments the id stays 0.
      slideId = getArguments().getInt(SLIDE_ID);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_slide_photo_choose, container, false);

    // If the view is rebuilt for the same fragment, the holder from the previous view is
    // unsubscribed before it is replaced.
    if (compositeSubscription != null) {
      compositeSubscription.unsubscribe();
    }
    compositeSubscription = new CompositeSubscription();

    slideImg = (ImageView) view.findViewById(R.id.slide);
    gridChoose = (GridLayout) view.findViewById(R.id.gridChoose);
    imageView1 = (ImageView) view.findViewById(R.id.imageView);
    imageView2 = (ImageView) view.findViewById(R.id.imageView2);
    imageView3 = (ImageView) view.findViewById(R.id.imageView3);
    imageView4 = (ImageView) view.findViewById(R.id.imageView4);

    // Runs only after every view field is assigned, because overrides of setupUI read those
    // fields.
    setupUI();
    return view;
  }

  @Override
  public void onDestroyView() {
    compositeSubscription.unsubscribe();
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setImage(view);
    slideImg.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onClick();
        }
      }
    });
  }

  protected void setImage(View view) {
    DisplayMetrics displayMetrics = getActivity().getResources().getDisplayMetrics();

    // The root view's own layout params are edited in place before layout, so a 1080 px wide
    // screen gives a 1080 x 1080 slide area.
    ViewGroup.LayoutParams params = view.getLayoutParams();
    params.width = displayMetrics.widthPixels;
    params.height = displayMetrics.widthPixels;

    setImageIntoView(slideId, slideImg, displayMetrics.widthPixels);
  }

  /**
   * Does nothing in this class; size is the side length in pixels that the caller wants for the
   * image.
   */
  protected void setImageIntoView(int imgId, ImageView imageView, int size) {
  }

  /**
   * Holds one listener; a later call replaces the earlier one.
   */
  public void setListener(ClickListener listener) {
    this.listener = listener;
  }

  protected void setupUI() {
    // The base layout shows only the single slide, so the four-cell grid is hidden.
    gridChoose.setVisibility(View.GONE);
  }

}
