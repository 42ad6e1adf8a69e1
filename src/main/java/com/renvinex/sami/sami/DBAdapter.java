/*
 * Stores book-like items in a single SQLite table named main and reads them back as Sh_Flower
 * objects, also handling the favourite flag. The constructor only builds the helper, and open()
 * must run before any query because it is the only place db is assigned. Most read methods run a
 * query over allColumns and hand the cursor to cursorToList, which turns each row into one
 * Sh_Flower; getItm and getCustomizrItm map rows themselves. updateFavItem is the only write, and
 * DatabaseHelper creates the table on first open and recreates it empty when the version rises.
 */
package com.renvinex.sami.sami;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DBAdapter {
    public static final String SUB_S0 = "S0";
    public static final String SUB_S1 = "العقيدة";
    public static final String SUB_S2 = "العقيدة - مرقم آليا";
    public static final String SUB_S3 = "التفاسير";
    public final static String SUB_S4 = "التفاسير - مرقم آليا";
    public static final String SUB_S5 = "الفرق والردود";
    public static final String SUB_S6 = "الفرق والردود - مرقم آليا";
    public static final String SUB_S7 = "علوم القرآن";
    public static final String SUB_S8 = "علوم القرآن - مرقم آليا";
    public static final String SUB_S9 = "التجويد والقراءات";
    public static final String SUB_S10 = "متون الحديث";
    public static final String SUB_S11 = "متون الحديث - مرقم آليا";
    public static final String SUB_S12 = "الأجزاء الحديثية";
    public static final String SUB_S13 = "الأجزاء الحديثية - مرقم آليا";
    public static final String SUB_S14 = "مخطوطات حديثية";
    public static final String SUB_S15 = "كتب ابن أبي الدنيا";
    public static final String SUB_S16 = "شروح الحديث";
    public static final String SUB_S17 = "شروح الحديث - مرقم آليا";
    public static final String SUB_S18 = "كتب التخريج والزوائد";
    public static final String SUB_S19 = "كتب التخريج والزوائد - مرقم آليا";
    public static final String SUB_S20 = "كتب الألباني";
    public static final String SUB_S21 = "كتب الألباني - مرقم آليا";
    public static final String SUB_S22 = "العلل والسؤالات";
    public static final String SUB_S23 = "العلل والسؤالات - مرقم آليا";
    public static final String SUB_S24 = "علوم الحديث";
    public static final String SUB_S25 = "علوم الحديث - مرقم آليا";
    public static final String SUB_S26 = "أصول الفقه والقواعد الفقهية";
    public static final String SUB_S27 = "أصول الفقه والقواعد الفقهية - مرقم آليا";
    public static final String SUB_S28 = "فقه حنفي";
    public static final String SUB_S29 = "فقه حنفي - مرقم آليا";
    public static final String SUB_S30 = "فقه مالكي";
    public static final String SUB_S31 = "فقه شافعي";
    public static final String SUB_S32 = "فقه شافعي - مرقم آليا";
    public static final String SUB_S33 = "فقه حنبلي";
    public static final String SUB_S34 = "فقه حنبلي - مرقم آليا";
    public static final String SUB_S35 = "فقه عام";
    public static final String SUB_S36 = "فقه عام - مرقم آليا";
    public static final String SUB_S37 = "بحوث ومسائل";
    public static final String SUB_S38 = "بحوث ومسائل - مرقم آليا";
    public static final String SUB_S39 = "السياسة الشرعية والقضاء";
    public static final String SUB_S40 = "السياسة الشرعية والقضاء - مرقم آليا";
    public static final String SUB_S41 = "الفتاوى";
    public static final String SUB_S42 = "الفتاوى - مرقم آليا";
    public static final String SUB_S43 = "كتب ابن تيمية";
    public static final String SUB_S44 = "كتب ابن القيم";
    public static final String SUB_S45 = "الرقاق والآداب والأذكار";
    public static final String SUB_S46 = "الرقاق والآداب والأذكار - مرقم آليا";
    public static final String SUB_S47 = "السيرة والشمائل";
    public static final String SUB_S48 = "السيرة والشمائل - مرقم آليا";
    public static final String SUB_S49 = "التاريخ";
    public static final String SUB_S50 = "التاريخ - مرقم آليا";
    public static final String SUB_S51 = "التراجم والطبقات";
    public static final String SUB_S52 = "التراجم والطبقات - مرقم آليا";
    public static final String SUB_S53 = "الأنساب";
    public static final String SUB_S54 = "الأنساب - مرقم آليا";
    public static final String SUB_S55 = "البلدان والجغرافيا والرحلات";
    public static final String SUB_S56 = "البلدان والجغرافيا والرحلات - مرقم آليا";
    public static final String SUB_S57 = "كتب اللغة";
    public static final String SUB_S58 = "كتب اللغة - مرقم آليا";
    public static final String SUB_S59 = "الغريب والمعاجم ولغة الفقه";
    public static final String SUB_S60 = "الغريب والمعاجم ولغة الفقه - مرقم آليا";
    public static final String SUB_S61 = "النحو والصرف";
    public static final String SUB_S62 = "النحو والصرف - مرقم آليا";
    public static final String SUB_S63 = "الأدب والبلاغة";
    public static final String SUB_S64 = "الأدب والبلاغة - مرقم آليا";
    public static final String SUB_S65 = "الدواوين الشعرية";
    public static final String SUB_S66 = "الجوامع والمجلات ونحوها";
    public static final String SUB_S67 = "الجوامع والمجلات ونحوها - مرقم آليا";
    public static final String SUB_S68 = "فهارس الكتب والأدلة";
    public static final String SUB_S69 = "فهارس الكتب والأدلة - مرقم آليا";
    public static final String SUB_S70 = "محاضرات مفرغة";
    public static final String SUB_S71 = "الدعوة وأحوال المسلمين";
    public static final String SUB_S72 = "الدعوة وأحوال المسلمين - مرقم آليا";
    public static final String SUB_S73 = "كتب إسلامية عامة";
    public static final String SUB_S74 = "كتب إسلامية عامة - مرقم آليا";
    public static final String SUB_S75 = "علوم أخرى";
    public static final String SUB_S76 = "علوم أخرى - مرقم آليا";
    /**
     * File name handed to SQLiteOpenHelper; the database lives in the app's private database
     * directory under this name.
     */
    static final String DATABASE_NAME = "md_book";
    static final String DATABASE_MAINTABLE = "main";
    static final String KEY_ID = "id";
    static final String KEY_TITLE = "title";
    static final String KEY_SUBJECT = "subject";
    static final String KEY_IMAGE_ADRS = "img_adrs";
    static final String KEY_CONTENT = "content";
    public static final String KEY_FAV = "fav";
    public static final String KEY_MORE = "more";
    public static final String TAG = "libraryapp.example";
    /**
     * Raising this number makes the next open() call onUpgrade, which drops main and loses every
     * stored row, favourites included.
     */
    static final int DATABASE_VERSION = 2;
    /**
     * Column names here must match the KEY_ constants exactly, because every query and every
     * getColumnIndex call builds its SQL from those constants; fav defaults to 0 and id is the
     * primary key.
     */
    static final String CREATE_MAINTABLE =
            "CREATE TABLE \"main\" (\"title\" TEXT, \"content\" TEXT, \"more\" TEXT, \"fav\" INTEGER NOT NULL  DEFAULT 0, \"subject\" TEXT, \"img_adrs\" TEXT, \"id\" INTEGER PRIMARY KEY  NOT NULL )";
    /**
     * Projection shared by the full-row queries; cursorToList and getItm read all seven of these
     * columns, so dropping one here breaks both.
     */
    String[] allColumns = new String[]{KEY_ID, KEY_TITLE, KEY_SUBJECT, KEY_IMAGE_ADRS, KEY_CONTENT, KEY_MORE, KEY_FAV};
    final Context context;
    DatabaseHelper DBHelper;
    /**
     * Stays null until open() runs, so calling any query first throws a NullPointerException.
     */
    SQLiteDatabase db;

    /**
     * Creating the helper does not touch the database file; the file is created or upgraded only
     * when open() asks for it.
     */
    public DBAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }

    /**
     * The first call may run onCreate or onUpgrade before returning; returning this allows new
     * DBAdapter(ctx).open() in one expression.
     */
    public DBAdapter open() throws SQLException {
        db = DBHelper.getWritableDatabase();
        return this;
    }

    /**
     * Closes the database held by the helper, so db must not be used again until open() is called
     * anew.
     */
    public void close() {
        DBHelper.close();
    }

    /**
     * Distinct rows whose subject equals the argument exactly, in no set order; String.valueOf
     * turns a null argument into the text "null", which then matches only that literal subject.
     */
    public List<Sh_Flower> getAllItms(String SUBJECT) {
        Cursor cursor = db.query(true, DATABASE_MAINTABLE, allColumns, KEY_SUBJECT + " == ?", new String[]{String.valueOf(SUBJECT)}, null, null, null, null);
        List<Sh_Flower> items = cursorToList(cursor);
        cursor.close();
        return items;
    }

    /**
     * Every row, ordered by title ascending using SQLite's default binary collation.
     */
    public List<Sh_Flower> getAllItms() {
        Cursor cursor = db.query(DATABASE_MAINTABLE, allColumns, null, null, null, null, KEY_TITLE);
        List<Sh_Flower> items = cursorToList(cursor);
        cursor.close();
        return items;
    }

    /**
     * Every row, highest id first, so the most recently numbered items lead the list.
     */
    public List<Sh_Flower> getAllItms1() {
        Cursor cursor = db.query(DATABASE_MAINTABLE, allColumns, null, null, null, null, KEY_ID + " DESC");
        List<Sh_Flower> items = cursorToList(cursor);
        cursor.close();
        return items;
    }

    /**
     * Every row in ascending id order.
     */
    public List<Sh_Flower> getAllItms2() {
        Cursor cursor = db.query(DATABASE_MAINTABLE, allColumns, null, null, null, null, KEY_ID);
        List<Sh_Flower> items = cursorToList(cursor);
        cursor.close();
        return items;
    }

    /**
     * Only rows whose fav is exactly 1; any other non-zero value is left out.
     */
    public List<Sh_Flower> getFavItms() throws SQLException {
        Cursor cursor = db.query(true, DATABASE_MAINTABLE, allColumns, KEY_FAV + " == 1", null, null, null, null, null);
        List<Sh_Flower> items = cursorToList(cursor);
        cursor.close();
        return items;
    }

    public List<Sh_Flower> findSh_Flower(String name, String sub) throws SQLException {
        // Wraps the term for a substring match: "abc" becomes "%abc%"; a % or _ inside name also
        // acts as a wildcard, and a null name becomes "%null%".
        String pattern = "%" + name + "%";
        // Title substring match combined with an exact subject match; both values are bound as
        // arguments rather than pasted into the SQL.
        Cursor cursor = db.query(true, DATABASE_MAINTABLE, allColumns, KEY_TITLE + " LIKE ? AND " + KEY_SUBJECT + " == ?", new String[]{pattern, String.valueOf(sub)}, null, null, null, null);
        List<Sh_Flower> items = cursorToList(cursor);
        cursor.close();
        return items;
    }

    public List<Sh_Flower> findSh_Flower(String name) throws SQLException {
        String pattern = "%" + name + "%";
        // Matches the term in title, content or more; the limit "100" caps the result, and with no
        // ORDER BY which 100 rows come back is not fixed.
        Cursor cursor = db.query(true, DATABASE_MAINTABLE, allColumns, KEY_TITLE + " LIKE ? OR "
                + KEY_CONTENT + " LIKE ? OR "
                + KEY_MORE + " LIKE ?", new String[]{pattern, pattern, pattern}, null, null, null, "100");
        List<Sh_Flower> items = cursorToList(cursor);
        cursor.close();
        return items;
    }

    /**
     * Fills only id and title on each item, and the other fields stay at Sh_Flower's defaults.
     */
    public List<Sh_Flower> getCustomizrItm() {
        Cursor cursor = db.query(DATABASE_MAINTABLE, new String[]{KEY_ID, KEY_TITLE, KEY_IMAGE_ADRS}, null, null, null, null, null);
        List<Sh_Flower> items = new ArrayList<>();
        // Rows are copied only when the table holds more than ten: with 10 rows the list is empty,
        // with 11 all 11 are returned.
        if (cursor.getCount() > 10) {
            while (cursor.moveToNext()) {
                Sh_Flower item = new Sh_Flower();
                item.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                item.setTitle(cursor.getString(cursor.getColumnIndex(KEY_TITLE)));
                items.add(item);
            }
        }
        cursor.close();
        return items;
    }

    private List<Sh_Flower> cursorToList(Cursor cursor) {
        List<Sh_Flower> items = new ArrayList<>();
        // Each getColumnIndex name must be in allColumns. A column left out of the
        // projection gives index -1 and the getter fails. An empty cursor yields an empty list,
        // never null.
        if (cursor.getCount() > 0) {
            // A fresh cursor sits before the first row, so moveToNext both advances and ends the
            // loop after the last row.
            while (cursor.moveToNext()) {
                Sh_Flower item = new Sh_Flower();
                item.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
                item.setTitle(cursor.getString(cursor.getColumnIndex(KEY_TITLE)));
                item.setSubjcet(cursor.getString(cursor.getColumnIndex(KEY_SUBJECT)));
                item.setImg_adrs(cursor.getString(cursor.getColumnIndex(KEY_IMAGE_ADRS)));
                item.setContent(cursor.getString(cursor.getColumnIndex(KEY_CONTENT)));
                item.setMore(cursor.getString(cursor.getColumnIndex(KEY_MORE)));
                item.setfav(cursor.getInt(cursor.getColumnIndex(KEY_FAV)));

                items.add(item);
            }
        }
        return items;
    }

    public Sh_Flower getItm(int ID) throws SQLException {
        // The id is written into the SQL as a quoted literal such as '5'; because id has INTEGER
        // affinity, SQLite converts that text to a number before comparing, so it still matches
        // row 5.
        Cursor cursor = db.query(true, DATABASE_MAINTABLE, allColumns, KEY_ID + " == '" + ID + "' ", null, null, null, null, null);
        Sh_Flower item = new Sh_Flower();
        // db.query returns a cursor object, so this check passes even when no row matched.
        if (cursor != null) {
            // With no matching row moveToFirst returns false and the getters below throw
            // CursorIndexOutOfBoundsException instead of returning an empty item.
            cursor.moveToFirst();
            item.setId(cursor.getInt(cursor.getColumnIndex(KEY_ID)));
            item.setTitle(cursor.getString(cursor.getColumnIndex(KEY_TITLE)));
            item.setSubjcet(cursor.getString(cursor.getColumnIndex(KEY_SUBJECT)));
            item.setImg_adrs(cursor.getString(cursor.getColumnIndex(KEY_IMAGE_ADRS)));
            item.setContent(cursor.getString(cursor.getColumnIndex(KEY_CONTENT)));
            item.setMore(cursor.getString(cursor.getColumnIndex(KEY_MORE)));
            item.setfav(cursor.getInt(cursor.getColumnIndex(KEY_FAV)));
        }
        cursor.close();
        return item;
    }

    /**
     * Writes only the fav column of the row with the item's id and returns true when at least one
     * row changed, false when no row has that id.
     */
    public boolean updateFavItem(Sh_Flower item) {
        ContentValues args = new ContentValues();
        args.put(KEY_FAV, item.getfav());
        return db.update(DATABASE_MAINTABLE, args, KEY_ID + "=" + item.getId(), null) > 0;
    }

    /**
     * Owns the database file: it creates the schema on first open and replaces it when
     * DATABASE_VERSION rises.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * Runs only when the database file does not exist yet.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL(CREATE_MAINTABLE);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }

        /**
         * Any version rise discards all data: the table is dropped and rebuilt empty through
         * onCreate, with no migration of old rows.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion,
                              int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS main");
            onCreate(db);

        }
    }
}
