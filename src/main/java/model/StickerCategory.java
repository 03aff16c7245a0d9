package model;

import java.util.ArrayList;

/** One sticker category of the Remote Config value stickers_array (Gson). */
public class StickerCategory {
    public String uzStickerCat;
    public String imageName;
    public ArrayList<StickerItem> uzStickerCatList;

    public String getUzStickerCat() {
        return uzStickerCat;
    }

    public ArrayList<StickerItem> getUzStickerCatList() {
        return uzStickerCatList;
    }

    public String getImageName() {
        return imageName;
    }
}
