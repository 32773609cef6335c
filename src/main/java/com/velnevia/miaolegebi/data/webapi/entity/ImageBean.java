package com.velnevia.miaolegebi.data.webapi.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * One picture of a post: path is the local file, url the address on the server once uploaded.
 * status is 0 while the picture waits for upload and 1 when it is done. Parcelable, because
 * PublishRoomActivity reads its list with getParcelableArrayListExtra; Serializable, because
 * HouseRoomBean and DemandBean hold it.
 */
public class ImageBean implements Parcelable, Serializable {
    private String path;
    private String url;
    private int status;

    public ImageBean() {
    }

    protected ImageBean(Parcel in) {
        path = in.readString();
        url = in.readString();
        status = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(url);
        dest.writeInt(status);
    }

    public static final Creator<ImageBean> CREATOR = new Creator<ImageBean>() {
        @Override
        public ImageBean createFromParcel(Parcel in) {
            return new ImageBean(in);
        }

        @Override
        public ImageBean[] newArray(int size) {
            return new ImageBean[size];
        }
    };
}
