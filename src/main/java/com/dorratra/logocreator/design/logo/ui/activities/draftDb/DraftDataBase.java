/*
 * Declares the Room database for draft items at schema version 2 and hands out one shared
 * instance, built lazily on first request under the file name uz_logo_maker with the 1-to-2
 * migration registered.
 */
package com.dorratra.logocreator.design.logo.ui.activities.draftDb;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import dao.DraftDao;
import model.DraftItem;

@Database(entities = DraftItem.class, version = 2)
public abstract class DraftDataBase extends RoomDatabase {

    public static DraftDataBase instance;

    public abstract DraftDao draftDao();

    public static final Migration migration1To2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            // Assigns every column to itself, so no row changes; the migration only gives a
            // version 1 file a path to version 2 that keeps its data.
            database.execSQL("UPDATE "
                    + "draft_logo_maker_tb"
                    + " SET "
                    + "id = id, tembnail = tembnail, json_string = json_string");
        }
    };

    public static synchronized DraftDataBase getInstance(Context context) {
        if (instance == null) {
            // Passing the application context keeps the cached instance from holding on to a
            // caller's activity.
            instance = Room.databaseBuilder(context.getApplicationContext(), DraftDataBase.class, "uz_logo_maker").addMigrations(migration1To2).build();
        }
        return instance;
    }
}
