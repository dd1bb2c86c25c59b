/*
 * Tests OkHttpUtils.post against MockWebServer for each SDK type. Responses are queued in order
 * before posting. The callback runs on OkHttp's thread and pushes "code msg" strings into a
 * blocking queue, which answer() polls for up to ten seconds, returning null on timeout.
 */
package com.jaltano.channel.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import prj.iyinghun.platform.sdk.iapi.ICallback;
import prj.iyinghun.platform.sdk.network.OkHttpInfo;

/** OkHttpUtils against a local HTTP server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class OkHttpUtilsTest {

    private final MockWebServer server = new MockWebServer();
    private final BlockingQueue<String> answers = new LinkedBlockingQueue<>();
    private final ICallback callback = (code, data) -> answers.add(code + " " + data.optString("msg"));
    private final HashMap<String, Object> params = new HashMap<>();

    private String url() throws Exception {
        // Each call puts the same key again, so the map keeps one entry; the space in the value
        // exercises form encoding.
        params.put("uid", "u 1");
        return server.url("/login").toString();
    }

    private String answer() throws InterruptedException {
        return answers.poll(10, TimeUnit.SECONDS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void fxAnswers1WithTheBodyAnd0OnAnErrorStatus() throws Exception {
        HandleSdkUtilsTest.use(HandleSdkUtils.SdkType.FX);
        server.enqueue(new MockResponse().setBody("welcome"));
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setBody("with info"));
        OkHttpUtils.post(url(), params, callback);
        assertEquals("1 welcome", answer());
        // The request body shows the space in "u 1" sent form-encoded as %20.
        assertEquals("uid=u%201", server.takeRequest().getBody().readUtf8());
        OkHttpUtils.post(url(), params, callback);
        // FX maps a non-2xx status to code 0, with OkHttpClientInstance's "HTTP code reason" text
        // as msg.
        assertEquals("0 HTTP 500 Server Error", answer());
        // The OkHttpInfo overload answers just like the plain one; the id does not appear in the
        // answer.
        OkHttpUtils.post(url(), params, new OkHttpInfo(7), callback);
        assertEquals("1 with info", answer());
    }

    @Test
    public void bnAnswers1WithRetAndBodyAnd0WhenNothingListens() throws Exception {
        HandleSdkUtilsTest.use(HandleSdkUtils.SdkType.BN);
        server.enqueue(new MockResponse().setBody("{\"ret\":5}"));
        OkHttpUtils.post(url(), params, callback);
        // BN answers 1 followed by a JSON object holding ret and the raw body as msg; substring(2)
        // strips the leading "1 ".
        JSONObject wrapped = new JSONObject(answer().substring(2));
        assertEquals(5, wrapped.getInt("ret"));
        assertEquals("{\"ret\":5}", wrapped.getString("msg"));

        String closed = url();
        // Shutting the server down makes the next post fail to connect, which BN reports as code
        // 0.
        server.shutdown();
        OkHttpUtils.post(closed, params, callback);
        assertEquals("0", answer().substring(0, 1));
    }

    @Test
    public void anUnsetTypeSendsNothing() throws Exception {
        HandleSdkUtilsTest.use("");
        OkHttpUtils.post(url(), params, callback);
        OkHttpUtils.post(url(), params, new OkHttpInfo(7), callback);
        // A one-second wait with nothing in the queue, plus zero requests received, shows that an
        // empty type neither sends nor answers.
        assertNull(answers.poll(1, TimeUnit.SECONDS));
        assertEquals(0, server.getRequestCount());
    }
}
