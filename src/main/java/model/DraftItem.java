package model;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Index;
import androidx.room.PrimaryKey;

/**
 * A draft: its thumbnail image path and the editor's JSON of the canvas.
 */
@Entity(tableName = "draft_logo_maker_tb", indices = {@Index(value = "tembnail", unique = true)})
public class DraftItem {
    @PrimaryKey(autoGenerate = true)
    private final int id;

    @NonNull
    @ColumnInfo(name = "tembnail")
    private final String path;

    @NonNull
    @ColumnInfo(name = "json_string")
    private final String json;

    public DraftItem(int id, @NonNull String path, @NonNull String json) {
        this.id = id;
        this.path = path;
        this.json = json;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public String getPath() {
        return path;
    }

    @NonNull
    public String getJson() {
        return json;
    }
}
