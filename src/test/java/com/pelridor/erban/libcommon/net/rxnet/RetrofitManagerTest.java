/*
 * Tests RetrofitManager's getRequest and postRequest against a StandInServer started before each
 * test and stopped after it. Outcome stores whichever callback fires, then polls while pumping the
 * main looper, so answers delivered on the main thread arrive. A valid ticket parses into a
 * successful ServiceResult with the user's nick and uid. A stale ticket parses into a failed
 * result carrying the server's message. An unreachable server and a non-JSON body both reach
 * onError.
 */
package com.pelridor.erban.libcommon.net.rxnet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelridor.xchat_core.user.bean.UserInfo;
import com.pelridor.xchat_framework.http_image.result.ServiceResult;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class RetrofitManagerTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = new StandInServer().start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private static class Outcome<T> extends RetrofitManager.MyCallBack<T> {
        /**
         * Holds either the parsed response or the exception. null means no callback yet, so a null
         * response would look the same as no answer.
         */
        final AtomicReference<Object> result = new AtomicReference<>();

        @Override
        public void onResponse(T response) {
            result.set(response);
        }

        @Override
        public void onError(Exception e) {
            result.set(e);
        }

        /**
         * Tries up to 500 rounds of 10 ms, about five seconds, idling the main looper each round;
         * it returns null if nothing arrived.
         */
        Object await() throws InterruptedException {
            for (int i = 0; i < 500 && result.get() == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            return result.get();
        }
    }

    /**
     * Pairs consecutive arguments as key and value: params("a","1","b","2") gives {a=1, b=2}. An
     * odd count throws ArrayIndexOutOfBoundsException at the last key.
     */
    private static Map<String, String> params(String... kv) {
        Map<String, String> p = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            p.put(kv[i], kv[i + 1]);
        }
        return p;
    }

    @Test
    public void anAnswerOfTheServerReachesOnResponseParsed() throws Exception {
        StandInServer.Account bob = server.register("bob", "pw", "Bob");
        // The empty body makes an anonymous subclass, which records ServiceResult<UserInfo> as its
        // superclass type argument for reflection. A plain new Outcome<>() would not record it.
        Outcome<ServiceResult<UserInfo>> call = new Outcome<ServiceResult<UserInfo>>() {
        };
        RetrofitManager.getInstance().getRequest(server.url() + "/user/v3/get",
                params("ticket", bob.token, "queryUid", String.valueOf(bob.uid)), call);
        ServiceResult<UserInfo> result = (ServiceResult<UserInfo>) call.await();
        assertTrue(result.isSuccess());
        assertEquals("Bob", result.getData().getNick());
        assertEquals(bob.uid, result.getData().getUid());
    }

    @Test
    public void aRefusedCallGivesItsMessage() throws Exception {
        Outcome<ServiceResult<UserInfo>> call = new Outcome<ServiceResult<UserInfo>>() {
        };
        // Posts with only a stale ticket. The failure comes back as a parsed result with isSuccess
        // false, not through onError.
        RetrofitManager.getInstance().postRequest(server.url() + "/user/v3/get", params("ticket", "stale"), call);
        ServiceResult<UserInfo> result = (ServiceResult<UserInfo>) call.await();
        assertFalse(result.isSuccess());
        assertEquals("token invalid", result.getMessage());
    }

    @Test
    public void aDownServerOrBadJsonReachesOnError() throws Exception {
        // The URL is kept before stopping, so the request goes to a port that no longer listens.
        String down = server.url();
        server.stop();
        Outcome<ServiceResult<UserInfo>> unreachable = new Outcome<ServiceResult<UserInfo>>() {
        };
        RetrofitManager.getInstance().getRequest(down + "/user/v3/get", params(), unreachable);
        assertTrue(unreachable.await() instanceof Exception);

        // Port 0 lets the system choose a free port, which is read back with
        // getAddress().getPort().
        HttpServer garbled = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        garbled.createContext("/", exchange -> {
            byte[] body = "<html>not json".getBytes(StandardCharsets.UTF_8);
            // The status is 200 with an HTML body, so the error can only come from parsing, not
            // from the HTTP status.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        garbled.start();
        try {
            Outcome<ServiceResult<UserInfo>> bad = new Outcome<ServiceResult<UserInfo>>() {
            };
            RetrofitManager.getInstance().getRequest("http://127.0.0.1:" + garbled.getAddress().getPort() + "/x", params(), bad);
            assertNotNull(bad.await());
            assertTrue(bad.result.get() instanceof Exception);
        } finally {
            garbled.stop(0);
        }
        // Starts a fresh server because the first one was stopped above.
        server = new StandInServer().start();
    }
}
