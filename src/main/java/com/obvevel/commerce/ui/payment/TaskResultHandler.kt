package com.obvevel.commerce.ui.payment

import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask

/**
 * Forwards every task to handleSvTask. The Resource argument is ignored.
 */
internal class TaskResultHandler(val activity: PaymentActivity) : (Resource<*>, SvTask) -> Unit {
    override fun invoke(resource: Resource<*>, svTask: SvTask) {
        activity.handleSvTask(svTask)
    }
}
