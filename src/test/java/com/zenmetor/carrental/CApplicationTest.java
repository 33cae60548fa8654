/*
 * Starts a local HTTP server that answers every request with the same success JSON and records its
 * User-Agent, and points the app's host property at it. Then, under Robolectric, it checks that
 * the application reports that host, has a push device id that is also saved in preferences, and
 * sends requests whose User-Agent has the expected shape.
 */
package com.zenmetor.carrental;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.android.lib2.App;
import com.android.lib2.helper.PrefHelper;
import com.qx.com2net.provider.ResetProvider;
import com.sun.net.httpserver.HttpServer;
import com.zenmetor.alipush.PushUtil;
import com.zenmetor.carrental.reset.GistService;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class CApplicationTest {

    private static HttpServer server;
    private static final AtomicReference<String> userAgent = new AtomicReference<>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through getAddress; a
        // backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The value is written on the server's thread and read on the test thread, hence the
            // AtomicReference; only the latest request's value is kept.
            userAgent.set(exchange.getRequestHeaders().getFirst("User-Agent"));
            byte[] body = "{\"success\":true,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty(App.HOST_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        System.clearProperty(App.HOST_PROPERTY);
    }

    @Test
    public void applicationStartsWithHostPushAndTokenInterceptor() {
        assertEquals("http://127.0.0.1:" + server.getAddress().getPort(), App.getHost());

        // Runs the work posted to the main looper during startup, so the device id is in place
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(PushUtil.deviceId);
        assertEquals(PushUtil.deviceId, PrefHelper.getString("deviceId"));

        // blockingFirst returns only after the reply, and the handler records the header before
        // replying, so the agent read next belongs to this request.
        ResetProvider.provideRetrofit(App.getHost()).create(GistService.class)
                .getSmsCode("13800000000").blockingFirst();
        String agent = userAgent.get();
        assertTrue(agent, agent.matches("ZENMETOR_V1\\.0\\.0/ANDROID_.*/.*/.*/[0-9A-F]+/NONE"));
    }
}
