/*
 * Provides the concrete database behind DraftDataBase. It creates an object that tracks the single
 * table draft_logo_maker_tb, with no shadow tables or views. It also builds an open-helper whose
 * callback holds the table's SQL, the drop step, loops over each entry of h, and a check that
 * compares the expected columns and index with what the file holds. No auto-migrations are
 * declared, so the 1-to-2 step relies on the migration added in the builder. The DAO is created
 * once, on first request.
 */
package com.dorratra.logocreator.design.logo.ui.activities.draftDb;

import i3.f_2;
import i3.o_2;
import i3.w_2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import k3.e_2;

import m3.j_2;
import m3.k_2;

import dao.DraftDao;
import dao.DraftDaoImpl;

public final class DraftDataBase_Impl extends DraftDataBase {
    /**
     * The volatile field lets draftDao() read it without a lock and still see a fully built
     * DraftDaoImpl.
     */
    public volatile DraftDao _draftDao;

    @Override
    public o_2 g() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new o_2(this, _shadowTablesMap, _viewTables, "draft_logo_maker_tb");
    }

    @Override
    public k_2 h(f_2 config) {
        // The 2 matches the version in @Database; the first hash string equals the identity_hash
        // value written into room_master_table below.
        final w_2 _openCallback = new w_2(config, new w_2.b_2(2) {
            @Override
            public void a(j_2 _db) {
                // Creates the table with an autoincrement integer key and two non-null text
                // columns.
                _db.u("CREATE TABLE IF NOT EXISTS `draft_logo_maker_tb` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tembnail` TEXT NOT NULL, `json_string` TEXT NOT NULL)");
                // The unique index makes SQLite reject a second row with the same tembnail value.
                _db.u("CREATE UNIQUE INDEX IF NOT EXISTS `index_draft_logo_maker_tb_tembnail` ON `draft_logo_maker_tb` (`tembnail`)");
                _db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on fixed id 42 keeps exactly one master row, so running this
                // again overwrites the hash instead of adding a row.
                _db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0b78337751e35c092224fdde709e08da')");
            }

            @Override
            public void b(j_2 _db) {
                // Drops the draft table first, then passes the same database to each entry of h in
                // list order.
                _db.u("DROP TABLE IF EXISTS `draft_logo_maker_tb`");
                if (DraftDataBase_Impl.this.h != null) {
                    for (int _i = 0, _size = DraftDataBase_Impl.this.h.size(); _i < _size; _i++) {
                        DraftDataBase_Impl.this.h.get(_i).b(_db);
                    }
                }
            }

            @Override
            public void c(j_2 _db) {
                if (DraftDataBase_Impl.this.h != null) {
                    for (int _i = 0, _size = DraftDataBase_Impl.this.h.size(); _i < _size; _i++) {
                        DraftDataBase_Impl.this.h.get(_i).a(_db);
                    }
                }
            }

            @Override
            public void d(j_2 _db) {
                DraftDataBase_Impl.this.a = _db;
                DraftDataBase_Impl.this.u(_db);
                if (DraftDataBase_Impl.this.h != null) {
                    for (int _i = 0, _size = DraftDataBase_Impl.this.h.size(); _i < _size; _i++) {
                        DraftDataBase_Impl.this.h.get(_i).c(_db);
                    }
                }
            }

            @Override
            public void e(j_2 _db) {
            }

            @Override
            public void f(j_2 _db) {
                k3.b_2.a(_db);
            }

            @Override
            public w_2.c_2 g(j_2 _db) {
                // The fourth value is 1 only for id, the primary key in the CREATE statement, and
                // 0 for the two text columns.
                final HashMap<String, e_2.a_2> _columnsDraftDorraTraTb = new HashMap<String, e_2.a_2>(3);
                _columnsDraftDorraTraTb.put("id", new e_2.a_2("id", "INTEGER", true, 1, null, 1));
                _columnsDraftDorraTraTb.put("tembnail", new e_2.a_2("tembnail", "TEXT", true, 0, null, 1));
                _columnsDraftDorraTraTb.put("json_string", new e_2.a_2("json_string", "TEXT", true, 0, null, 1));
                final HashSet<e_2.c_2> _foreignKeysDraftDorraTraTb = new HashSet<e_2.c_2>(0);
                final HashSet<e_2.e_3> _indicesDraftDorraTraTb = new HashSet<e_2.e_3>(1);
                // Mirrors the unique ascending index on tembnail; if either side changes without
                // the other, the check below fails.
                _indicesDraftDorraTraTb.add(new e_2.e_3("index_draft_logo_maker_tb_tembnail", true, Arrays.asList("tembnail"), Arrays.asList("ASC")));
                final e_2 _infoDraftDorraTraTb = new e_2("draft_logo_maker_tb", _columnsDraftDorraTraTb, _foreignKeysDraftDorraTraTb, _indicesDraftDorraTraTb);
                final e_2 _existingDraftDorraTraTb = k3.e_2.a(_db, "draft_logo_maker_tb");
                // A mismatch returns false with both layouts printed under Expected and Found; a
                // match returns true with no message.
                if (!_infoDraftDorraTraTb.equals(_existingDraftDorraTraTb)) {
                    return new w_2.c_2(false, "draft_logo_maker_tb(com.dorratra.logocreator.design.logo.ui.activities.draftDb.DraftModel).\n"
                            + " Expected:\n" + _infoDraftDorraTraTb + "\n"
                            + " Found:\n" + _existingDraftDorraTraTb);
                }
                return new w_2.c_2(true, null);
            }
        }, "0b78337751e35c092224fdde709e08da", "d0375ff4c39e795f20239c3833fe9852");
        // Builds the helper configuration from config.a, config.b and the callback above, then
        // lets config.c create the helper that is returned.
        final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.a).c(config.b).b(_openCallback).a();
        final k_2 _helper = config.c.a(_sqliteConfig);
        return _helper;
    }

    @Override
    public List<j3.a_2> j(
            Map<Class<Object>, Object> autoMigrationSpecs) {
        // The empty list and empty set below mean Room applies no auto-migrations.
        return Arrays.asList();
    }

    @Override
    public Set<Class<Object>> o() {
        final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
        return _autoMigrationSpecsSet;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> p() {
        final HashMap<Class<?>, List<Class<?>>> _dependenciesMap = new HashMap<Class<?>, List<Class<?>>>();
        // Registers DraftDao against the converter classes DraftDaoImpl reports it needs.
        _dependenciesMap.put(DraftDao.class, DraftDaoImpl.getRequiredConverters());
        return _dependenciesMap;
    }

    @Override
    public DraftDao draftDao() {
        // Double-checked locking: the fast path skips the lock, and the second null check inside
        // it stops two racing threads from each building a DraftDaoImpl.
        if (_draftDao != null) {
            return _draftDao;
        } else {
            synchronized (this) {
                if (_draftDao == null) {
                    _draftDao = new DraftDaoImpl(this);
                }
                return _draftDao;
            }
        }
    }
}
