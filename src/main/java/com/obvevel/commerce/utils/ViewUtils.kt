package com.obvevel.commerce.utils

// Screens name the shared view helpers ViewUtils too.
typealias ViewUtils = ViewUtils2
