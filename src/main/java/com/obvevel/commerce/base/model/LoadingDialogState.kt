/*
 * Holds whether the loading dialog is shown, hidden by default.
 */
package com.obvevel.commerce.base.model

class LoadingDialogState(var visible: Boolean = false)
