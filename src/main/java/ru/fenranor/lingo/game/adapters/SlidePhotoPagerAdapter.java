/*
 * Serves one fragment page per playlist slide, and lessonType decides the kind of fragment. CHOOSE
 * pages get the correct slide id plus three random other ids and pass the chosen answer's validity
 * to validListener. LISTEN pages report their position to slideClickListener when clicked. CHECK
 * pages show either their own slide or a random one and record in isTrue whether it matches. Any
 * other type shows a plain SlidePhoto.
 */
package ru.fenranor.lingo.game.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ru.fenranor.lingo.game.LessonType;
import ru.fenranor.lingo.game.fragment.SlidePhoto;
import ru.fenranor.lingo.game.fragment.SlidePhotoChoose;
import ru.fenranor.lingo.game.fragment.SlidePhotoSound;
import ru.fenranor.lingo.game.helpers.ICommand;
import ru.fenranor.lingo.game.model.PlaylistSlide;

public class SlidePhotoPagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Holds, for each CHECK page position, whether the slide shown is the one at that position;
     * positions not yet generated stay false.
     */
    private List<Boolean> isTrue = new ArrayList<>();
    private ICommand<Integer> slideClickListener;
    private ICommand<Boolean> validListener;
    private LessonType lessonType;
    private List<PlaylistSlide> slides;

    public SlidePhotoPagerAdapter(FragmentManager fm, LessonType type,
                                  List<PlaylistSlide> slides) {
        super(fm);
        this.lessonType = type;
        this.slides = slides;
    }

    /**
     * Draws count slide ids from a copy of slides without the one at exclude, e.g. with 5 slides
     * and exclude 2 the four others are shuffled and the first three ids returned. With a single
     * slide nothing is removed, so that slide's id is returned count times.
     */
    private List<Integer> getRandomSlides(int count, int exclude) {
        List<PlaylistSlide> slides = new ArrayList<>(this.slides);
        if (slides.size() > 1) {
            slides.remove(exclude);
        }
        // Shuffling is the step for choosing which slides to return.
        Collections.shuffle(slides);
        List<Integer> result = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // wrap around when there are fewer slides than requested
            result.add(slides.get(i % slides.size()).slideId);
        }
        return result;
    }

    @Override
    public int getCount() {
        return slides.size();
    }

    @Override
    public Fragment getItem(final int position) {
        SlidePhoto slide;
        switch (lessonType) {
            case CHOOSE:
                int slideId = slides.get(position).slideId;
                // The three distractor ids can repeat when the playlist has fewer than four
                // slides, because getRandomSlides then wraps.
                List<Integer> ids = getRandomSlides(3, position);
                SlidePhotoChoose slideChoose = (SlidePhotoChoose) SlidePhotoChoose.newInstance(
                        slideId,
                        ids.get(0),
                        ids.get(1),
                        ids.get(2)
                );
                slideChoose.setListener(new SlidePhotoChoose.OnChoose() {
                    @Override
                    public void choose(boolean isValid) {
                        if (validListener != null) {
                            validListener.execute(isValid);
                        }
                    }
                });
                slide = slideChoose;
                break;
            case LISTEN:
                slide = SlidePhotoSound.newInstance(slides.get(position).slideId);
                // position is captured as final so the listener reports the page this fragment was
                // created for.
                slide.setListener(new SlidePhoto.ClickListener() {
                    @Override
                    public void onClick() {
                        if (slideClickListener != null) {
                            slideClickListener.execute(position);
                        }
                    }
                });
                break;
            case CHECK:
                // Half the time the real slide is shown; otherwise index is drawn uniformly from
                // all slides and can still equal position, e.g. with 4 slides bool is true with
                // chance 0.5 + 0.5 × 1/4 = 0.625.
                boolean show = Math.random() < 0.5;
                int index = position;
                if (!show) {
                    index = (int) (Math.random() * slides.size());
                }
                boolean bool = index == position;
                Log.d("LessonActivity", "slide is " + bool);
                // The list is grown to cover position, then the entry at position is replaced.
                while (isTrue.size() <= position) isTrue.add(false);
                isTrue.set(position, bool);
                // The fragment shows the slide at index, which may differ from the page's own
                // position.
                slide = SlidePhoto.newInstance(slides.get(index).slideId);
                break;
            default:
                slide = SlidePhoto.newInstance(slides.get(position).slideId);
                break;
        }
        return slide;
    }

    private class RandomComparator implements Comparator<PlaylistSlide> {

        @Override
        public int compare(PlaylistSlide lhs, PlaylistSlide rhs) {
            return (int) Math.floor(Math.random() - 0.5);
        }

    }

}
