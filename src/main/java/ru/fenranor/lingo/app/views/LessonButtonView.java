/*
 * Lesson tile showing a number, two text lines, a lesson-type icon and a grade badge. The
 * constructor inflates the layout, then applies styled attributes in order: the grade, three texts
 * each given as a literal or a string resource, and the icon. setData asks DBIO for the stored
 * grade and applies it on the main thread when it arrives. setGrade picks the badge image from the
 * UI language in the app settings, and uses the Russian image in the layout editor.
 */
package ru.fenranor.lingo.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.model.LearnContent;
import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.model.GradesEnum;
import ru.fenranor.lingo.model.Scenarios;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.app.dao.Users;

import rx.android.schedulers.AndroidSchedulers;

public class LessonButtonView extends FrameLayout {

    private TextView textViewNumber, textView1, textView2;
    private ImageView imageViewIcon, imageViewGrade;


    public LessonButtonView(Context context) {
        this(context, null);
    }

    public LessonButtonView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LessonButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();

        // Indices 0 to 4 of the LessonButtonView styleable are read as grade, the three texts and
        // the icon; an unset one takes its default, which the setters treat as empty.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.LessonButtonView, 0, 0);

        setGrade(GradesEnum.fromInt(typedArray.getInt(0, 0)));

        // each text attribute may be a literal string or a string resource
        String sText0 = typedArray.getString(1);
        if (sText0 == null){
            // With neither a string nor a resource set, id 0 reaches setText0 and hides the number
            // view.
            setText0(typedArray.getResourceId(1, 0));
        }
        else{
            setText0(sText0);
        }

        String sText1 = typedArray.getString(2);
        if (sText1 == null){
            setText1(typedArray.getResourceId(2, 0));
        }
        else{
            setText1(sText1);
        }

        String sText2 = typedArray.getString(3);
        if (sText2 == null){
            setText2(typedArray.getResourceId(3, 0));
        }
        else{
            setText2(sText2);
        }


        setIcon(typedArray.getResourceId(4, 0));

        typedArray.recycle();
    }

    private void buildUI(){
        FrameLayout.inflate(getContext(), R.layout.view_lesson_button, this);

        textViewNumber = findViewById(R.id.textViewNumber);
        textView1 = findViewById(R.id.textView1);
        textView2 = findViewById(R.id.textView2);
        imageViewIcon = findViewById(R.id.imageViewIcon);
        imageViewGrade = findViewById(R.id.imageViewGrade);
    }

    /**
     * Maps a scenario to its icon by comparing getI values; the two selection scenarios share one
     * icon, as do the two listening ones, and any scenario not listed gets the flashcards icon.
     */
    private int getImageLessonType(Scenarios scenarios){
        int scenario_i = scenarios.getI();

        /*закрытые карточки*/         if(scenario_i == Scenarios.CLOSED_FLASHCARDS.getI())
            return R.drawable.icon_lesson_closed;
        /*правда ложь*/               else if(scenario_i == Scenarios.TRUE_FALSE.getI())
            return R.drawable.icon_lesson_true_false;
        /*выбрать перевод?*/          else if(scenario_i == Scenarios.SELECT_TRANSLATION_YOU_LANG.getI()
                                             || scenario_i == Scenarios.SELECT_CARD_4_OTHER_LANG.getI())
            return R.drawable.icon_lesson_select;
        /*cобрать из частей слово*/   else if(scenario_i == Scenarios.WRITING.getI())
            return R.drawable.icon_lesson_writing;
        /*аудирование*/               else if(scenario_i == Scenarios.LISTENING_CHOOSE.getI()
                                             || scenario_i == Scenarios.LISTENING_WRITE_THE_WORD.getI())
            return R.drawable.icon_lesson_audio;
        /*тест*/                      else if(scenario_i == Scenarios.TEST.getI())
            return R.drawable.icon_lesson_test;
                                      else
            return R.drawable.icon_lesson_flashcards;

    }


    public void setData(LearnContent lc, Scenarios scenario, int type, Users user, long currentUnitId){

        // The grade arrives asynchronously; observeOn moves onNext to the main thread because
        // setGrade touches views, and only onNext is overridden here.
        DBIO.getInstance().getGrade(lc, scenario, type, user, currentUnitId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DBIO.DBSubscriber<GradesEnum>("getGrade") {
                    @Override
                    public void onNext(GradesEnum grade) {
                        setGrade(grade);
                    }
                });

    }

    public void setGrade(GradesEnum grade){
        // GradesEnum.NO hides the badge but still sets its image below.
        imageViewGrade.setVisibility(grade.equals(GradesEnum.NO) ? GONE : VISIBLE);
        // isInEditMode is true in the layout preview, where Controller settings are not consulted.
        if (!isInEditMode()) {
            // UI language id 1 selects the Russian badge, 4 the German one, and any other id the
            // American one.
            switch (Controller.getInstance().getSettings().getUILanguageId()) {
                case 1:
                    imageViewGrade.setImageResource(grade.icon_russian);
                    break;
                case 4:
                    imageViewGrade.setImageResource(grade.icon_german);
                    break;
                default:
                    imageViewGrade.setImageResource(grade.icon_american);
                    break;
            }
        }
        else {
            imageViewGrade.setImageResource(grade.icon_russian);
        }
    }

    public void setIcon(@DrawableRes int iconRes) {
        // Id 0 leaves the layout's own image in place.
        if (iconRes != 0) {
            imageViewIcon.setImageResource(iconRes);
        }
    }

    public void setIcon(Scenarios scenario) {
        imageViewIcon.setImageResource(getImageLessonType(scenario));
    }

    public void setText0(@StringRes int stringID){
        String str = null;
        // Id 0 becomes null, which hides the number view; the text1 and text2 variants use an
        // empty string instead.
        if (stringID != 0){
            str = getResources().getString(stringID);
        }
        setText0(str);
    }

    public void setText0(@Nullable String string){
        // INVISIBLE keeps the number's space in the layout so the other views do not shift.
        textViewNumber.setVisibility(string == null ? INVISIBLE : VISIBLE);
        textViewNumber.setText(string);
    }

    public void setText1(@StringRes int stringID){
        String str = "";
        if (stringID != 0){
            str = getResources().getString(stringID);
        }
        setText1(str);
    }

    public void setText1(@Nullable String string){
        textView1.setText(string);
    }

    public void setText2(@StringRes int stringID){
        String str = "";
        if (stringID != 0){
            str = getResources().getString(stringID);
        }
        setText2(str);
    }

    public void setText2(@Nullable String string){
        // GONE on null or empty text lets the layout close the gap left by the second line.
        textView2.setVisibility(string == null || string.equals("") ? GONE : VISIBLE);
        textView2.setText(string);
    }

}
