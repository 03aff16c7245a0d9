package models;

import java.util.ArrayList;

/** The logo catalogue (logos.json): categories of logos. */
public class LogoCategoryList {

    public ArrayList<LogoTemplate> categories;

    public LogoCategoryList() {
    }

    public static class LogoTemplate {
        public String logosCategory;
        public String imagePath;
        public ArrayList<LogoItem> logos;

        public static class LogoItem {
            public String path;
        }
    }
}
