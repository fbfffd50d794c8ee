package com.geetest.sdk;

import android.content.Context;

import com.geetest.sdk.model.beans.StatusBean;

/**
 * One run of the captcha flow: what it was started with, how far it got and what it ended with.
 */
public class Session {
    private final Context context;
    private final GT3ConfigBean config;
    private final Response response = new Response();
    private final StatusBean statusBean = new StatusBean();
    private final Statistics statistics = new Statistics();
    private int priority = 1;
    private Result result;

    public Session(Context context, GT3ConfigBean config) {
        this.context = context;
        this.config = config;
    }

    public Context getContext() {
        return context;
    }

    public GT3ConfigBean getConfig() {
        return config;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public Response getResponse() {
        return response;
    }

    public StatusBean getStatusBean() {
        return statusBean;
    }

    public Statistics getStatistics() {
        return statistics;
    }

    public Result getResult() {
        return result;
    }

    /**
     * Also marks the end of the session's time.
     */
    public void setResult(Result result) {
        this.result = result;
        statistics.timeEnd = System.currentTimeMillis();
    }

    /**
     * Code 0 is success; body is what the captcha page answered, or "" when it did not.
     */
    public static class Result {
        private final int code;
        private final String body;

        public Result(int code, String body) {
            this.code = code;
            this.body = body;
        }

        public int getCode() {
            return code;
        }

        public String getBody() {
            return body;
        }

        @Override
        public String toString() {
            return "Result{code=" + code + ", body=" + body + "}";
        }
    }

    public static class Statistics {
        private final long timeStart = System.currentTimeMillis();
        private long timeEnd;

        public long getTimeStart() {
            return timeStart;
        }

        public long getTimeEnd() {
            return timeEnd;
        }
    }
}
