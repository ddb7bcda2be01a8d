package com.obvevel.commerce.utils

import android.content.Context

object DateFormatter {
    /** An ISO delivery date as "5 Mar 2024" (OrderUtils.formatIsoDate). */
    fun formatDeliveryDate(context: Context, isoDate: String?): String = OrderUtils.formatIsoDate(isoDate)
}
