/*
 * Model for the label groups. Each group carries its key (type), its display name and its labels.
 * Each label, a DataBean, is Parcelable so that it can travel as an Intent extra. When it is
 * written to a Parcel it keeps its code, its name and two flags.
 */
package com.seltetix.liaoqu.model.bean.member;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A group of labels: its type (the key of the group, e.g. "LXT"), its name and its labels.
 * DataBean is one label; Parcelable because LabelActivity gets and returns labels as extras.
 */
public class LabelBean {
    /**
     * Group key such as "LXT", kept as the server sends it.
     */
    private String type;
    private String name;
    private List<DataBean> data;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One label: labelCode identifies it, labelName is its text, isHot and isProfession are flags
     * from the server.
     */
    public static class DataBean implements Parcelable {
        private String labelCode;
        private String labelName;
        private boolean isHot;
        private boolean isProfession;

        public DataBean() {
        }

        /**
         * Reads fields in the order writeToParcel writes them: code, name, then one byte per flag.
         * Any non-zero byte reads back as true.
         */
        protected DataBean(Parcel in) {
            labelCode = in.readString();
            labelName = in.readString();
            isHot = in.readByte() != 0;
            isProfession = in.readByte() != 0;
        }

        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                return new DataBean(in);
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        public String getLabelCode() {
            return labelCode;
        }

        /**
         * The code is the only field that can be changed after parsing.
         */
        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public String getLabelName() {
            return labelName;
        }

        public boolean getIsHot() {
            return isHot;
        }

        public boolean isProfession() {
            return isProfession;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(labelCode);
            dest.writeString(labelName);
            dest.writeByte((byte) (isHot ? 1 : 0));
            dest.writeByte((byte) (isProfession ? 1 : 0));
        }
    }
}
