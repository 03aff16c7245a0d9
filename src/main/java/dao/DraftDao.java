package dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import java.util.List;

import model.DraftItem;

@Dao
public interface DraftDao {
    @Query("SELECT * FROM draft_logo_maker_tb WHERE id = :id")
    DraftItem getDraftById(int id);

    @Delete
    void deleteDraft(DraftItem draft);

    @Insert
    void insertDraft(DraftItem draft);

    @Query("SELECT * FROM draft_logo_maker_tb")
    List<DraftItem> getAllDrafts();
}
