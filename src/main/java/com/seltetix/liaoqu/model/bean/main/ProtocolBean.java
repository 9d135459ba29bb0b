/*
 * Model for a web page to open, carried between screens inside an Intent. The no-argument
 * constructor and setters build it on the sending side; writeToParcel flattens title and url, and
 * CREATOR rebuilds it on the receiving side through the Parcel constructor.
 */
package com.seltetix.liaoqu.model.bean.main;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A web page to open: its title and url. Parcelable because WebActivity gets it as the "data"
 * extra.
 */
public class ProtocolBean implements Parcelable {
    private String title;
    private String url;

    public ProtocolBean() {
    }

    /**
     * Reads title then url, the same order writeToParcel writes them; changing one order without
     * the other would swap the two values.
     */
    protected ProtocolBean(Parcel in) {
        title = in.readString();
        url = in.readString();
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ProtocolBean> CREATOR = new Creator<ProtocolBean>() {
        @Override
        public ProtocolBean createFromParcel(Parcel in) {
            return new ProtocolBean(in);
        }

        @Override
        public ProtocolBean[] newArray(int size) {
            return new ProtocolBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(url);
    }
}
