// Stand-in for the MoEngage SDK class com.moengage.core.internal.executor.TaskManager (not served):
// runs SDK tasks one after another on a worker thread.
package com.moengage.core.internal.executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TaskManager {
    private static TaskManager instance;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void execute(SDKTask task) {
        if (task.isSynchronous()) {
            task.execute();
        } else {
            executor.submit(task::execute);
        }
    }

    public void executeRunnable(Runnable runnable) {
        executor.submit(runnable);
    }
}
