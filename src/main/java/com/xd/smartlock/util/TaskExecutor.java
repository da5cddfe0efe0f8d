/*
 * Runs tasks one at a time, in the order they are submitted, on one shared background thread that
 * lasts for the whole process.
 */
package com.xd.smartlock.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskExecutor {
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    public static void executeTask(Runnable task) {
        EXECUTOR.execute(task);
    }
}
