/*
 * Image view that draws its image cropped to a circle, with an optional ring stroke and a
 * translucent highlight while pressed. The constructor reads stroke and highlight attributes into
 * three Paints, then updateShader turns the current drawable into a bitmap wrapped by a
 * BitmapShader on fillPaint. onSizeChanged computes a centred square bounds and the inset stroke
 * rectangle, and updateMatrix scales and centres the bitmap inside that square. Every image setter
 * reruns updateShader, and onTouchEvent limits touches to the circle and toggles pressed, which
 * onDraw reads.
 */
package com.obvevel.commerce.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Dimension;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.obvevel.commerce.StyleableAttrs;

/**
 * Can be assigned an underlying drawable or bitmap
 * to be rendered as circle.
 */
public class MyCircleImageView extends AppCompatImageView {


    /**
     * Square area inside the padding, centred in the view; the image oval, the highlight and the
     * shader matrix all use it. It stays empty until onSizeChanged runs.
     */
    public final RectF bounds;
    /**
     * bounds inset by half the stroke width; a stroke is centred on its path, so this keeps the
     * ring's outer edge on the edge of bounds.
     */
    public final RectF strokeRect;
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Paint highlightPaint;
    public BitmapShader shader;
    /**
     * Either the BitmapDrawable's own bitmap or a copy rasterized from another drawable type; null
     * when there is no drawable.
     */
    public Bitmap bitmap;
    public final Matrix matrix;
    /**
     * True from an ACTION_DOWN inside the circle until the next ACTION_UP or ACTION_CANCEL.
     */
    public boolean pressed;
    public boolean highlightEnabled;
    /**
     * Assigned after the paints exist, so updateShader can tell whether the paints and matrix are
     * usable yet.
     */
    public final boolean ready;

    public MyCircleImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        int strokeColor = 0;
        float strokeWidth = 0;
        boolean highlight = true;
        int highlightColor = 0x32000000;

        // Without attrs the defaults apply: stroke width 0, so no ring is drawn, and the highlight
        // enabled.
        if (attrs != null) {
  
            TypedArray styledAttrs = context.obtainStyledAttributes(attrs,
                    StyleableAttrs.MyCircleImageView, 0, 0);

            strokeColor = styledAttrs.getColor(2,
                    strokeColor);
            // getDimensionPixelSize returns whole pixels, so an XML stroke width is rounded before
            // use.
            strokeWidth = styledAttrs.getDimensionPixelSize(
                    3, 0);
            highlight = styledAttrs.getBoolean(1,
                    highlight);
            highlightColor = styledAttrs.getColor(0,
                    highlightColor);

            styledAttrs.recycle();
        }

        matrix = new Matrix();

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokeRect = new RectF();
        bounds = new RectF();

        strokePaint.setColor(strokeColor);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);

        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        highlightPaint.setColor(highlightColor);
        highlightPaint.setStyle(Paint.Style.FILL);
        highlightEnabled = highlight;

        ready = true;

        // Picks up any drawable that was set while the superclass constructor ran, when
        // updateShader still returned early.
        updateShader();
    }

    /**
     * Compares the distance from the centre of bounds with half its width, which is the circle's
     * radius because bounds is square. Example: bounds 0..100, point (90, 90) is about 56.6 from
     * (50, 50), more than 50, so it lies outside.
     */
    public final boolean containsPoint(float x, float y) {
        return Math.sqrt(
                Math.pow(bounds.centerX() - x, 2) +
                        Math.pow(bounds.centerY() - y, 2)) <= bounds.width() / 2;
    }

    public final void updateShader() {
        if (!ready) {
            // Skip calls made by the superclass constructor before this view is set up.
            return;
        }

        Drawable drawable = getDrawable();
        if (drawable == null) {
            bitmap = null;
        } else if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Non-bitmap drawables are rasterized at their intrinsic size. A drawable without an
            // intrinsic size gets at least one pixel, since createBitmap needs positive sizes.
            bitmap = Bitmap.createBitmap(
                    Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()),
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // The drawable draws into the full bitmap, so the bitmap matches its intrinsic size.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }

        if (bitmap == null) {
            // Empty state.
            shader = null;
            fillPaint.setShader(null);
            return;
        }

        // CLAMP repeats edge pixels past the bitmap; the oval drawn in onDraw limits what shows.
        shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        fillPaint.setShader(shader);


        updateMatrix();
    }

    /**
     * Scales the bitmap so its shorter side fills the square, then centres the longer side.
     * Example: a 100x200 bitmap in bounds (0, 0, 50, 50) gives scale 0.5, scaled height 100 and dy
     * = 0 - 50 + 25 = -25, showing the middle 50 pixels of the scaled height.
     */
    public final void updateMatrix() {
        // Also called from onSizeChanged, which can run before any image is set; the shader exists
        // exactly when the bitmap does.
        if (bitmap == null) {
            return;
        }
        float scale;
        float dx;
        float dy;

        // A square bitmap takes the else branch, where the horizontal offset works out to
        // bounds.left.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            scale = bounds.width() / bitmap.getWidth();
            dx = bounds.left;
            dy = bounds.top - ((float) bitmap.getHeight() * scale / 2) + (bounds.width() / 2);
        } else {
            scale = bounds.height() / bitmap.getHeight();
            dx = bounds.left - ((float) bitmap.getWidth() * scale / 2) + (bounds.width() / 2);
            dy = bounds.top;
        }
        // Scale first, then postTranslate, so the offsets are in view pixels and are not scaled.
        matrix.setScale(scale, scale);
        matrix.postTranslate(dx, dy);
        shader.setLocalMatrix(matrix);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // super.onDraw is not called, so only these ovals appear: image first, ring over it,
        // highlight on top.
        canvas.drawOval(bounds, fillPaint);
        // Android treats a stroke width of 0 as a one-pixel hairline, so this check keeps the
        // default from drawing a visible ring.
        if (strokePaint.getStrokeWidth() > 0) {
            canvas.drawOval(strokeRect, strokePaint);
        }
        if (highlightEnabled && pressed) {
            canvas.drawOval(bounds, highlightPaint);
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float strokeWidth = strokePaint.getStrokeWidth();
        float offsetStroke = strokeWidth / 2;

        // Content size after padding; the shorter side becomes the circle's diameter.
        float width = getWidth() - (getPaddingLeft() + getPaddingRight());
        float height = getHeight() - (getPaddingTop() + getPaddingBottom());

        float pLeft = getPaddingLeft();
        float pTop = getPaddingTop();

        // Centre a square content area inside the padding.
        if (width > height) {
            // Example: a 200x100 view with no padding gives diw 100, pLeft 50 and bounds (50, 0,
            // 150, 100).
            float diw = width - height;
            pLeft += diw / 2F;
        } else {
            float dih = height - width;
            pTop += dih / 2F;
        }

        float finalRawSize = Math.min(width, height);

        bounds.set(pLeft, pTop, finalRawSize + pLeft, finalRawSize + pTop);

        strokeRect.set(bounds);
        strokeRect.inset(offsetStroke, offsetStroke);

        // bounds has changed, so the shader matrix is recomputed for the new square.
        updateMatrix();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(MotionEvent event) {
        boolean contains = false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                contains = containsPoint(event.getX(), event.getY());
                if (!contains) {
                    return false;
                }
                pressed = true;
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                pressed = false;
                invalidate();
                contains = containsPoint(event.getX(), event.getY());
                if (!contains) {
                    return false;
                }
                break;
        }
        // super handles click and long-click logic; contains keeps a gesture inside the circle
        // consumed even when the view is not clickable.
        return super.onTouchEvent(event) || contains;
    }

    public void setHighlightColor(@ColorInt int highlightColor) {
        highlightPaint.setColor(highlightColor);
        invalidate();
    }

    public void setHighlightEnable(boolean enable) {
        highlightEnabled = enable;
        invalidate();
    }

    @Override
    public void setImageBitmap(@Nullable Bitmap bitmap) {
        // The superclass stores the new image first, so updateShader reads it through getDrawable;
        // the other three setters follow the same order.
        super.setImageBitmap(bitmap);
        updateShader();
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        super.setImageDrawable(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(@DrawableRes int resId) {
        super.setImageResource(resId);
        updateShader();
    }

    @Override
    public void setImageURI(@Nullable Uri uri) {
        super.setImageURI(uri);
        updateShader();
    }

    public void setStrokeColor(@ColorInt int strokeColor) {
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void setStrokeColorResource(@ColorRes int strokeColorRes) {
        setStrokeColor(androidx.core.content.ContextCompat.getColor(getContext(), strokeColorRes));
    }

    /**
     * strokeRect is recomputed here because onSizeChanged only updates it on a size change.
     */
    public void setStrokeWidth(@Dimension float strokeWidth) {
        strokePaint.setStrokeWidth(strokeWidth);
        strokeRect.set(bounds);
        strokeRect.inset(strokeWidth / 2, strokeWidth / 2);
        invalidate();
    }

    @ColorInt
    public int getHighlightColor() {
        return highlightPaint.getColor();
    }

    @ColorInt
    public int getStrokeColor() {
        return strokePaint.getColor();
    }

    @Dimension
    public float getStrokeWidth() {
        return strokePaint.getStrokeWidth();
    }

}
