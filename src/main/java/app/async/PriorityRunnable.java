/*
 * Runs a wrapped task at Android background priority and keeps its ThreadTask alongside.
 */
package app.async;

import android.os.Process;

class PriorityRunnable implements Runnable {
    final ThreadTask threadTask;
    final Runnable task;

    PriorityRunnable(ThreadTask threadTask, Runnable task) {
        this.threadTask = threadTask;
        this.task = task;
    }

    @Override
    public void run() {
        // Lowers the calling thread's own priority, which stays lowered after the task returns.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        task.run();
    }
}
