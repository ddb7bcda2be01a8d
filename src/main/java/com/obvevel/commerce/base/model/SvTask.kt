package com.obvevel.commerce.base.model

import android.content.Intent

/**
 * The step a fragment hands back to its activity: which fragment it is, how it ended and where to
 * go next (the "GOTO" extra of [intent]).
 */
class SvTask {
    /** The name of the fragment that owns the task. */
    @JvmField
    var fragmentName: String? = null

    @JvmField
    var status: String? = null

    @JvmField
    var action: String? = null

    @JvmField
    val intent: Intent = Intent()

    // Activities read the fragment name and the status under these names too.
    var name: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var taskName: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var screenName: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var result: String?
        get() = status
        set(value) {
            status = value
        }

    // The catalog screens tag their task with their name and put the next step in value.
    var module: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var source: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var sourcePage: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var screenClassName: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var tag: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var task: String?
        get() = fragmentName
        set(value) {
            fragmentName = value
        }

    var value: String?
        get() = action
        set(value) {
            action = value
        }
}
