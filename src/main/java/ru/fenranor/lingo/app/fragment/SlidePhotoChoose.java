/*
 * Variant of SlidePhoto that hides the single photo and shows a grid of four photos: the target
 * slide plus three others, in random order. newInstance stores all four ids as arguments. setupUI
 * shuffles them and puts each into one of the four grid image views at 400 pixels. Each tap tells
 * the OnChoose listener whether the tapped slide is the target.
 */
package ru.fenranor.lingo.app.fragment;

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
    private List<Integer> slides;
    /**
     * Hides the parent's listener field of the same name; the setListener(OnChoose) overload sets
     * only this field.
     */
    private OnChoose listener;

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

    private void setChooseImage(final int slideId, final ImageView imageView) {
        final int size = 400;
        setImageIntoView(slideId, imageView, size);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares against the fragment's own slideId, which is the target, because the
                // parameter is the tapped slide. With target 7, tapping 7 gives true and tapping
                // 12 gives false.
                if (listener != null)
                    listener.choose(slideId == SlidePhotoChoose.this.slideId);
            }
        });
    }

    public interface OnChoose {
        void choose(boolean resutl);
    }

    public void setListener(OnChoose listener) {
        this.listener = listener;
    }

    @Override
    protected void setupUI() {
        slideImg.setVisibility(View.GONE);
        gridChoose.setVisibility(View.VISIBLE);
        // getArguments must be non-null here, which holds when the fragment is built through
        // newInstance.
        final int slideId2 = getArguments().getInt(SLIDE_ID2);
        final int slideId3 = getArguments().getInt(SLIDE_ID3);
        final int slideId4 = getArguments().getInt(SLIDE_ID4);
        final List<ImageView> views = new ArrayList<>(4);
        views.add(imageView1);
        views.add(imageView2);
        views.add(imageView3);
        views.add(imageView4);

        final List<Integer> slides = new ArrayList<>(4);
        slides.add(SlidePhotoChoose.this.slideId);
        slides.add(slideId2);
        slides.add(slideId3);
        slides.add(slideId4);

        // The ids are shuffled, not the views, so the view order stays fixed while the target
        // lands in a random cell.
        Collections.shuffle(slides);

        for (int i = 0; i < slides.size(); i++) {
            Integer slideId = slides.get(i);
            setChooseImage(slideId, views.get(i));
        }
    }

    private class RandomComparator implements Comparator<Integer> {
        @Override
        public int compare(Integer t1, Integer t2) {
            return (int) Math.floor(Math.random() - 0.5);
        }
    }
}
