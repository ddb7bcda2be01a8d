package com.obvevel.ui.components.snackbar

// The snackbar factories under the other names that screens import; each is the same builder.

object SnackbarBuilder : SnackbarHelper.SnackbarBuilder2()

object SnackbarBuilder2 : SnackbarHelper.SnackbarBuilder2() {
    @JvmField
    val Companion: SnackbarBuilder2 = this
}

object SvSnackbar : SnackbarHelper.SnackbarBuilder2()

object SolvSnackbar : SnackbarHelper.SnackbarBuilder2()
