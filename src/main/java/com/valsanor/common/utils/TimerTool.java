/*
 * A CountDownTimer that forwards each tick and the final finish to an optional OnTimer listener.
 * Both callbacks check for null, so with no listener they do nothing, and the listener can be set
 * or replaced at any time.
 */
package com.valsanor.common.utils;

import android.os.CountDownTimer;

/**
 * 类描述:定时器封装
 */

public class TimerTool extends CountDownTimer {

    private OnTimer timer;


    //millisInFuture   总时间
    //countDownInterval  间隔时间
    public TimerTool(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (timer != null) {
            // The listener gets the milliseconds still remaining, not the time elapsed.
            timer.OnTick(millisUntilFinished);
        }
    }

    @Override
    public void onFinish() {
        if (timer != null) {
            timer.OnFinish();
        }
    }

    public interface OnTimer {
        void OnTick(long currentTime);

        void OnFinish();
    }

    public void setOnTimer(OnTimer timer) {
        this.timer = timer;
    }
}
