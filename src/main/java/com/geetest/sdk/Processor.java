package com.geetest.sdk;

/**
 * A step of the captcha flow, run on a Session.
 */
public interface Processor {
    /**
     * Sessions whose priority is at most this are processed by this step.
     */
    int getPriority();

    void process(Session session);

    void handle(Session session);

    void complete(Session session);

    void reportStatistics(Session session);
}
