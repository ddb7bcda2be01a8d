/*
 * Forwards each SvTask to PurchaseOrderActivity.handleTask and ignores the resource argument, so
 * task results drive the activity's navigation.
 */
package com.obvevel.commerce.ui.purchaseorder

import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask

class OrderTaskHandler(private val activity: PurchaseOrderActivity) : Function2<Resource<*>, SvTask, Unit> {
    override fun invoke(resource: Resource<*>, svTask: SvTask) {
        activity.handleTask(svTask = svTask)
    }
}
