package com.fenvira.webview;

import java.io.Serializable;

public class GameInfo implements Serializable {

    @e.d.b.a.c_2("gameName")
    private String gameName;

    @e.d.b.a.c_2("gameUrl")
    private String gameUrl;

    @e.d.b.a.c_2("floatBoxStyle")
    private String floatBoxStyle;

    @e.d.b.a.c_2("memberToken")
    private String memberToken;

    @e.d.b.a.c_2("isOG")
    private boolean isOg;

    @e.d.b.a.c_2("blockRotation")
    private String blockRotation;

    @e.d.b.a.c_2("webHiddenNavBar")
    private boolean hideNavBar;

    @e.d.b.a.c_2("key")
    private String key;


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
}
