/*
 * Runs a one-minute countdown that outlives the object by saving its start time in
 * SharedPreferences. startCountdown records the time and starts a CountDownTimer that ticks each
 * second, updating remainingTime and forwarding ticks to the listener. A new instance reads the
 * saved time in its constructor and resumes with whatever remains of the minute. onFinish and
 * resetCountdown clear the saved time and restore the full minute.
 */
package com.garvira.ecdict.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

public class CountdownManager {
    /**
     * 60 × 1,000 = 60,000 ms.
     */
    private static final long TOTAL_TIME = 60 * 1000; // 总时长1分钟
    private static final String PREFS_NAME = "CountdownPrefs";
    private static final String KEY_START_TIME = "startTime";

    private CountDownTimer countDownTimer;
    /**
     * Holds the time left in milliseconds; the timer starts from this value and each tick updates
     * it.
     */
    private long remainingTime = TOTAL_TIME;
    private boolean isRunning = false;
    private SharedPreferences preferences;
    private CountdownListener listener;

    public interface CountdownListener {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    public CountdownManager(Context context) {
        preferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // May already start a timer, so set the listener right after construction. Ticks that fire
        // while no listener is set are dropped by the null checks.
        checkElapsedTime();
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void startCountdown() {
        // 记录当前时间
        long currentTime = System.currentTimeMillis();
        preferences.edit().putLong(KEY_START_TIME, currentTime).apply();

        isRunning = true;
        // Starts from remainingTime: the full minute after a reset or finish, or the last tick's
        // value after stopCountdown.
        startTimer(remainingTime);
    }

    public void stopCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The saved start time and remainingTime are kept.
        isRunning = false;
    }

    public void resetCountdown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        isRunning = false;
        preferences.edit().remove(KEY_START_TIME).apply();
        remainingTime = TOTAL_TIME; // 重置为默认的总时长
    }

    private void startTimer(long millisInFuture) {
        // Ticks every 1,000 ms until millisInFuture has run out.
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            public void onTick(long millisUntilFinished) {
                remainingTime = millisUntilFinished;
                if (listener != null) {
                    listener.onTick(millisUntilFinished);
                }
            }

            public void onFinish() {
                preferences.edit().remove(KEY_START_TIME).apply();
                remainingTime = TOTAL_TIME; // 重置为默认的总时长
                isRunning = false;
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    private void checkElapsedTime() {
        long startTime = preferences.getLong(KEY_START_TIME, 0);
        // A stored 0 is the default and means no countdown was recorded.
        if (startTime != 0) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            // Example: a start saved 20,000 ms ago leaves 60,000 − 20,000 = 40,000, so a 40-second
            // timer resumes. One saved 70,000 ms ago gives −10,000, so the else branch clears it.
            remainingTime = TOTAL_TIME - elapsedTime;

            if (remainingTime > 0) {
                isRunning = true;
                startTimer(remainingTime);
            } else {
                preferences.edit().remove(KEY_START_TIME).apply();
                remainingTime = TOTAL_TIME; // 重置为默认的总时长
                isRunning = false;
            }
        }
    }
    public boolean isStopped() {
        return !isRunning;
    }
}
