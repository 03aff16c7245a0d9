package com.dorratra.logocreator.design.logo.ui.activities.draftDb;

import android.content.Context;

import i3.t_2;
import i3.u_2;

import m3.j_2;

import dao.DraftDao;

public abstract class DraftDataBase extends u_2 {

    public static DraftDataBase instance;

    public abstract DraftDao draftDao();

    /**
     * Assigns each column its own value, so moving from version 1 to 2 leaves existing row
     * contents as they are.
     */
    public static final j3.a_2 migration1To2 = new j3.a_2(1, 2) {
        @Override
        public void a(j_2 database) {
            database.u("UPDATE "
                    + "FavoriteLogos"
                    + " SET "
                    + "id = id, tembnail = tembnail, json_string = json_string");
        }
    };

    /**
     * Synchronized with the null check so concurrent first calls build only one instance. The
     * application context keeps an activity from being held by the static field.
     */
    public static synchronized DraftDataBase getInstance(Context context) {
        if (instance == null) {
            instance = t_2.a(context.getApplicationContext(), DraftDataBase.class, "uz_logo_maker").b(migration1To2).d();
        }
        return instance;
    }
}
