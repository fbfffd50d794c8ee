/*
 * Chains handlers that route a Session to the first handler whose priority reaches the session's
 * priority, and finish it when the chain runs out. prepare stores the session, its context and its
 * config on the handler, and reportStatistics later reads those stored fields, so prepare must run
 * first. complete copies the session result into its response and sends any report id pending in
 * GlobalState. reportStatistics builds a staged JSON payload from the session's StatusBean,
 * uploads it and passes it to the config's listener.
 */
package com.geetest.sdk;

import android.content.Context;
import android.text.TextUtils;

import com.geetest.sdk.model.beans.StatusBean;
import com.geetest.sdk.utils.GlobalState;
import com.geetest.sdk.utils.GtLogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseHandler implements Processor {
    private static final String logTag = "BaseHandler";
    protected BaseHandler nextHandler;
    protected Session session;
    protected Context context;
    protected GT3ConfigBean config;

    public void setNextHandler(BaseHandler handler) {
        nextHandler = handler;
    }

    // Processes the session here when this handler's priority is high enough, otherwise passes it down the chain.
    @Override
    public void handle(Session session) {
        if (!prepare(session)) {
            complete(session);
        }
        // For example, a handler with priority 2 processes a session with priority 1, while a
        // handler with priority 0 forwards it.
        if (getPriority() >= session.getPriority()) {
            process(session);
        } else {
            if (nextHandler != null) {
                nextHandler.handle(session);
            } else {
                // At the end of the chain, with no handler taking the session, it is finished with
                // its current result.
                complete(session);
            }
        }
    }

    @Override
    public void complete(Session session) {
        // 结果
        Response response = session.getResponse();
        GtLogUtil.logDebug(logTag, session.getResult().toString());
        response.setContent(session.getResult().getBody());
        if (!TextUtils.isEmpty(GlobalState.pendingReportId)) {
            Reporter.report(GlobalState.pendingReportId,
                    session.getStatistics().getTimeStart(),
                    session.getStatistics().getTimeEnd());
            // The id is cleared so it is reported only once, because GlobalState is shared across
            // sessions and handlers.
            GlobalState.pendingReportId = "";
        }
    }

    /**
     * Returns false on a null session, context or config, and any fields set before the failing
     * check stay set.
     */
    protected boolean prepare(Session session) {
        if (session == null) {
            return false;
        }
        this.session = session;
        context = session.getContext();
        if (context == null) {
            return false;
        }
        config = session.getConfig();
        if (config == null) {
            return false;
        }
        return true;
    }

    @Override
    public void reportStatistics(Session session) {
        StatusBean statusBean = session.getStatusBean();
        JSONObject jsonObject = new JSONObject();
        try {
            // When a is "1" but t and g are still "0", t and g are raised to "1" so the stage
            // chain below can reach a.
            if ("1".equals(statusBean.getA())
                    && "0".equals(statusBean.getT())
                    && "0".equals(statusBean.getG())) {
                statusBean.setG("1");
                statusBean.setT("1");
            }
            if ("success".equals(statusBean.getStatus())) {
                statusBean.setR("1");
            }
            if (!"0".equals(statusBean.getA1())) {
                jsonObject.put("gt", statusBean.getGt());
                jsonObject.put("challenge", statusBean.getChallenge());
                jsonObject.put("success", statusBean.getSuccess());
            }
            jsonObject.put("a1", statusBean.getA1());
            // Each stage is added only while the one before it is not "0": with a1="1",
            // success="true" and t="0", the JSON holds gt, challenge, success, a1 and t.
            if (!"0".equals(statusBean.getA1()) && !"false".equals(statusBean.getSuccess())) {
                jsonObject.put("t", statusBean.getT());
                if (!"0".equals(statusBean.getT())) {
                    jsonObject.put("g", statusBean.getG());
                    if (!"0".equals(statusBean.getG())) {
                        jsonObject.put("a", statusBean.getA());
                        if (!"0".equals(statusBean.getA())) {
                            jsonObject.put("r", statusBean.getR());
                            if (!"0".equals(statusBean.getR())) {
                                jsonObject.put("re", statusBean.getStatus());
                            }
                        }
                    }
                }
            }
            if (session.getResult() != null) {
                jsonObject.put("error", session.getResult().getCode());
            }
            StatisticsUploader.upload(context, jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // This runs even after a JSONException and passes whatever fields were added.
        if (config != null && config.getListener() != null) {
            config.getListener().onStatistics(jsonObject.toString());
        }
    }
}
