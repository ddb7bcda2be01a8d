/*
 * Full-screen dialog that shows an animated vector logo as a loading indicator. The animation is
 * built and started in init, so constructing the dialog is enough before show(). The back button
 * cancels it, but touches outside do not.
 */
package com.payu.threedsui.utils

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import androidx.appcompat.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import com.payu.threedsui.ThreeDsAnimRes
import com.payu.threedsui.ThreeDsIdRes
import com.payu.threedsui.ThreeDsLayoutRes

class ThreeDsProgressDialog(context: Context) : Dialog(context, R.style.Theme_AppCompat_Light_NoActionBar) {

    init {
        val view = LayoutInflater.from(context).inflate(ThreeDsLayoutRes.custom_progress_dialog,null,false)
        setContentView(view)

        val progressLoader = view.findViewById<AppCompatImageView>(ThreeDsIdRes.payu_progress_loader)
        // create returns null if the resource can't be loaded; the safe calls then skip both the
        // callback and start.
        val payulogo = AnimatedVectorDrawableCompat.create(progressLoader.context, ThreeDsAnimRes.threeds_payu_logo)
        payulogo?.registerAnimationCallback(AnimationLoopCallback(progressLoader, payulogo))

        progressLoader.setImageDrawable(payulogo)
        payulogo?.start()

        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }
}
