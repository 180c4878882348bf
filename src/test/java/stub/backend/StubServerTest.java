package stub.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

public class StubServerTest {

    @Test
    public void createsTheDevicesUserOnFirstContactAndKeepsIt() throws IOException {
        StubServer server = StubServer.start(0);
        try {
            String first = userId(server, "/box/getInfo?userId=&page=1&pageSize=1000", "device-a");
            assertFalse(first.isEmpty());
            assertEquals(first, userId(server, "/homepage/getInfo?userId=", "device-a"));
            assertNotEquals(first, userId(server, "/homepage/getInfo?userId=", "device-b"));
        } finally {
            server.stop();
        }
    }

    private static String userId(StubServer server, String path, String deviceId) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + path).openConnection();
        c.setRequestProperty("deviceid", deviceId);
        try (InputStream in = c.getInputStream()) {
            JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            assertEquals(200, reply.get("code").getAsInt());
            return reply.getAsJsonObject("data").get("userId").getAsString();
        }
    }
}
