/*
 * Opens version 1 of the english.db SQLite database and creates the word table that WordDao reads
 * and writes when the database is first created. An upgrade only writes a log line and leaves the
 * schema unchanged.
 */
package com.renrenix.junior1.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.renrenix.junior1.util.Logger;

/**
 * 数据库连接
 */
public final class DBOpenHelper extends SQLiteOpenHelper {

    public DBOpenHelper(Context context) {
        super(context, "english.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        Logger.info("DBOpenHelper--->onCreate");
        // The table has no primary key or unique constraint, so WordDao.save deletes by _id before
        // inserting to keep one row per id.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS word (_id integer, english varchar(100), phonetic varchar(100), sense varchar(100), sen varchar(100), szh varchar(100), voicePath varchar(100), total integer, queue integer)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        Logger.info("DBOpenHelper--->onUpgrade");
    }

}
