/*
 * Compound help button that inflates a layout holding a green circle image and a description text.
 * Callers can swap the circle between a version with help text and one without, and can show or
 * clear a number in the description. startAnim combines these to show a 3 on the plain circle and
 * play a one-second take-off animation on that text.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ru.fenranor.lingo.R;

public class HelpButton extends ConstraintLayout {

    private ImageView greenBack;

    private TextView desc;


    public HelpButton(Context context) {
        this(context, null);
    }

    public HelpButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HelpButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }


    private void buildUI(){
        // Attaching to this view (true) makes the inflated children direct children, so the
        // lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_help_button, this, true);
        greenBack = findViewById(R.id.ivGreenCircle);

        desc = findViewById(R.id.tvDescription);

        // The button starts in its idle look, which setBackNoText replaces during a countdown and
        // this method restores.
        setBackWithHelpText();

    }


    public void clearDescTime(){
        desc.setText("");
    }

    public void hide(){
        // GONE also removes the button's space from the parent layout, unlike INVISIBLE.
        setVisibility(GONE);
    }

    public void setBackNoText(){
        greenBack.setImageDrawable(getResources().getDrawable(R.drawable.button_help_shadow_no_text2));
    }

    public void setBackWithHelpText(){
        greenBack.setImageDrawable(getResources().getDrawable(R.drawable.button_help_shadow));
    }

    public void setDescTime(int time){
        desc.setText(String.valueOf(time));
    }

    public void startAnim(){
        System.out.println(">>>>>>");
        setBackNoText();

        setDescTime(3);

        YoYo.with(Techniques.TakingOff)
                .duration(1000)
                .playOn(desc);

        clearDescTime();
    }




}
