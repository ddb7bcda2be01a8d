package com.obvevel.commerce.base.model

import androidx.annotation.StringRes

class LoadingState {
    var loading: Boolean = false

    /** The string resource shown under the progress bar; null shows none. */
    @StringRes
    var messageId: Int? = null

    /** The view models set the text under this name. */
    var message: Int?
        get() = messageId
        set(value) {
            messageId = value
        }
}
