/*
 * Process-wide singleton that runs a Runnable on the main thread 2,000 ms after the latest call to
 * execute, cancelling any earlier one still waiting.
 */
package com.garvira.ecdict.utils;

import android.os.Handler;
import android.os.Looper;

public class DebounceInvokeHelper {
    private static final long DEBOUNCE_DELAY = 2000; // 2000ms delay
    private final Handler handler;
    private Runnable lastRunnable;

    private static volatile DebounceInvokeHelper instance;

    private DebounceInvokeHelper() {
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Double-checked locking on the volatile field, so every thread sees one fully built instance.
     */
    public static DebounceInvokeHelper getInstance() {
        if (instance == null) {
            synchronized (DebounceInvokeHelper.class) {
                if (instance == null) {
                    instance = new DebounceInvokeHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Example: calls at 0 ms and 1,500 ms leave only the second, which runs at 3,500 ms. Because
     * there is one instance, callers anywhere in the app cancel each other's pending runnables.
     */
    public synchronized void execute(Runnable runnable) {
        if (lastRunnable != null) {
            handler.removeCallbacks(lastRunnable);
        }
        lastRunnable = new Runnable() {
            @Override
            public void run() {
                // Clearing this means the next call has nothing to cancel; one posted meanwhile,
                // even by the runnable itself, stays cancellable.
                synchronized (DebounceInvokeHelper.this) {
                    if (lastRunnable == this) {
                        lastRunnable = null;
                    }
                }
                runnable.run();
            }
        };
        handler.postDelayed(lastRunnable, DEBOUNCE_DELAY);
    }
}
