/*
 * Multiple-choice variant of SlidePhoto: it shows four candidate pictures in the grid and hides
 * the single slide. The four ids are stored in the arguments, and the first one is the correct
 * answer. setupUI, which the base calls from onCreateView, shuffles the ids and binds each to a
 * grid cell. A tap on a cell tells OnChoose whether that cell's id equals the correct id.
 */
package ru.fenranor.lingo.game.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SlidePhotoChoose extends SlidePhoto {

  public static final String SLIDE_ID2 = "SLIDE_ID2";
  public static final String SLIDE_ID3 = "SLIDE_ID3";
  public static final String SLIDE_ID4 = "SLIDE_ID4";

  /**
   * Separate from the inherited ClickListener field; this one receives the answer result.
   */
  private OnChoose listener;
  private List<Integer> slides;

  public static SlidePhoto newInstance(int slideId, int slideId2, int slideId3, int slideId4) {
    SlidePhoto fragment = new SlidePhotoChoose();
    Bundle args = new Bundle();
    args.putInt(SLIDE_ID, slideId);
    args.putInt(SLIDE_ID2, slideId2);
    args.putInt(SLIDE_ID3, slideId3);
    args.putInt(SLIDE_ID4, slideId4);
    fragment.setArguments(args);
    return fragment;
  }

  private void setChooseImage(final int imgId, ImageView imageView) {
    // Every choice cell asks for a 400-pixel image, whatever the screen width.
    setImageIntoView(imgId, imageView, 400);
    imageView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          // The check compares ids only, so a distractor whose id equals the correct id also
          // counts as correct.
          listener.choose(imgId == slideId);
        }
      }
    });
  }

  public void setListener(OnChoose listener) {
    this.listener = listener;
  }

  @Override
  protected void setupUI() {
    slideImg.setVisibility(View.GONE);
    gridChoose.setVisibility(View.VISIBLE);
    // The arguments are always set by newInstance; any missing key would read as 0.
    int id2 = getArguments().getInt(SLIDE_ID2);
    int id3 = getArguments().getInt(SLIDE_ID3);
    int id4 = getArguments().getInt(SLIDE_ID4);

    List<ImageView> namesList = new ArrayList<>(4);
    namesList.add(imageView1);
    namesList.add(imageView2);
    namesList.add(imageView3);
    namesList.add(imageView4);

    List<Integer> idsList = new ArrayList<>(4);
    idsList.add(slideId);
    idsList.add(id2);
    idsList.add(id3);
    idsList.add(id4);
    // Ids and cells are paired by list index, so shuffling only the ids moves the correct answer
    // to a random cell; for example [7,3,9,5] might become [9,7,5,3], which puts id 7 in the
    // second cell.
    Collections.shuffle(idsList);

    for (int i = 0; i < idsList.size(); i++) {
      setChooseImage(idsList.get(i), namesList.get(i));
    }
  }

  private class RandomComparator implements Comparator<Integer> {
    @Override
    public int compare(Integer lhs, Integer rhs) {
      return (int) Math.floor(Math.random() - 0.5);
    }
  }

  /**
   * correct is true when the tapped picture's id matches the slide id passed first to newInstance.
   */
  public interface OnChoose {
    void choose(boolean correct);
  }

}
