/*
 * Tests the SDK's handler chain, its statistics report and its content dialog. Sessions are built
 * on an activity that is never set up. Their listener's onStatistics adds each report string to
 * the statistics list, which report parses back. Step records every session passed to its process
 * method, so the chain test can see which handler took each session.
 */
package com.geetest.sdk;

import static org.junit.Assert.*;

import android.app.Activity;

import com.geetest.sdk.model.beans.StatusBean;
import com.geetest.sdk.utils.GlobalState;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BaseHandlerTest {
    /**
     * Report strings in arrival order; report reads only the newest.
     */
    private final List<String> statistics = new ArrayList<>();

    private static class Step extends BaseHandler {
        final int priority;
        final List<Session> processed = new ArrayList<>();

        Step(int priority) {
            this.priority = priority;
        }

        @Override
        public int getPriority() {
            return priority;
        }

        @Override
        public void process(Session session) {
            processed.add(session);
        }
    }

    /**
     * Only onStatistics records anything; the other callbacks are empty.
     */
    private Session session(int priority) {
        GT3ConfigBean config = new GT3ConfigBean();
        config.setListener(new GT3Listener() {
            @Override
            public void onDialogResult(String result) {
            }

            @Override
            public void onStatistics(String result) {
                statistics.add(result);
            }

            @Override
            public void onFailed(GT3ErrorBean error) {
            }

            @Override
            public void onClosed(int closeType) {
            }
        });
        Session session = new Session(Robolectric.buildActivity(Activity.class).get(), config);
        session.setPriority(priority);
        return session;
    }

    @Test
    public void aHandlerTakesSessionsUpToItsPriorityAndTheChainsEndCompletes() {
        // low takes priorities up to 1 and passes the rest on to high, which takes up to 3, so the
        // priority-2 session must reach high.
        Step low = new Step(1);
        Step high = new Step(3);
        low.setNextHandler(high);

        Session first = session(1);
        low.handle(first);
        Session second = session(2);
        low.handle(second);
        assertEquals(List.of(first), low.processed);
        assertEquals(List.of(second), high.processed);

        // Priority 4 is above every handler, so neither processes it. Reaching the end of the
        // chain must copy the result content into the response and reset pendingReportId from c1
        // to empty.
        Session beyond = session(4);
        beyond.setResult(new Session.Result(0, "{\"ok\":1}"));
        GlobalState.pendingReportId = "c1";
        low.handle(beyond);
        assertTrue(high.processed.size() == 1 && low.processed.size() == 1);
        assertEquals("{\"ok\":1}", beyond.getResponse().getContent());
        assertEquals("", GlobalState.pendingReportId);
    }

    /**
     * Fills the bean from the arguments and sets result code 7, which must show up as error in
     * every report. It then runs prepare before reportStatistics and parses the last string the
     * listener got.
     */
    private JSONObject report(String a1, String success, String t, String g, String a, String status) throws Exception {
        Session session = session(1);
        StatusBean bean = session.getStatusBean();
        bean.setA1(a1);
        bean.setGt("gt1");
        bean.setChallenge("ch1");
        bean.setSuccess(success);
        bean.setT(t);
        bean.setG(g);
        bean.setA(a);
        bean.setStatus(status);
        session.setResult(new Session.Result(7, ""));
        Step step = new Step(1);
        step.prepare(session);
        step.reportStatistics(session);
        return new JSONObject(statistics.get(statistics.size() - 1));
    }

    @Test
    public void statisticsWriteEachStepWhileTheOneBeforeHappened() throws Exception {
        // Though the inputs for t and g are 0, the full report must write 1 for both, with r as 1
        // and the status as re.
        JSONObject answered = report("1", "1", "0", "0", "1", "success");
        assertEquals("{\"gt\":\"gt1\",\"challenge\":\"ch1\",\"success\":\"1\",\"a1\":\"1\",\"t\":\"1\",\"g\":\"1\","
                + "\"a\":\"1\",\"r\":\"1\",\"re\":\"success\",\"error\":7}", answered.toString());

        // With a at 0 and status close, g must stay 0 and the keys a, r and re must be left out.
        JSONObject notShown = report("1", "1", "1", "0", "0", "close");
        assertEquals("0", notShown.getString("g"));
        assertFalse(notShown.has("a") || notShown.has("r") || notShown.has("re"));

        // success false must keep gt but drop t; with a1 at 0, only a1 and error may be written.
        JSONObject failedApi1 = report("1", "false", "1", "1", "1", "fail");
        assertTrue(failedApi1.has("gt"));
        assertFalse(failedApi1.has("t"));

        JSONObject noApi1 = report("0", "1", "1", "1", "1", "fail");
        assertEquals("{\"a1\":\"0\",\"error\":7}", noApi1.toString());
    }

    @Test
    public void dismissDoesNothingOnceTheActivityIsFinishing() {
        // Once the activity is finishing, dismiss must leave the dialog showing; on a running
        // activity the same call must close it.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        GtContentDialog dialog = new GtContentDialog(controller.get());
        dialog.setCustomView(new android.view.View(controller.get()));
        dialog.show();
        controller.get().finish();
        dialog.dismiss();
        assertTrue(dialog.isShowing());

        ActivityController<Activity> running = Robolectric.buildActivity(Activity.class).setup();
        GtContentDialog other = new GtContentDialog(running.get());
        other.setCustomView(new android.view.View(running.get()));
        other.show();
        other.dismiss();
        assertFalse(other.isShowing());
    }
}
