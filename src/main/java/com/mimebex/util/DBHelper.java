/*
 * Keeps the music and sound settings in one SQLite table at schema version 1. query, insert and
 * update each open the database when called, and the caller supplies and reads the column values.
 */
package com.mimebex.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 保存音乐和音效状态的数据库
 */
public class DBHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "game.db";

	private static final String TABLE_NAME = "sound_state";

	public DBHelper(Context context) {
		super(context, DB_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// 列的顺序：_id、music、sound，GameSound按下标读取
		db.execSQL("create table " + TABLE_NAME
				+ " (_id integer primary key, music text, sound text)");
	}

	/**
	 * This is empty, so raising the version passed to the constructor would leave the old table as
	 * it is.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * 查询所有记录
	 */
	public Cursor query() {
		return getReadableDatabase().query(TABLE_NAME, null, null, null, null, null, null);
	}

	/**
	 * 添加一条记录
	 */
	public void insert(ContentValues values) {
		getWritableDatabase().insert(TABLE_NAME, null, values);
	}

	/**
	 * 修改指定_id的记录
	 */
	public void update(int id, ContentValues values) {
		// The id is passed as a bound argument. An id with no matching row changes nothing.
		getWritableDatabase().update(TABLE_NAME, values, "_id=?", new String[] { String.valueOf(id) });
	}
}
