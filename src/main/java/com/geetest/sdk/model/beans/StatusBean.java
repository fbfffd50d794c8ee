package com.geetest.sdk.model.beans;

/**
 * How far a session got, as statistics: a1 the API1 data arrived, t the captcha page was
 * requested, g the captcha was shown, a the page answered, r the answer was a success; status is
 * "success", "fail" or "close". Each step is "0" until it happens.
 */
public class StatusBean {
    private String a1 = "0";
    private String t = "0";
    private String g = "0";
    private String a = "0";
    private String r = "0";
    private String status;
    private String gt;
    private String challenge;
    private String success;

    public String getA1() {
        return a1;
    }

    public void setA1(String a1) {
        this.a1 = a1;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getG() {
        return g;
    }

    public void setG(String g) {
        this.g = g;
    }

    public String getA() {
        return a;
    }

    public void setA(String a) {
        this.a = a;
    }

    public String getR() {
        return r;
    }

    public void setR(String r) {
        this.r = r;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }
}
