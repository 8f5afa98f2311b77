/*
 * Turns slide data into tappable picture cards. Each slide gets a card inflated from
 * item_content_card, and its image is loaded with Picasso, resized to 400 by 400 and
 * center-cropped. A tap tells the attached Listener whether the card's slide matches the inherited
 * truth slide. The owner calls attach before cards can be tapped and detach to drop its reference.
 */
package ru.fenranor.lingo.content_cards.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.adapter.RandomSlideAdapter;
import ru.fenranor.lingo.model.Consts;

public class ContentCardsAdapter extends RandomSlideAdapter {

    private Listener listener;
    public void attach(Listener listener){
        this.listener = listener;
    }

    public void detach(){
        listener = null;
    }

    @Override
    protected View inflateView(View header, ViewGroup parent) {
        View view = FrameLayout.inflate(parent.getContext(), R.layout.item_content_card, null);

        return view;
    }

    @Override
    protected void updateView(DBIO.SlideData slide, View view, ViewGroup parent) {
        ImageView ivSlide = view.findViewById(R.id.ivSlide);

        // Cards whose slide has a null or empty image name make no Picasso request.
        if (slide.image != null && !slide.image.equals("")) {
            Picasso.with(parent.getContext())
                    .load(Consts.Secure.TYPE.getUri(slide.image))
                    .resize(400, 400)
                    .centerCrop()
                    .into(ivSlide);
        }

        view.setOnClickListener(v -> {
            // truth is read when the tap happens, not when the card is bound, so it reflects the
            // current round at click time.
            if(slide.slide == truth.slide){
                listener.onCorrect();
            }else {
                listener.onWrong();
            }
        });
    }

    public interface Listener{
        void onCorrect();
        void onWrong();
    }
}
