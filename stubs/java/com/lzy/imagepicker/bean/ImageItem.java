// Stand-in for lzy's ImagePicker (com.lzy.widget:imagepicker, not served): a picked picture.
package com.lzy.imagepicker.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Keeps only the path, and equality is identity, unlike the library's path-and-time equals.
 */
public class ImageItem implements Parcelable {

    /** The picture's file path. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
    }

    public static final Creator<ImageItem> CREATOR = new Creator<ImageItem>() {
        @Override
        public ImageItem createFromParcel(Parcel source) {
            return new ImageItem(source.readString());
        }

        @Override
        public ImageItem[] newArray(int size) {
            return new ImageItem[size];
        }
    };
}
