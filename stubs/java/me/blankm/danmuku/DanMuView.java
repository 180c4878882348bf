/*
 * Stand-in for me.blankm.danmuku.DanMuView (the DanmukuLight barrage library, which no registry
 * serves). Written from this project's callers: a view in which added items run once from the
 * right edge to the left, in as many lanes as fit its height; tapping an item tells its listener.
 * Items added before prepare() wait until it is called.
 */
package me.blankm.danmuku;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.blankm.danmuku.model.DanMuModel;

public class DanMuView extends View {

    /** An item on screen: its model, lane and left edge. */
    private static class Item {
        DanMuModel model;
        int lane;
        float x;
        float width;
    }

    private final LinkedList<DanMuModel> waiting = new LinkedList<>();
    private final List<Item> running = new ArrayList<>();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private boolean prepared;
    private long lastFrame;
    private Item touched;

    public DanMuView(Context context) {
        this(context, null);
    }

    public DanMuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        backPaint.setColor(Color.argb(110, 0, 0, 0));
    }

    public void prepare() {
        prepared = true;
        lastFrame = 0;
        invalidate();
    }

    public void add(DanMuModel model) {
        waiting.add(model);
        invalidate();
    }

    private float laneHeight() {
        return textPaint.getFontSpacing() + 8 * density;
    }

    private float measure(DanMuModel model) {
        CharSequence text = model.getText() == null ? "" : model.getText();
        float w = textPaint.measureText(text, 0, text.length()) + 16 * density;
        if (model.getIcon() != null) {
            w += textPaint.getFontSpacing() + 4 * density;
        }
        return w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!prepared || getWidth() == 0) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        float step = lastFrame == 0 ? 0 : (now - lastFrame) * 0.1f * density;
        lastFrame = now;

        int lanes = Math.max(1, (int) (getHeight() / laneHeight()));
        float[] tail = new float[lanes];
        for (int i = running.size() - 1; i >= 0; i--) {
            Item item = running.get(i);
            item.x -= step;
            if (item.x + item.width < 0) {
                running.remove(i);
            } else if (item.lane < lanes) {
                tail[item.lane] = Math.max(tail[item.lane], item.x + item.width + 24 * density);
            }
        }
        for (int lane = 0; lane < lanes && !waiting.isEmpty(); lane++) {
            if (tail[lane] <= getWidth()) {
                Item item = new Item();
                item.model = waiting.poll();
                item.lane = lane;
                item.x = getWidth();
                item.width = measure(item.model);
                running.add(item);
            }
        }

        float h = laneHeight();
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (Item item : running) {
            float top = item.lane * h;
            canvas.drawRoundRect(new RectF(item.x, top + 2 * density, item.x + item.width, top + h - 2 * density),
                    h / 2, h / 2, backPaint);
            float left = item.x + 8 * density;
            if (item.model.getIcon() != null) {
                float size = textPaint.getFontSpacing();
                float iconTop = top + (h - size) / 2;
                canvas.drawBitmap(item.model.getIcon(), null,
                        new Rect((int) left, (int) iconTop, (int) (left + size), (int) (iconTop + size)), null);
                left += size + 4 * density;
            }
            CharSequence text = item.model.getText() == null ? "" : item.model.getText();
            textPaint.setColor(item.model.getTextColor());
            canvas.drawText(text, 0, text.length(), left, top + (h - fm.ascent - fm.descent) / 2, textPaint);
        }
        if (!running.isEmpty() || !waiting.isEmpty()) {
            postInvalidateOnAnimation();
        } else {
            lastFrame = 0;
        }
    }

    private Item itemAt(float x, float y) {
        float h = laneHeight();
        for (Item item : running) {
            if (x >= item.x && x <= item.x + item.width && y >= item.lane * h && y < (item.lane + 1) * h) {
                return item;
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            touched = itemAt(event.getX(), event.getY());
            return touched != null;
        }
        if (event.getAction() == MotionEvent.ACTION_UP && touched != null) {
            Item item = touched;
            touched = null;
            if (item.model.getOnTouchCallBackListener() != null) {
                item.model.getOnTouchCallBackListener().callBack(item.model);
            }
            return true;
        }
        return touched != null;
    }
}
