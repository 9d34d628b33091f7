/*
 * Stores image records in a single SQLite table, images_row, and hands them to and from callers as
 * Row objects. Each record has an autoincrement id, an external image_id, a status, a name, two
 * file paths and four blobs: the full and thumbnail images, both original and processed. Most
 * lookups and updates match on image_name. Others match on image_id, and updateImage matches on
 * the internal id. Every method opens the database itself; the insert, list, count and delete
 * methods close it before returning, while the single-row reads and the updates leave it open.
 */
package com.garsario.majic.helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.garsario.majic.model.Row;

import java.util.ArrayList;

public class MySQLiteHelper extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "majic_db";
    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, and
     * onUpgrade drops every stored row.
     */
    private static final int DATABASE_VERSION = 11;

    public MySQLiteHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON");
        // image_name has no UNIQUE constraint, so several rows can share a name. The by-name
        // methods then read the first matching row and update every matching row.
        db.execSQL("CREATE TABLE images_row(" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT," +
                "image_id INTEGER," +
                "process_id INTEGER," +
                "image_status INTEGER," +
                "image_name TEXT," +
                "local_path TEXT," +
                "proceed_local_path TEXT," +
                "image BLOB," +
                "image_thumbnail BLOB," +
                "image_processed BLOB," +
                "image_processed_thumbnail BLOB)"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Drops the table whatever the old and new versions are, then rebuilds it empty through
        // onCreate, so upgrading loses all stored images.
        db.execSQL("DROP TABLE IF EXISTS images_row");
        onCreate(db);
    }

    //Image_Row
    public long insertRow(Row row) {
        // The id column is left out, so SQLite assigns it. insert returns that new row id, or -1
        // if the insert fails.
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image_id", row.getImage_id());
        values.put("process_id", row.getProcess_id());
        values.put("image_status", row.getImage_status());
        values.put("image_name", row.getImage_name());
        values.put("local_path", row.getLocal_path());
        values.put("proceed_local_path", row.getProceed_local_path());
        values.put("image", row.getImage());
        values.put("image_thumbnail", row.getImage_thumbnail());
        values.put("image_processed", row.getImage_processed());
        values.put("image_processed_thumbnail", row.getImage_processed_thumbnail());
        long id = db.insert("images_row", null, values);
        db.close();
        return id;
    }

    public Row getRow(String name) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The name is passed as a bound argument rather than spliced into the SQL, so quotes in a
        // file name cannot change the query.
        Cursor cursor = db.query("images_row",
                new String[]{
                        "id",
                        "image_id",
                        "process_id",
                        "image_status",
                        "image_name",
                        "local_path",
                        "proceed_local_path",
                        "image",
                        "image_thumbnail",
                        "image_processed",
                        "image_processed_thumbnail"
                },
                "image_name" + "=?",
                new String[]{name}, null, null, null, null);

        Row row = null;
        // No matching row leaves row null. The constructor receives ten values in this order, and
        // the selected id column is not among them.
        if (cursor != null && cursor.moveToFirst())
            row = new Row(
                    cursor.getInt(cursor.getColumnIndex("image_id")),
                    cursor.getInt(cursor.getColumnIndex("process_id")),
                    cursor.getInt(cursor.getColumnIndex("image_status")),
                    cursor.getString(cursor.getColumnIndex("image_name")),
                    cursor.getString(cursor.getColumnIndex("local_path")),
                    cursor.getString(cursor.getColumnIndex("proceed_local_path")),
                    cursor.getBlob(cursor.getColumnIndex("image")),
                    cursor.getBlob(cursor.getColumnIndex("image_thumbnail")),
                    cursor.getBlob(cursor.getColumnIndex("image_processed")),
                    cursor.getBlob(cursor.getColumnIndex("image_processed_thumbnail")));
        cursor.close();
        return row;
    }

    //get local path of an image by name
    public String getImageLocalPath(String fileName) {
        String image = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("images_row",
                new String[]{"image_name", "local_path",},
                "image_name" + "=?",
                new String[]{fileName}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst())
            image = cursor.getString(cursor.getColumnIndex("local_path"));
        cursor.close();
        return image;
    }

    //get local path of proceed image by name
    public String getImageProceedLocalPath(String name) {
        String path = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("images_row",
                new String[]{"image_name", "proceed_local_path"},
                "image_name" + "=?",
                new String[]{name}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst())
            path = cursor.getString(cursor.getColumnIndex("proceed_local_path"));
        cursor.close();
        return path;
    }

    //get proceed local path of an image by name
    public String getProceedLocalPathByName(String name) {
        String proceedLocalPath = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("images_row",
                new String[]{"proceed_local_path"},
                "image_name" + "= ?", new String[]{name},
                null, null, null, null);

        if (cursor != null && cursor.moveToFirst())
            proceedLocalPath =
                    cursor.getString(cursor.getColumnIndex("proceed_local_path"));
        cursor.close();
        return proceedLocalPath;
    }

    //get image blob of an image by name
    public byte[] getImageByName(String name) {
        byte[] image = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("images_row",
                new String[]{"image", "image_name"},
                "image_name" + "=?",
                new String[]{name}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst())
            image = cursor.getBlob(cursor.getColumnIndex("image"));
        cursor.close();
        return image;
    }

    //get image blob of a proceed image by name
    public byte[] getImageProceedByName(String name) {
        byte[] image = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("images_row",
                new String[]{"image_processed"},
                "image_name" + "=?",
                new String[]{name}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst())
            image = cursor.getBlob(cursor.getColumnIndex("image_processed"));
        cursor.close();
        return image;
    }

    //get image_thumbnail blob of an image by name
    public byte[] getImageThumbnailByName(String name) {
        byte[] image = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("images_row",
                new String[]{"image_thumbnail"},
                "image_name" + "=?",
                new String[]{name}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst())
            image = cursor.getBlob(cursor.getColumnIndex("image_thumbnail"));
        cursor.close();
        return image;
    }

    //get image_thumbnail blob of a proceed image by name
    public byte[] getImageProceedThumbnailByName(String name) {
        byte[] image = null;
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("images_row",
                new String[]{"image_processed_thumbnail"},
                "image_name" + "=?",
                new String[]{name}, null, null, null, null);
        if (cursor != null && cursor.moveToFirst())
            image = cursor.getBlob(cursor.getColumnIndex("image_processed_thumbnail"));
        cursor.close();
        return image;
    }

    /**
     * Matches image_id, not the autoincrement id. A numeric string such as "42" still matches the
     * integer 42 because SQLite applies the column's INTEGER affinity to the bound text.
     */
    public Row getRowById(String id) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query("images_row",
                new String[]{
                        "id",
                        "image_id",
                        "process_id",
                        "image_status",
                        "image_name",
                        "local_path",
                        "proceed_local_path",
                        "image",
                        "image_thumbnail",
                        "image_processed",
                        "image_processed_thumbnail"
                },
                "image_id" + "=?",
                new String[]{id}, null, null, null, null);
        Row row = null;
        if (cursor != null && cursor.moveToFirst())
            row = new Row(
                    cursor.getInt(cursor.getColumnIndex("image_id")),
                    cursor.getInt(cursor.getColumnIndex("process_id")),
                    cursor.getInt(cursor.getColumnIndex("image_status")),
                    cursor.getString(cursor.getColumnIndex("image_name")),
                    cursor.getString(cursor.getColumnIndex("local_path")),
                    cursor.getString(cursor.getColumnIndex("proceed_local_path")),
                    cursor.getBlob(cursor.getColumnIndex("image")),
                    cursor.getBlob(cursor.getColumnIndex("image_thumbnail")),
                    cursor.getBlob(cursor.getColumnIndex("image_processed")),
                    cursor.getBlob(cursor.getColumnIndex("image_processed_thumbnail")));
        cursor.close();
        return row;
    }

    /**
     * Returns rows newest first by id. The full image and image_processed blobs are not selected,
     * so those fields keep whatever the no-argument Row sets, while both thumbnails are loaded.
     */
    public ArrayList<Row> getAllRows() {
        ArrayList<Row> rows = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT id,image_id,process_id,image_status,image_name,local_path,proceed_local_path,image_thumbnail,image_processed_thumbnail" +
                " FROM images_row" +
                " ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, null);
        // An empty table skips the loop and returns an empty list, never null.
        if (cursor.moveToFirst()) {
            do {
                Row row = new Row();
                row.setId(cursor.getInt(cursor.getColumnIndex("id")));
                row.setImage_id(cursor.getInt(cursor.getColumnIndex("image_id")));
                row.setProcess_id(cursor.getInt(cursor.getColumnIndex("process_id")));
                row.setImage_status(cursor.getInt(cursor.getColumnIndex("image_status")));
                row.setImage_name(cursor.getString(cursor.getColumnIndex("image_name")));
                row.setLocal_path(cursor.getString(cursor.getColumnIndex("local_path")));
                row.setProceed_local_path(cursor.getString(cursor.getColumnIndex("proceed_local_path")));
                row.setImage_thumbnail(cursor.getBlob(cursor.getColumnIndex("image_thumbnail")));
                row.setImage_processed_thumbnail(cursor.getBlob(cursor.getColumnIndex("image_processed_thumbnail")));
                rows.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rows;
    }

    /**
     * Keeps only rows whose image_status is 1 or 2, newest first. SELECT * reads every column, but
     * only the seven scalar fields are copied, so no blob reaches the Row.
     */
    public ArrayList<Row> getAllInProcessRows() {
        ArrayList<Row> rows = new ArrayList<>();
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT  * FROM images_row" +
                " WHERE image_status = 1 OR image_status= 2" +
                " ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, null);
        if (cursor.moveToFirst()) {
            do {
                Row row = new Row();
                row.setId(cursor.getInt(cursor.getColumnIndex("id")));
                row.setImage_id(cursor.getInt(cursor.getColumnIndex("image_id")));
                row.setProcess_id(cursor.getInt(cursor.getColumnIndex("process_id")));
                row.setImage_status(cursor.getInt(cursor.getColumnIndex("image_status")));
                row.setImage_name(cursor.getString(cursor.getColumnIndex("image_name")));
                row.setLocal_path(cursor.getString(cursor.getColumnIndex("local_path")));
                row.setProceed_local_path(cursor.getString(cursor.getColumnIndex("proceed_local_path")));
                rows.add(row);
            } while (cursor.moveToNext());
        }
        cursor.close();
        db.close();
        return rows;
    }

    /**
     * Reads the first row of a descending scan, which holds the highest id. For example, ids 3, 7
     * and 5 give 7, and an empty table gives 0.
     */
    public int getLastRowId() {
        SQLiteDatabase db = this.getWritableDatabase();
        String query = "SELECT id FROM images_row ORDER BY id DESC";
        Cursor cursor = db.rawQuery(query, null);
        int id = 0;
        if (cursor != null && cursor.moveToFirst())
            id = cursor.getInt(cursor.getColumnIndex("id"));
        cursor.close();
        db.close();
        return id;
    }

    //int count all items in images_row table
    public int getCountImages() {
        SQLiteDatabase db = this.getWritableDatabase();
        // The count is aliased to c so that getColumnIndex("c") can find it. COUNT always returns
        // one row, so the 0 default remains only if that row cannot be read.
        String query = "SELECT COUNT(*) c FROM images_row";
        Cursor cursor = db.rawQuery(query, null);
        int count = 0;
        if (cursor != null && cursor.moveToFirst())
            count = cursor.getInt(cursor.getColumnIndex("c"));
        cursor.close();
        db.close();
        return count;
    }

    /**
     * The WHERE clause uses the row's own image_name, so this cannot rename a row and overwrites
     * every row with that name. The internal id is not written, and the method returns the number
     * of rows changed.
     */
    public int updateRow(Row row) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image_id", row.getImage_id());
        values.put("process_id", row.getProcess_id());
        values.put("image_status", row.getImage_status());
        values.put("image_name", row.getImage_name());
        values.put("local_path", row.getLocal_path());
        values.put("proceed_local_path", row.getProceed_local_path());
        values.put("image", row.getImage());
        values.put("image_thumbnail", row.getImage_thumbnail());
        values.put("image_processed", row.getImage_processed());
        values.put("image_processed_thumbnail", row.getImage_processed_thumbnail());
        return db.update("images_row", values, "image_name" + " = ?",
                new String[]{row.getImage_name()});
    }

    /**
     * Changes only image_processed and leaves the other columns as they were. The result is 0 when
     * no row has this name.
     */
    public int updateImageProceedByName(byte[] imageProceed, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image_processed", imageProceed);
        return db.update("images_row", values, "image_name" + " = ?",
                new String[]{name});
    }

    public int updateImageByName(byte[] image, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image", image);
        return db.update("images_row", values, "image_name" + " = ?",
                new String[]{name});
    }

    /**
     * Logs the affected count at error level before returning it. A count of 0 means no row
     * carried this name.
     */
    public int updateProceedLocalPathByName(String proceedLocalPath, String name) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("proceed_local_path", proceedLocalPath);
        int rowsAffected = db.update("images_row", values, "image_name" + " = ?",
                new String[]{name});
        Log.e("mjic_app", "rowsAffected: " + rowsAffected);
        return rowsAffected;
    }

    /**
     * Selects by image_id. String.valueOf turns 42 into "42", and column affinity makes that text
     * match the stored integer.
     */
    public int updateStatus(Integer id, Integer status) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image_status", status);
        String selection = "image_id" + " = ?";
        return db.update("images_row", values, selection,
                new String[]{String.valueOf(id)});
    }

    /**
     * Unlike updateStatus, this matches the internal autoincrement id column rather than image_id.
     */
    public int updateImage(Integer id, String image) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("image", image);
        String selection = "id" + " = ?";
        return db.update("images_row", values, selection,
                new String[]{String.valueOf(id)});
    }

    public void deleteImage(String imageID) {
        SQLiteDatabase db = this.getWritableDatabase();
        // Removes every row whose image_id matches. String.valueOf returns the given String
        // unchanged, so the id is bound exactly as passed.
        db.delete("images_row", "image_id = ?", new String[]{String.valueOf(imageID)});
        db.close();
    }

    /**
     * A null WHERE clause deletes every row. Because of AUTOINCREMENT, the next insert still gets
     * an id above the largest one used before, while getLastRowId returns 0 until that insert
     * happens.
     */
    public void deleteRow() {
        SQLiteDatabase db = this.getWritableDatabase();
        db.delete("images_row", null, null);
        db.close();
    }
}
