/*
 * Holds the parameters for launching one game. Gson fills the fields from the JSON keys named in
 * each @SerializedName, and the object is passed between activities as a Serializable intent
 * extra. There are getters only, so values never change after parsing.
 */
package com.fenvira.webview;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameInfo implements Serializable {

    @SerializedName("gameName")
    private String gameName;

    @SerializedName("gameUrl")
    private String gameUrl;

    @SerializedName("floatBoxStyle")
    private String floatBoxStyle;

    @SerializedName("memberToken")
    private String memberToken;

    /**
     * The JSON key "isOG" maps to this field. Like hideNavBar, it stays false when the key is
     * absent.
     */
    @SerializedName("isOG")
    private boolean isOg;

    @SerializedName("blockRotation")
    private String blockRotation;

    /**
     * Read from "webHiddenNavBar"; when true, GameActivityPortrait hides its toolbar in portrait.
     */
    @SerializedName("webHiddenNavBar")
    private boolean hideNavBar;

    @SerializedName("key")
    private String key;

    @SerializedName("orientation")
    private String orientation;


    public String getBlockRotation() {
        return blockRotation;
    }

    public String getFloatBoxStyle() {
        return floatBoxStyle;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameUrl() {
        return gameUrl;
    }


    public String getMemberToken() {
        return memberToken;
    }

    public boolean isOg() {
        return isOg;
    }

    public boolean isHideNavBar() {
        return hideNavBar;
    }

    public String getKey()
    {
        return key;
    }

    public String getOrientation() {
        return orientation;
    }
}
