/*
 * A card that pairs an icon with a caption and shows whether it is active through its opacity.
 * Callers fill it through one of the setElements overloads, taking a drawable resource id, a
 * Drawable or a CardInfinityItem; each one sets the text, the image and the active flag and then
 * reapplies the alpha.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.views.model.CardInfinityItem;

public class CardInfinityScroll extends ConstraintLayout {

    private TextView textView;
    private ImageView imageView;
    private boolean isActive;

    public CardInfinityScroll(Context context) {
        this(context, null);
    }

    public CardInfinityScroll(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardInfinityScroll(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI(){
        inflate(getContext(), R.layout.view_card_infinity, this);
        textView = findViewById(R.id.tvInfIcon);
        imageView = findViewById(R.id.ivInfIcon);
    }

    /**
     * This no-argument overload is separate from View.setAlpha(float): it dims both children to
     * 0.3 when inactive and restores 1.0 otherwise, leaving the card's own alpha untouched.
     */
    private void setAlpha(){
        if (!isActive) {
            imageView.setAlpha(0.3f);
            textView.setAlpha(0.3f);
        } else {
            imageView.setAlpha(1.0f);
            textView.setAlpha(1.0f);
        }
    }

    /**
     * Resolves the resource id into a Drawable through the view's context.
     */
    private void setImage(@DrawableRes int mipmapId){
        imageView.setImageDrawable(ContextCompat.getDrawable(getContext(), mipmapId));
    }

    private void setImage(Drawable drawable){
        imageView.setImageDrawable(drawable);
    }

    private void setText(String text){
        textView.setText(text);
    }

    /**
     * Exposes the child views directly; changing their alpha through these does not update
     * isActive.
     */
    public ImageView getImageView(){
        return imageView;
    }
    public TextView getTextView(){
        return textView;
    }

    public boolean isActive(){
        return isActive;
    }

    public void setElements(String text, @DrawableRes int mipmapId, boolean isActive) {
        setText(text);
        setImage(mipmapId);
        // The flag is stored before setAlpha runs, because setAlpha reads it to pick the opacity.
        this.isActive = isActive;
        setAlpha();
    }

    public void setElements(String text, Drawable drawable, boolean isActive) {
        setText(text);
        setImage(drawable);
        this.isActive = isActive;
        setAlpha();
    }
    public void setElements(CardInfinityItem module){
        setElements(module.getText(), module.getDrawable(), module.isActive());
    }
}
