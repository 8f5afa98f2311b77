// Stand-in for ActiveAndroid (sebbia fork) com.activeandroid.sebbia.internal.ModelFiller: the base of the
// generated <Model>$$ActiveAndroidModelFiller classes (column binding / loading of one model class).
package com.activeandroid.sebbia.internal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.activeandroid.sebbia.Model;

import java.util.Map;

public abstract class ModelFiller {
    /** The filler of the model's superclass, if it has columns too. */
    public ModelFiller superModelFiller;

    public abstract void bindStatement(Model model, SQLiteStatement statement, Map<String, Integer> columnsMap);

    public abstract void fillContentValues(Model model, ContentValues contentValues);

    public abstract void loadFromCursor(Model model, Cursor cursor);
}
