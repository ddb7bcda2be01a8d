/*
 * Wraps a Kotlin lambda as an OnBalloonOutsideTouchListener that forwards each outside touch to
 * it.
 */
package com.skydoves.balloon

import android.view.MotionEvent
import android.view.View
import kotlin.jvm.internal.FunctionAdapter

class OutsideTouchListenerAdapter(
  @JvmField val function: (View, MotionEvent) -> Unit
) : OnBalloonOutsideTouchListener, FunctionAdapter {

  override fun onBalloonOutsideTouch(view: View, event: MotionEvent) {
    function(view, event)
  }

  override fun getFunctionDelegate(): Function<*> =
    this.function

  /**
   * Equality and hash code follow the wrapped function, so two adapters around the same lambda
   * compare equal.
   */
  override fun equals(other: Any?): Boolean =
    other is OnBalloonOutsideTouchListener && other is FunctionAdapter && this.function == other.functionDelegate

  override fun hashCode(): Int =
    this.function.hashCode()
}
