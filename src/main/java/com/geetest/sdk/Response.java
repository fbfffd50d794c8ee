package com.geetest.sdk;

/**
 * What a completed session hands back.
 */
public class Response {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
