package com.fenvira.config;

public class EnvironmentFilter {

    /**
     * True for a station code that the server settings don't list.
     */
    public static boolean isUnlisted(String stationCode) {
        return !ServerConfig.settings().containsKey(stationCode + ".key");
    }
}
