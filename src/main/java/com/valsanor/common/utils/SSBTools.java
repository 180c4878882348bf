/*
 * Builds colored SpannableStringBuilders. buildSsb with a list colors the first occurrence of each
 * item in base. buildSsbV2 does the same but wraps each item in an SSBRadianSpan with a
 * background. The three-string buildSsb colors each character of content that equals the
 * background character at the same index. Color.parseColor throws IllegalArgumentException for
 * color strings it cannot parse.
 */
package com.valsanor.common.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.nio.charset.StandardCharsets;
import java.util.List;

public class SSBTools {
    //buildSsb
    public static SpannableStringBuilder buildSsb(String base, List<SsbItem> ssbItems) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(base);
        for (int i = 0; i < ssbItems.size(); i++) {
            // indexOf finds only the first match: in base "abcab", item "ab" colors 0..2 only.
            // Items not found are skipped.
            int start = base.indexOf(ssbItems.get(i).item);
            if (start < 0) continue;
            // EXCLUSIVE_INCLUSIVE lets text inserted right after the item take the same color.
            builder.setSpan(new ForegroundColorSpan(Color.parseColor(ssbItems.get(i).color)), start, start + ssbItems.get(i).item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }

    /**
     * @param background 背景文字
     * @param content    高亮内容
     * @param color      颜色
     */
    public static SpannableStringBuilder buildSsb(String background, String content, String color) {

        // An empty or null string on either side yields an empty builder.
        if (TextUtils.isEmpty(background) || TextUtils.isEmpty(content)) {
            return new SpannableStringBuilder();
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The result holds content, not background; background only decides which characters are
        // colored.
        builder.append(content);
        byte[] back = background.getBytes();
        byte[] cont = content.getBytes();

        String backData = new String(back, StandardCharsets.UTF_8);
        String contData = new String(cont, StandardCharsets.UTF_8);
        int backSize = backData.length();
        int contSize = contData.length();

        // The loop runs over the shorter string's length, so charAt stays in range. With
        // background "hello" and content "help", indices 0 to 2 match and "hel" is colored.
        if (backSize >= contSize) {
            for (int i = 0; i < contData.length(); i++) {
                if (contData.charAt(i) == backData.charAt(i)) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        } else {
            for (int i = 0; i < backData.length(); i++) {
                if (contData.charAt(i) == backData.charAt(i)) {
                    builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), i, i + 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }

        return builder;
    }


    /**
     * One text fragment to highlight. color and backGroundColor are strings for Color.parseColor.
     * Only buildSsbV2 reads backGroundColor, which the two-argument constructor leaves null.
     */
    public static class SsbItem {
        public String item;
        public String color;
        public String backGroundColor;

        public SsbItem(String item, String color) {
            this.item = item;
            this.color = color;

        }

        public SsbItem(String item, String color, String backGroundColor) {
            this.item = item;
            this.color = color;
            this.backGroundColor = backGroundColor;
        }
    }

    //buildSsb
    public static SpannableStringBuilder buildSsbV2(String base, List<SsbItem> ssbItems) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(base);
        for (int i = 0; i < ssbItems.size(); i++) {
            int start = base.indexOf(ssbItems.get(i).item);
            if (start < 0) continue;
            // The background comes from backGroundColor and the text color from color, matching
            // the constructor order of SSBRadianSpan.
            builder.setSpan(new SSBRadianSpan(Color.parseColor(ssbItems.get(i).backGroundColor),Color.parseColor(ssbItems.get(i).color)), start, start + ssbItems.get(i).item.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        return builder;
    }
}
