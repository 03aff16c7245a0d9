package model;

import android.os.Parcel;
import android.os.Parcelable;

/** The backgrounds response (backgrounds.json). */
public class BackgroundResponse {

    public static class BackgroundItem implements Parcelable {
        public String imagePath;

        protected BackgroundItem(Parcel in) {
            imagePath = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(imagePath);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<BackgroundItem> CREATOR = new Creator<BackgroundItem>() {
            @Override
            public BackgroundItem createFromParcel(Parcel in) {
                return new BackgroundItem(in);
            }

            @Override
            public BackgroundItem[] newArray(int size) {
                return new BackgroundItem[size];
            }
        };
    }
}
