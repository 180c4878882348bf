/*
 * Converts loosely typed values to ints, falling back to a default on null or unparsable input,
 * and maps a grade string to a level image from MipmapRes.LevelImg.
 */
package com.miroren.module.blindbox.detail;

public class LiveUtils {

    private LiveUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static int toInt(Object obj) {
        if (obj == null) {
            return 0;
        }
        return toInt(obj.toString(), 0);
    }

    public static int toInt(String obj, int defaultValue) {
        if (obj == null) {
            return defaultValue;
        }
        try {
            // Only a dot after the first character truncates: "12.7" becomes "12", giving 12,
            // while ".5" is parsed whole, fails, and returns the default.
            int index = obj.indexOf(".");
            String str = obj;
            if (index > 0) {
                str = obj.substring(0, index);
            }
            return Integer.parseInt(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }


    /**
     * Grade 0, including unparsable input, and grade 1 both map to index 0. Grades 2 to 10 map to
     * index grade minus one, so "3.0" maps to index 2. Grades of 11 or more map to index 9.
     */
    public static int getLevelRes(String gradeId) {
        int levelId = toInt(gradeId);
        if (levelId < 11) {
            return MipmapRes.LevelImg[levelId == 0 ? 0 : levelId - 1];
        }
        return MipmapRes.LevelImg[9];
    }

}
