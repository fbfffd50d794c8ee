package com.fenvira.config;

/**
 * Carries a string, such as the captcha JSON from JS, over EventBus.
 */
public class StringHolder {
    private final String value;

    public StringHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
