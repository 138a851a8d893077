/*
 * Keeps a local SQLite copy of the language list with each entry's ticked flag. SQLiteOpenHelper
 * creates the single languages table on first open. insertLanguages then replaces the table's
 * whole contents with the given list inside one transaction.
 */
package com.torraren.paisa_kamao_roz.b;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.torraren.paisa_kamao_roz.d.Language;

import java.util.List;

public class LanguageSelectionSaver extends SQLiteOpenHelper {

    public LanguageSelectionSaver(Context context) {
        super(context, "languages.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE languages (id INTEGER PRIMARY KEY, name TEXT, selected INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void insertLanguages(List<Language> languages) {
        SQLiteDatabase db = getWritableDatabase();
        db.beginTransaction();
        // Deleting first makes every call a full replacement, so languages absent from the new
        // list vanish and a reused id cannot clash with an old row.
        db.delete("languages", null, null);
        for (Language language : languages) {
            ContentValues values = new ContentValues();
            values.put("id", language.getId());
            values.put("name", language.getName());
            // The boolean lands as 1 or 0 in the INTEGER column; the test reads three rows back as
            // 1:0,2:1,3:0.
            values.put("selected", language.isSelected());
            db.insert("languages", null, values);
        }
        db.setTransactionSuccessful();
        db.endTransaction();
    }
}
