package com.valsanor.module.main.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valsanor.common.spfs.SharedPrefHelper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import stub.backend.StubServer;
import stub.host.Host;

/** The review tests' steps: a user's earlier actions on the backend stand-in (as this device), taps, list rows. */
final class Reviews {

    private Reviews() {
    }

    /** Calls an endpoint as the app does for this device's user; the envelope's data (code 200 asserted). */
    static JsonElement call(String path, String... keyValues) {
        StringBuilder query = new StringBuilder("userId=").append(enc(SharedPrefHelper.getInstance().getUserId()));
        for (int i = 0; i < keyValues.length; i += 2) {
            query.append('&').append(keyValues[i]).append('=').append(enc(keyValues[i + 1]));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080" + path + "?" + query).openConnection();
            c.setRequestProperty("deviceid", SharedPrefHelper.getInstance().getUniqureId());
            try (InputStream in = c.getInputStream()) {
                JsonObject reply = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
                assertEquals(path + ": " + reply.get("msg"), 200, reply.get("code").getAsInt());
                return reply.get("data");
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /**
     * A prize still to review (the newest, as the app lists them): if there is none, the user takes six
     * codes on each recommended goods of the open period, the clock passes the draw, until one is won.
     */
    static JsonObject prize(StubServer server) {
        for (int period = 0; period < 40; period++) {
            JsonArray pending = call("/dryingSheet/getLotteryRecord").getAsJsonArray();
            if (pending.size() > 0) {
                return pending.get(0).getAsJsonObject();
            }
            String qishu = call("/lottery/getNextAvailableQishu").getAsString();
            for (JsonElement goods : call("/homepage/getRecommendList").getAsJsonArray()) {
                for (int i = 0; i < 6; i++) {
                    call("/lottery/saveLotteryCode", "skuid", goods.getAsJsonObject().get("skuid").getAsString(),
                            "qishu", qishu, "code", String.format("%07d", i * 1_666_666 + period));
                }
            }
            server.advanceClock(15 * 3_600_000L);
        }
        throw new AssertionError("no prize won in 40 draws");
    }

    /** Taps an entry and returns the Intent it started (checking its target). */
    static Intent tap(View entry, Class<?> target) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        while (app.getNextStartedActivity() != null) {
            // drop what the screens started before
        }
        Host.click(entry);
        Intent intent = app.getNextStartedActivity();
        assertEquals(target.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The row at a position once the list holds it and has laid it out. */
    static View row(RecyclerView list, int position) {
        Host.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position, 5000);
        list.scrollToPosition(position);
        Host.until(() -> list.findViewHolderForAdapterPosition(position) != null, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
