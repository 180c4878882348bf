/*
 * Static helpers for the lottery screens. They build a random number from decimal digits and
 * abbreviate counts into 千 or 万 units. They also read the current hour and sort an hour of day
 * (0–23, as getNowHour returns) into a day word or a time window.
 */
package com.miroren.module.lottery.utils;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * 数值处理工具类
 */
public class RandomTools {

    public static final int LOTTERY_LENGTH = 7;

    /**
     * 随机生产数字
     * @param count - 需要生成数字的长度
     */
    public static long getRandomNumber(int count){
        // Stays 0 when count is zero or negative, since no digit is appended and parsing is
        // skipped.
        long random = 0;
        StringBuilder number = new StringBuilder();
        int i = 0;
        while (i < count){
            int next = (int) (Math.random() * 10);
            number.append(next);
            i++;
        }
        if(number.length() > 0){
            random = Long.parseLong(number.toString());
        }
        return random;
    }

    public static String formatNumber(long number){
        // Values up to and including 1000 are shown as they are, so 1000 gives "1000" but 1001
        // gives "1.00千".
        if(number <= 1000L){
            return String.valueOf(number);
        }
        if(number < 10000L){ // 则展示为 8.88千
            BigDecimal bigDecimal = new BigDecimal(number);
            BigDecimal bigDecimalR = bigDecimal.divide(new BigDecimal(1000)).stripTrailingZeros();
            DecimalFormat df = new DecimalFormat("0.00");
            return df.format(bigDecimalR) + "千";
        }
        // 则展示为 8.88万
        BigDecimal bigDecimal = new BigDecimal(number);
        // Example: 12345 / 10000 = 1.2345, which the 0.00 pattern prints as "1.23", giving
        // "1.23万".
        BigDecimal bigDecimalR = bigDecimal.divide(new BigDecimal(10000)).stripTrailingZeros();
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(bigDecimalR) + "万";
    }

    /**
     * 获取当前时间的小时
     */
    public static int getNowHour(){
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * 根据当前时间取得“今天”还是“明天”
     * @param now
     */
    public static String getDayInWord(int now){
        // Hours 20 through 23 give 明天, and any other value, including out-of-range ones, gives 今天.
        if(now >= 20 && now < 24){
            return "明天";
        }
        return "今天";
    }

    /**
     * 判断当前是否在上午8点到下午6点
     * @param now
     * @return false - 上午8点到下午6点之间, true - 不在上午8点到下午6点之间
     */
    public static boolean timeIn18To8(int now){
        return (now < 8 || now >= 18);
    }

    /**
     * 判断当前是否在上午10点到下午8点
     * @param now
     * @return false - 上午10点到下午8点之间, true - 不在上午10点到下午8点之间
     */
    public static boolean timeIn20To10(int now){
        return (now < 10 || now >= 20);
    }
}
