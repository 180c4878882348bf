package stub.backend;

import static java.nio.charset.StandardCharsets.UTF_8;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsanor.common.spfs.SharedPrefHelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Among the tests: a user's earlier actions, or a look at what the backend holds, sent to the backend
 * stand-in on 127.0.0.1:18080 as the app's own device and user (its deviceid header and userId).
 */
public final class AppCalls {

    private AppCalls() {
    }

    /** Posts the form (the path may carry a query too) and returns the reply's data; a failure reply throws with its message. */
    public static JsonElement call(String path, String... kv) {
        String userId = SharedPrefHelper.getInstance().getUserId();
        StringBuilder form = new StringBuilder("userId=").append(userId == null ? "" : userId);
        for (int i = 0; i < kv.length; i += 2) {
            form.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080" + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("deviceid", SharedPrefHelper.getInstance().getUniqureId());
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            c.getOutputStream().write(form.toString().getBytes(UTF_8));
            JsonObject reply = JsonParser.parseString(new String(c.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
            if (reply.get("code").getAsInt() != 200) throw new IllegalStateException(path + ": " + reply.get("msg"));
            return reply.get("data");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
