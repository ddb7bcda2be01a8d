/*
 * Shared constants: the logging tag prefix for Mi Push classes and a push source name.
 */
package com.moengage.mi.internal

internal const val MODULE_TAG = "MiPush_4.0.1_"
internal const val PUSH_SOURCE_PUSH_AMP = "pushAmpPlus"
