/*
 * Renders a rating table: a header row, then one row per Rating. Both header rows from the layout
 * are captured once, and the table is then emptied so that only the first header shows. Each
 * setRatingList call clears the table and rebuilds it. The plain list uses the first header, while
 * the overload with a tournament flag uses the second. The inner Row class builds each entry from
 * a separate row layout.
 */
package ru.fenranor.lingo.game.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.game.game.model.Rating;

public class GameRatingView extends FrameLayout {
    private static final String TAG = GameRatingView.class.getSimpleName();
    private TableLayout layoutTable;
    private TableRow rowTableHeader;
    private TableRow rowTableHeader2;

    public GameRatingView(Context context) {
        this(context, null);
    }

    public GameRatingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameRatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI(){
        inflate(getContext(), R.layout.view_game_rating, this);

        layoutTable = (TableLayout) findViewById(R.id.layoutTable);
        rowTableHeader = (TableRow) findViewById(R.id.rowTableHeader);
        rowTableHeader2 = (TableRow) findViewById(R.id.rowTableHeader2);
        // Clearing every child here keeps the second header out of the table until the tournament
        // overload adds it back.
        layoutTable.removeAllViews();
        layoutTable.addView(rowTableHeader);
    }

    public void setRatingList(List<Rating> items){
        layoutTable.removeAllViews();
        layoutTable.addView(rowTableHeader);
        for (Rating ratingItem : items) {
            Row row = new Row(ratingItem, false);
            layoutTable.addView(row.get());
            ((TableLayout.LayoutParams)row.get().getLayoutParams()).bottomMargin = 1;
        }
    }

    public void setRatingList(List<Rating> items, boolean tournament){
        layoutTable.removeAllViews();
        // The second header is used whether tournament is true or false; only the row cells depend
        // on the flag.
        layoutTable.addView(rowTableHeader2);
        for (Rating ratingItem : items) {
            Row row = new Row(ratingItem, tournament);
            layoutTable.addView(row.get());
            ((TableLayout.LayoutParams)row.get().getLayoutParams()).bottomMargin = 1;
        }
    }

    private class Row {

        private TableRow tableRow;

        private TextView textViewPosition;
        private CountryView countryView;
        private TextView textViewName;
        private TextView textViewWins;
        private TextView textViewLooses;
        private TextView textViewScore;


        public Row(Rating rating, boolean tournament){



            // The row is inflated with no parent, so it carries no layout params until the table
            // adds it.
            tableRow = (TableRow) TableRow.inflate(getContext(), R.layout.view_game_rating_row, null);

            textViewPosition = (TextView) tableRow.findViewById(R.id.textViewPosition);
            countryView = (CountryView) tableRow.findViewById(R.id.countryView);
            textViewName = (TextView) tableRow.findViewById(R.id.textViewName);
            textViewWins = (TextView) tableRow.findViewById(R.id.textViewWins);
            textViewLooses = (TextView) tableRow.findViewById(R.id.textViewLooses);
            textViewScore = (TextView) tableRow.findViewById(R.id.textViewScore);

            // Locale.US keeps these numbers in ASCII digits whatever the device locale is.
            textViewPosition.setText(String.format(Locale.US, "%d", rating.position));
            // A name longer than 18 characters is cut to its first 18 plus "...", so a
            // 20-character name loses its last two.
            textViewName.setText(rating.name.length() > 18 ? rating.name.substring(0, 18) + "..." : rating.name);
            textViewWins.setText(String.format(Locale.US, "%d", rating.wins));
            textViewLooses.setText(String.format(Locale.US, "%d", rating.fails));
            textViewScore.setText(String.format(Locale.US, "%d", rating.points));
            countryView.setFlag(rating.flag);
            // Tournament rows hide the losses and score cells, leaving position, flag, name and
            // wins.
            if(tournament) {
                Log.i(TAG, "Row: tournament ");
                textViewLooses.setVisibility(View.GONE);
                textViewScore.setVisibility(View.GONE);
            }else{
                textViewLooses.setVisibility(View.VISIBLE);
                textViewScore.setVisibility(View.VISIBLE);
            }
        }



        public TableRow get(){
            return tableRow;
        }
    }

}
