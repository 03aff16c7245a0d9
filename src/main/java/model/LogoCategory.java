package model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/** The template catalogue (templates.json): categories of templates. */
public class LogoCategory {

    public ArrayList<TemplateData> templates;

    public static class TemplateData {
        public String templatesCategory;
        public ArrayList<CatalogTemplate> templatesThumbnails;
        public String templatePath;
        public String templatePathHeader;
        public String cat_new;

        public TemplateData() {
        }

        public static class CatalogTemplate implements Parcelable {
            public String templateId;
            public String templatesThumb;

            public CatalogTemplate() {
            }

            protected CatalogTemplate(Parcel in) {
                templateId = in.readString();
                templatesThumb = in.readString();
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(templateId);
                dest.writeString(templatesThumb);
            }

            @Override
            public int describeContents() {
                return 0;
            }

            public static final Creator<CatalogTemplate> CREATOR = new Creator<CatalogTemplate>() {
                @Override
                public CatalogTemplate createFromParcel(Parcel in) {
                    return new CatalogTemplate(in);
                }

                @Override
                public CatalogTemplate[] newArray(int size) {
                    return new CatalogTemplate[size];
                }
            };
        }
    }
}
