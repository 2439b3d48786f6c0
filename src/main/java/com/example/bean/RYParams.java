/*
 * Holds a media account and an id, which Gson reads from or writes to the JSON keys
 * "media_account" and "id" through the annotations.
 */
package com.example.bean;

import com.google.gson.annotations.SerializedName;

public class RYParams {
    @SerializedName("media_account")
    private String mediaAccount;
    @SerializedName("id")
    private String id;

    public String getMediaAccount() {
        return mediaAccount;
    }

    public void setMediaAccount(String mediaAccount) {
        this.mediaAccount = mediaAccount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
