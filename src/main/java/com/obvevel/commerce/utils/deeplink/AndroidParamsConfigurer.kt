package com.obvevel.commerce.utils.deeplink

import com.google.firebase.dynamiclinks.DynamicLink

// Nothing beyond the package name is configured for Android
val AndroidParamsConfigurer: DynamicLink.AndroidParameters.Builder.() -> Unit = {
}
