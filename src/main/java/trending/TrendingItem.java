/*
 * Carries one trending entry, a template id and a thumbnail, across Android Parcels. writeToParcel
 * and the Parcel constructor must keep the same field order, id then thumbnail. The id goes
 * through writeValue/readValue so that a null Integer survives the round trip. CREATOR rebuilds
 * instances on the receiving side.
 */
package trending;

import android.os.Parcel;
import android.os.Parcelable;

public class TrendingItem implements Parcelable {

    private Integer templateId;
    private String thumbnail;

    protected TrendingItem(Parcel in) {
        templateId = (Integer) in.readValue(Integer.class.getClassLoader());
        thumbnail = in.readString();
    }

    public Integer getTemplateId() {
        return templateId;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(templateId);
        dest.writeString(thumbnail);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<TrendingItem> CREATOR = new Creator<TrendingItem>() {
        @Override
        public TrendingItem createFromParcel(Parcel in) {
            return new TrendingItem(in);
        }

        @Override
        public TrendingItem[] newArray(int size) {
            return new TrendingItem[size];
        }
    };
}
