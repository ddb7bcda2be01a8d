/*
 * Draws the builder's shape filled with one colour and outlined with another. The builder's
 * colours and code are read once, when the drawable is built, so later changes to the builder do
 * not show.
 */
package com.obvevel.commerce.view

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.graphics.drawable.shapes.Shape

/**
 * A placeholder shape for image loads: filled with colorCode (innerColor when the code doesn't
 * parse) and outlined in borderColor.
 */
class DrawableFactory(private val builder: ShapeBuilder) : ShapeDrawable(builder.shape) {

    class ShapeBuilder {
        var innerColor: Int = Color.WHITE
        var shape: Shape = RectShape()
        var borderColor: Int = Color.BLACK
        var colorCode: String = ""
        var cornerRadius: Float = 0f
    }

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f
        color = builder.borderColor
    }

    init {
        // A code that parseColor rejects throws, and the fill falls back to innerColor.
        paint.color = try {
            Color.parseColor(builder.colorCode)
        } catch (e: RuntimeException) {
            builder.innerColor
        }
    }

    override fun onDraw(shape: Shape, canvas: Canvas, paint: Paint) {
        // The fill is drawn first, then the 2-pixel outline on top of it along the same shape.
        super.onDraw(shape, canvas, paint)
        shape.draw(canvas, borderPaint)
    }
}
