/*
 * Runs NetworkManage's GET and form-POST builders against a local HttpServer and checks how the
 * JSON envelope it answers with is turned into results. setUp starts the server on a free port.
 * Each exchange records the method, raw query, body and deviceid header into the shared seen map,
 * then answers by path: an object body, an array body, or a failure code. await subscribes to the
 * Observable and pumps the main looper until a value or an error lands. The tests then check both
 * the delivered result and what the server saw.
 */
package com.valsanor.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.sun.net.httpserver.HttpServer;
import com.valsanor.common.net.request.RequestParam;
import com.valsanor.common.spfs.SharedPrefHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;

@RunWith(RobolectricTestRunner.class)
public class NetworkManageTest {

    /**
     * Target bean for the /item reply; its field names match the keys inside that reply's data
     * object.
     */
    public static class Item {
        String name;
        int count;
    }

    private HttpServer server;
    private String base;
    private LifecycleRegistry lifecycle;
    /**
     * The lambda reads the lifecycle field on each call, so the owner can exist before setUp
     * assigns the registry that needs it.
     */
    private final LifecycleOwner owner = () -> lifecycle;
    /** What the server saw of the last request: method, query, body, deviceid header. */
    private final Map<String, String> seen = new HashMap<>();

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh registry already in RESUMED, so the owner handed to request
        // reports an active state from the start.
        lifecycle = new LifecycleRegistry(owner);
        lifecycle.setCurrentState(Lifecycle.State.RESUMED);
        // Port 0 lets the OS choose a free port; base is built from the real port once the server
        // has started.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path shares this handler, and seen is overwritten on each exchange, so it only
        // ever describes the latest request.
        server.createContext("/", exchange -> {
            seen.put("method", exchange.getRequestMethod());
            seen.put("query", exchange.getRequestURI().getRawQuery());
            seen.put("body", read(exchange.getRequestBody()));
            seen.put("deviceid", exchange.getRequestHeaders().getFirst("deviceid"));
            String path = exchange.getRequestURI().getPath();
            // /item answers with an object, /array with an array, and any other path, such as
            // /fail, with code 500 and a message. All three are sent with HTTP 200, so failure
            // comes only from the envelope's code.
            String json = path.equals("/item") ? "{\"code\":200,\"msg\":\"ok\",\"data\":{\"name\":\"盲盒\",\"count\":3}}"
                    : path.equals("/array") ? "{\"code\":200,\"msg\":\"ok\",\"data\":[\"A1\",\"B2\"]}"
                    : "{\"code\":500,\"msg\":\"余额不足\",\"data\":null}";
            byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent up front, because the UTF-8 text holds multi-byte
            // characters and is longer than json.length().
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static String read(InputStream in) throws java.io.IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // read returns -1 at end of stream, which ends the loop. With a 1024-byte buffer it never
        // returns 0 mid-stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Subscribes and runs the main looper until a result or an error arrives: {value, error message}. */
    private static <T> Object[] await(Observable<T> observable) throws InterruptedException {
        // One-element arrays let the lambdas write results, since captured locals must be
        // effectively final.
        Object[] result = new Object[2];
        boolean[] done = new boolean[1];
        observable.subscribe(v -> {
            result[0] = v;
            done[0] = true;
        }, e -> {
            result[1] = e.getMessage();
            done[0] = true;
        });
        // At most 500 rounds of 10 ms, about 5 s. Idling runs whatever was posted to the main
        // looper. On timeout both slots stay null and the caller's assertions fail.
        for (int i = 0; i < 500 && !done[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return result;
    }

    private static RequestParam params() {
        RequestParam param = new RequestParam();
        // Parameters are added as userId then page, and the tests expect exactly that order in the
        // query and in the form body.
        param.addParameter("userId", "7");
        param.addParameter("page", 2);
        return param;
    }

    @Test
    public void getUnwrapsEnvelopeIntoBean() throws Exception {
        Object[] r = await(NetworkManage.createGet().request(owner, base + "/item", params(), Item.class));

        Item item = (Item) r[0];
        assertEquals("盲盒", item.name);
        assertEquals(3, item.count);
        assertEquals("GET", seen.get("method"));
        // The int page is sent as the text 2, after userId, in insertion order.
        assertEquals("userId=7&page=2", seen.get("query"));
        // sent through NetWork's client, whose HeadInterceptor adds the device id
        assertEquals(SharedPrefHelper.getInstance().getUniqureId(), seen.get("deviceid"));
    }

    @Test
    public void postFormHandsOnRawDataTextAsString() throws Exception {
        Object[] r = await(NetworkManage.createPostForm().request(owner, base + "/array", params()));

        // A JSON array in data is not bound to a bean. It comes back as its raw JSON text.
        assertEquals("[\"A1\",\"B2\"]", r[0]);
        assertEquals("POST", seen.get("method"));
        // Form POST carries the same pairs in the body instead of the query.
        assertEquals("userId=7&page=2", seen.get("body"));
    }

    @Test
    public void failureCodeBecomesErrorWithServerMessage() throws Exception {
        // /fail takes the handler's default branch (code 500). The envelope's msg becomes the
        // error message and no value is emitted.
        Object[] r = await(NetworkManage.createPostForm().request(owner, base + "/fail", params(), Item.class));

        assertNull(r[0]);
        assertEquals("余额不足", r[1]);
    }
}
