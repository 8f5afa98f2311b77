/*
 * Image button that toggles the global mute state held by Sounds on each click and shows a
 * sound-on or sound-off icon to match. The color_type attribute from the layout selects the gray
 * icons when it is 1 and the white icons for any other value.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.media.Sounds;

public class MuteButton extends ImageView {

    private int color_type;

    public MuteButton(Context context) {
        super(context);
        build(null);
    }

    public MuteButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        build(attrs);
    }

    public MuteButton(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        build(attrs);
    }

    private void build(AttributeSet attrs)
    {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs,
                R.styleable.MuteButton,
                0, 0);

        try {
            // Reads index 0 of the MuteButton styleable, defaulting to 0, which selects white
            // icons.
            color_type = a.getInt(0, 0);
        }
        finally {
            a.recycle();
        }

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Sounds.isMute())
                {
                    Sounds.un_mute();
                }
                else
                {
                    Sounds.mute();
                }
                // Refreshes the icon right after the state changes.
                updateUI();
            }
        });
        updateUI();
    }

    public void updateUI()
    {
        // Public so other code can refresh the icon after mute changes elsewhere; in the layout
        // editor it leaves the image alone.
        if (isInEditMode())
        {
            //do nothing
        }
        else if (Sounds.isMute())
        {
            switch (color_type)
            {
                case 1: setImageResource(R.drawable.btn_sound_off_gray); break;
                default: setImageResource(R.drawable.btn_sound_off_white);
            }
        }
        else
        {
            switch (color_type)
            {
                case 1: setImageResource(R.drawable.btn_sound_on_gray); break;
                default: setImageResource(R.drawable.btn_sound_on_white);
            }
        }
    }
}
