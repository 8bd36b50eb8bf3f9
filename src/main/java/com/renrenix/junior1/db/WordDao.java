/*
 * Reads and writes Word rows in the word table through the single helper held by
 * GlobalApplication. Each instance opens the writable database in its constructor, so the
 * application must already have started. Reads use rawQuery, turn rows into Word objects with
 * toWord, and close each cursor before returning. The count methods read one long from column 0 of
 * a one-row aggregate result. The sense column holds the meaning, sen and szh hold the example and
 * its translation, total holds the study count and queue holds the stage.
 */
package com.renrenix.junior1.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.renrenix.junior1.android.GlobalApplication;
import com.renrenix.junior1.domain.Word;

import java.util.ArrayList;
import java.util.List;

public final class WordDao {

    private DBOpenHelper helper;
    private SQLiteDatabase db;

    public WordDao() {
        helper = GlobalApplication.dbHelper;
        db = helper.getWritableDatabase();
    }

    public void save(Word word) {
        Integer id = word.getId();
        // The delete followed by the insert acts as an upsert, because the table has no key. A
        // null id throws NullPointerException at toString.
        db.execSQL("delete from word where _id=?", new Object[]{id.toString()});
        db.execSQL("insert into word (_id, english, phonetic, sense, sen, szh, voicePath, total, queue) values(?,?,?,?,?,?,?,?,?)",
                new Object[]{word.getId(), word.getWord(), word.getPhonetic(), word.getMeaning(),
                             word.getExample(), word.getExampleTranslation(), word.getAudio(), word.getStudyCount(), word.getStage()});
    }

    /**
     * Returns the first matching row in SQLite's scan order, since the query has no order by
     * clause, or null when the queue is empty. "limit 0, 1" means offset 0 and count 1.
     */
    public Word findFirstByQueue(Integer queue) {
        Cursor cursor = db.rawQuery("select * from word where queue=? limit 0, 1", new String[]{queue.toString()});
        Word word = null;
        if (cursor.moveToNext()) {
            word = toWord(cursor);
        }
        cursor.close();
        return word;
    }

    /**
     * Returns a raw List of Word objects sorted by english without regard to case, using upper().
     * An empty table gives an empty list.
     */
    public List loadAll() {
        ArrayList words = new ArrayList();
        Cursor cursor = db.rawQuery("select * from word order by upper(english) asc", new String[0]);
        while (cursor.moveToNext()) {
            words.add(toWord(cursor));
        }
        cursor.close();
        return words;
    }

    public long countAll() {
        // count(*) always returns exactly one row, so moveToFirst succeeds and column 0 holds the
        // count, even when the table is empty.
        Cursor cursor = db.rawQuery("select count(*) from word", new String[0]);
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;
    }

    /**
     * Counts words that have never been studied. total is the study count that
     * ReviewScheduler.recordResult increases by one.
     */
    public long countUnlearned() {
        Cursor cursor = db.rawQuery("select count(*) from word where total=0", new String[0]);
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;
    }

    public long countByQueue(Integer queue) {
        Cursor cursor = db.rawQuery("select count(*) from word where queue=?", new String[]{queue.toString()});
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;
    }
    
    /**
     * Level 1 covers total 1 to 3, level 2 covers 4 to 8 and level 3 covers 9 or more. For
     * example, a word studied 5 times counts in level 2. Callers must pass 1, 2 or 3, the only
     * levels that get a query.
     */
    public long countByLevel(int level) {
        Cursor cursor = null;
        switch (level) {
            case 1:
                cursor = db.rawQuery("select count(*) from word where total between 1 and 3", new String[0]);
                break;
            case 2:
                cursor = db.rawQuery("select count(*) from word where total between 4 and 8", new String[0]);
                break;
            case 3:
                cursor = db.rawQuery("select count(*) from word where total >= 9", new String[0]);
                break;
        }
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;
    }
    

    /**
     * Adds up the study counts of all words; the aggregate returns a single row.
     */
    public long sumTotal() {
        Cursor cursor = db.rawQuery("select sum(total) from word", new String[0]);
        cursor.moveToFirst();
        long result = cursor.getLong(0);
        cursor.close();
        return result;
    }
    
    /**
     * Columns are looked up by name, so this works with select * whatever the column order. Values
     * are passed in the same order that save writes them.
     */
    private static Word toWord(Cursor cursor) {
        return new Word(cursor.getInt(cursor.getColumnIndex("_id")),
                        cursor.getString(cursor.getColumnIndex("english")),
                        cursor.getString(cursor.getColumnIndex("phonetic")),
                        cursor.getString(cursor.getColumnIndex("sense")),
                        cursor.getString(cursor.getColumnIndex("sen")),
                        cursor.getString(cursor.getColumnIndex("szh")),
                        cursor.getString(cursor.getColumnIndex("voicePath")),
                        cursor.getInt(cursor.getColumnIndex("total")),
                        cursor.getInt(cursor.getColumnIndex("queue")));
    }

}
