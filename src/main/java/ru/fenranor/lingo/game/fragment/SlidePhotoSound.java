/*
 * Variant of SlidePhoto that shows a fixed sound drawable instead of loading the slide by id, so
 * the base square sizing is skipped; taps are still forwarded to the inherited ClickListener.
 */
package ru.fenranor.lingo.game.fragment;

import android.os.Bundle;
import android.view.View;

import ru.fenranor.lingo.R;

public class SlidePhotoSound extends SlidePhoto {

  public static SlidePhoto newInstance(int slideId) {
    SlidePhoto fragment = new SlidePhotoSound();
    Bundle args = new Bundle();
    args.putInt(SLIDE_ID, slideId);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void setImage(View view) {
    slideImg.setImageResource(R.drawable.sound);
  }

}
