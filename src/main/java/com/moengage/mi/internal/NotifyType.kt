package com.moengage.mi.internal

/**
 * Kind of Mi Push callback a non-MoEngage message arrived through.
 */
internal enum class NotifyType {
    NOTIFICATION_CLICK,
    PASS_THROUGH_MESSAGE
}
