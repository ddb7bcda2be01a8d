// Stand-in for the MoEngage SDK class com.moengage.core.internal.executor.SDKTask (not served): one
// unit of SDK work that TaskManager runs.
package com.moengage.core.internal.executor

import android.content.Context

abstract class SDKTask(protected val context: Context) {

    protected val taskResult = TaskResult()

    abstract val taskTag: String

    abstract fun execute(): TaskResult

    abstract fun isSynchronous(): Boolean
}
