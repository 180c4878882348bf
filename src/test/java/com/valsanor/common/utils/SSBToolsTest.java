/*
 * Checks two things. First, which items of a highlight list SSBTools turns into spans, depending
 * on whether each item's text occurs in the title. Second, the width that an SSBRadianSpan
 * reserves.
 */
package com.valsanor.common.utils;

import static org.junit.Assert.assertEquals;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The highlighted titles of the lottery screens (SSBTools, SSBRadianSpan). */
@RunWith(RobolectricTestRunner.class)
public class SSBToolsTest {

    @Test
    public void anItemMissingFromTheTextIsNotHighlighted() {
        List<SSBTools.SsbItem> items = List.of(new SSBTools.SsbItem("第12期", "#EC5530", "#FBEDE8"),
                new SSBTools.SsbItem("3", "#EC5530", "#FBEDE8"));
        // Neither 第12期 nor 3 occurs in this text, so the result has the same characters and no
        // colour spans.
        CharSequence plain = SSBTools.buildSsb("免费抢购  第期", items);
        assertEquals("免费抢购  第期", plain.toString());
        // In 中奖3人 only the item 3 occurs, so exactly one SSBRadianSpan is attached and the missing
        // item adds nothing.
        CharSequence tagged = SSBTools.buildSsbV2("中奖3人", items);
        assertEquals(1, ((Spanned) tagged).getSpans(0, tagged.length(), SSBRadianSpan.class).length);
        assertEquals(0, ((Spanned) plain).getSpans(0, plain.length(), ForegroundColorSpan.class).length);
    }

    @Test
    public void aTagTakesTheRoomItsBackgroundIsDrawnIn() {
        Paint paint = new Paint();
        SSBRadianSpan span = new SSBRadianSpan(0xFFFBEDE8, 0xFFEC5530);
        // The reported size is the measured width of the four characters, rounded, plus 30 pixels
        // of extra room around the text.
        int size = span.getSize(paint, "免费抢购", 0, 4, null);
        assertEquals(Math.round(paint.measureText("免费抢购", 0, 4)) + 30, size);
    }
}
