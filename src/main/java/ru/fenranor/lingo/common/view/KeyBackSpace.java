/*
 * Backspace key view that inflates its own layout with a button image and a left arrow.
 * setListener wraps a click listener that hands the caller this view typed as KeyBackSpace; a
 * plain setOnClickListener, as Keyboard uses, replaces it.
 */
package ru.fenranor.lingo.common.view;

import android.content.Context;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import ru.fenranor.lingo.R;

public class KeyBackSpace extends ConstraintLayout {

    private ImageView key;
    private ImageView icon;

    public KeyBackSpace(Context context) {
        super(context);
        build();
    }

    public KeyBackSpace(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public KeyBackSpace(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    public void build(){
        // This view is the root, so the children attach here; every constructor calls build, so
        // they exist after any of them.
        LayoutInflater.from(getContext()).inflate(R.layout.view_key_backspace, this);

        key = findViewById(R.id.ivBackButton);
        icon = findViewById(R.id.ivArrowToLeft);
    }

    /**
     * The listener is captured as final; a null listener fails only when the view is clicked.
     */
    public void setListener(final Listener listener){
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(KeyBackSpace.this);
            }
        });
    }


    public interface Listener {
        void onClick(KeyBackSpace key);
    }

}
