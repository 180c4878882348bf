package com.valsanor.module.main.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static stub.backend.AppCalls.call;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import stub.backend.StubServer;
import stub.host.Host;

/** The review tests' steps: a user's earlier actions on the backend stand-in (as this device), taps, list rows. */
final class Reviews {

    private Reviews() {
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
