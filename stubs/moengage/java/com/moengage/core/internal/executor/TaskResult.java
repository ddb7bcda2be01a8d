// Stand-in for the MoEngage SDK class com.moengage.core.internal.executor.TaskResult (not served).
package com.moengage.core.internal.executor;

public class TaskResult {
    private boolean isSuccess;

    public void setIsSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }
}
