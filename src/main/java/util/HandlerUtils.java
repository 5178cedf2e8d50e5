/*
 * Runs a task inline, which means it has finished before postOrRun returns, or posts it so that it
 * runs later on the handler's looper thread.
 */
package util;

import android.os.Handler;
import android.os.Looper;

public final class HandlerUtils {

    /**
     * Runs the task at once when there is no handler or when called on the handler's own thread;
     * otherwise posts it to the handler.
     */
    public static void postOrRun(Handler handler, Runnable task) {
        if (handler == null || handler.getLooper() == Looper.myLooper()) {
            task.run();
        } else {
            handler.post(task);
        }
    }
}
