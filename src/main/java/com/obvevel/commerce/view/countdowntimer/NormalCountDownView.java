/*
 * Renders a countdown in four paired number and label text views from the inflated
 * layout_normal_countdown_timer layout, with colours, text sizes, bold styles and per-unit
 * visibility read from the NormalCountDownView styled attributes in the constructor.
 * setCountDownMillis replaces the ManagedCountDownTimer, attaches a CountDownTimerForwarder as its
 * listener and draws the full duration at once; start and stop only delegate to that timer. The
 * static updateTimerText reaches the private setTimerText, which pads each unit to two digits and
 * hides leading zero units. A unit's visibility depends on both its show flag and the value shown,
 * so the show setters and setTimerText write the same views.
 */
package com.obvevel.commerce.view.countdowntimer;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.R;
import com.obvevel.commerce.StyleableAttrs;
import com.obvevel.commerce.utils.ViewUtils2;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Shows a countdown as days, hours, minutes and seconds with optional labels. */
public final class NormalCountDownView extends ConstraintLayout {
    /**
     * Passed as both defStyleAttr and defStyleRes to obtainStyledAttributes, where 0 means no
     * default style attribute or resource is consulted.
     */
    public static final int UNSET = 0;
    @Nullable
    public AppCompatTextView dayLabel;
    @Nullable
    public AppCompatTextView dayText;
    /**
     * Holds the value last given to setCountDownMillis, which that method hands on as seconds both
     * to ManagedCountDownTimer and to setTimerText.
     */
    public long durationMillis;
    @Nullable
    public AppCompatTextView hourLabel;
    @Nullable
    public AppCompatTextView hourText;
    /**
     * Only stored and returned through the getter and setter; nothing in this class calls onStart
     * or onStop.
     */
    @Nullable public CountDownListener listeners;
    @Nullable
    public AppCompatTextView minutesLabel;
    @Nullable
    public AppCompatTextView minutesText;
    /**
     * Null until setCountDownMillis runs, so start and stop do nothing before then.
     */
    @Nullable public ManagedCountDownTimer timer;
    public boolean timerBold;
    public boolean timerLabelBold;
    public int timerLabelTextColor;
    public float timerLabelTextSize;
    public int timerTextColor;
    public float timerTextSize;
    @Nullable
    public AppCompatTextView secondsLabel;
    @Nullable public AppCompatTextView secondsText;
    /**
     * showLabels and the four unit flags are read again by setTimerText when it makes a non-zero
     * unit visible, so a unit or label turned off here stays hidden.
     */
    public boolean showLabels;
    public boolean showDay;
    public boolean showHour;
    public boolean showMinutes;
    public boolean showSeconds;

    /**
     * Creates an instance of NormalCountDownView
     *
     * @param context A [Context]
     * @param attrs An [AttributeSet]
     */
    public NormalCountDownView(@NotNull Context context, @NotNull AttributeSet attrs) {
        super(context, attrs);
        // Default colour, used by getColor when the attribute is absent from the layout.
        timerTextColor =
                -16777216
        ;
        timerLabelTextColor =
                -16777216
        ;
        // Default size in pixels: 12 times the system scaledDensity, for example 24 px at a
        // scaledDensity of 2.0; the constructor divides it back before applying it.
        timerTextSize =
                (float)
                                12
                        * Resources.getSystem().getDisplayMetrics().scaledDensity;
        timerLabelTextSize =
                (float)
                                12
                        * Resources.getSystem().getDisplayMetrics().scaledDensity;
        showLabels = true;
        showDay = true;
        showHour = true;
        showMinutes = true;
        showSeconds = true;
        TypedArray attributes;
        // Inflates the layout into this view first, since every findViewById below looks up its
        // children.
        View .inflate(context, R.layout.layout_normal_countdown_timer, this);
        dayText = (AppCompatTextView)findViewById(R.id.tvDay);
        dayLabel = (AppCompatTextView)findViewById(R.id.tvDayLabel);
        hourText = (AppCompatTextView)findViewById(R.id.tvHour);
        hourLabel = (AppCompatTextView)findViewById(R.id.tvHourLabel);
        minutesText = (AppCompatTextView)findViewById(R.id.tvMinutes);
        minutesLabel = (AppCompatTextView)findViewById(R.id.tvMinutesLabel);
        secondsText = (AppCompatTextView)findViewById(R.id.tvSeconds);
        secondsLabel = (AppCompatTextView)findViewById(R.id.tvSecondsLabel);
        // The numeric indices below are positions in the StyleableAttrs.NormalCountDownView array,
        // so each one must match the order of that array.
        attributes = context.getTheme().obtainStyledAttributes(attrs, StyleableAttrs.NormalCountDownView, UNSET, UNSET);
        try {
            setTimerTextColor(attributes.getColor(2, this.timerTextColor));
            setTimerTextLabelColor(attributes.getColor(4, this.timerLabelTextColor));
            // getDimension returns pixels, and dividing by scaledDensity turns the 24 px default
            // back into 12, which TextView.setTextSize(float) treats as sp.
            setTimerTextSize(attributes.getDimension(5, this.timerTextSize) / (Resources.getSystem().getDisplayMetrics().scaledDensity));
            setTimerTextLabelSize(attributes.getDimension(0, this.timerLabelTextSize) / (Resources.getSystem().getDisplayMetrics().scaledDensity));
            setTimerTextIsBold(attributes.getBoolean(3, this.timerBold));
            setTimerTextLabelIsBold(attributes.getBoolean(1, this.timerLabelBold));
            // setShowLabels runs before the unit setters so they see its final value; with labels
            // on but showDay false, setShowLabels first shows the day label and setShowDay then
            // hides it again.
            setShowLabels(attributes.getBoolean(8, this.showLabels));
            setShowDay(attributes.getBoolean(6, this.showDay));
            setShowHour(attributes.getBoolean(7, this.showHour));
            setShowMinutes(attributes.getBoolean(9, this.showMinutes));
            setShowSeconds(attributes.getBoolean(10, this.showSeconds));
        } finally {
            // Recycled in finally so the TypedArray is returned even if a setter throws.
            attributes.recycle();
        }
    }

    /**
     * Showing the day restores its label only when showLabels is set; hiding always hides both
     * number and label.
     */
    private void setShowDay(boolean showDay) {
        this.showDay = showDay;
        if (this.showDay)  {
            if (this.dayText != null) this.dayText.setVisibility(View.VISIBLE);
            if (this.showLabels && this.dayLabel != null) this.dayLabel.setVisibility(View.VISIBLE);
        } else {
            if (this.dayText != null) ViewUtils2.hide(dayText);
            if (this.dayLabel != null) ViewUtils2.hide(dayLabel);
        }
        invalidate();
    }

    private void setShowHour(boolean showHour) {
        this.showHour = showHour;
        if (this.showHour)  {
            if (this.hourText != null) this.hourText.setVisibility(View.VISIBLE);
            if (this.showLabels && this.hourLabel != null) this.hourLabel.setVisibility(View.VISIBLE);
        } else {
            if (this.hourText != null)  ViewUtils2.hide(hourText);
            if (this.hourLabel != null) ViewUtils2.hide(this.hourLabel);
        }
        invalidate();
    }

    /**
     * Turns all four labels on or off without looking at the unit flags, which is why the
     * constructor calls the unit setters after this one.
     */
    private void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
        if (this.showLabels)  {
            if (this.dayLabel != null) this.dayLabel.setVisibility(View.VISIBLE);
            if (this.hourLabel != null) this.hourLabel.setVisibility(View.VISIBLE);
            if (this.minutesLabel != null) this.minutesLabel.setVisibility(View.VISIBLE);
            if (this.secondsLabel != null) this.secondsLabel.setVisibility(View.VISIBLE);
        } else {
            if (this.dayLabel != null) ViewUtils2.hide(dayLabel);
            if (this.hourLabel != null) ViewUtils2.hide(hourLabel);
            if (this.minutesLabel != null) ViewUtils2.hide(minutesLabel);
            if (this.secondsLabel != null) ViewUtils2.hide(secondsLabel);
        }
        invalidate();
    }

    private void setShowMinutes(boolean showMinutes) {
        this.showMinutes = showMinutes;
        if (this.showMinutes)  {
            if (this.minutesText != null) this.minutesText.setVisibility(View.VISIBLE);
            if (this.showLabels && this.minutesLabel != null) this.minutesLabel.setVisibility(View.VISIBLE);
        } else {
            if (this.minutesText != null) ViewUtils2.hide(minutesText);
            if (this.minutesLabel != null) ViewUtils2.hide(minutesLabel);
        }
        invalidate();
    }

    /**
     * Hiding goes through hideSecondsViews, which hides both seconds views regardless of
     * showLabels.
     */
    private void setShowSeconds(boolean showSeconds) {
        this.showSeconds = showSeconds;
        if (this.showSeconds)  {
            if (this.secondsText != null) this.secondsText.setVisibility(View.VISIBLE);
            if (this.showLabels && this.secondsLabel != null) this.secondsLabel.setVisibility(View.VISIBLE);
        } else {
            hideSecondsViews();
        }
        invalidate();
    }

    /**
     * TextView.setTextSize(float) takes its value in sp, so px here receives the already divided
     * size.
     */
    private void setTimerLabelTextViewSize(float px) {
        if (dayLabel != null) dayLabel.setTextSize(px);
        if (hourLabel != null) hourLabel.setTextSize(px);
        if (minutesLabel != null) minutesLabel.setTextSize(px);
        if (secondsLabel != null) secondsLabel.setTextSize(px);
    }

    /**
     * Splits a count of seconds into units; for 93784 that gives 93784 / 86400 = 1 day, 7384 /
     * 3600 = 2 hours, 184 / 60 = 3 minutes and 4 seconds, shown as "01", "02", "03" and "04".
     */
    private void setTimerText(long readableTimeInSecond) {
        int day = (int) (readableTimeInSecond / 86400);
        int hour = (int) (readableTimeInSecond % 86400 / 3600);
        int minutes = (int) (readableTimeInSecond % 3600 / 60);
        int seconds = (int) (readableTimeInSecond % 60);
        // padStart only pads, so a day count above 99 shows all of its digits.
        if (dayText != null) dayText.setText(
                kotlin.text.StringsKt.padStart(String.valueOf(day), 2, '0')
        );
        if (hourText != null) hourText.setText(
                kotlin.text.StringsKt.padStart(String.valueOf(hour), 2, '0')
        );
        if (minutesText != null) minutesText.setText(
                kotlin.text.StringsKt.padStart(String.valueOf(minutes), 2, '0')
        );
        // The seconds views are never hidden by the zero checks below; only setShowSeconds and
        // hideSecondsViews change them.
        if (secondsText != null) secondsText.setText(
                kotlin.text.StringsKt.padStart(String.valueOf(seconds), 2, '0')
        );

        // Visibility is decided from the text after padStart, not from the numbers. A unit is hidden
        // only when it and every larger unit read "00", so 0 days, 5 hours and 0 minutes keeps the
        // minutes visible.
        if (f.g(String.valueOf(dayText != null ? dayText.getText() : null), "00")) {
            if (dayText != null) ViewUtils2.hide(dayText);
            if (dayLabel != null) ViewUtils2.hide(dayLabel);
        } else {
            // A non-zero unit is shown again only if its show flag allows it, and its label only
            // if showLabels does too.
            if (showDay && dayText != null) dayText.setVisibility(View.VISIBLE);
            if (showDay && showLabels && dayLabel != null) dayLabel.setVisibility(View.VISIBLE);
        }

        // The checks read the text back from the views; if dayText is missing, String.valueOf
        // gives "null", so this check and the minutes check take the showing branch.
        if (f.g(String.valueOf(dayText != null ? dayText.getText() : null), "00") && f.g(String.valueOf(hourText != null ? hourText.getText() : null), "00")) {
            if (hourText != null) ViewUtils2.hide(hourText);
            if (hourLabel != null) ViewUtils2.hide(hourLabel);
        } else {
            if (showHour && hourText != null) hourText.setVisibility(View.VISIBLE);
            if (showHour && showLabels && hourLabel != null) hourLabel.setVisibility(View.VISIBLE);
        }

        // For 59 seconds the day, hour and minute texts are all "00", so only the seconds remain
        // visible.
        if (f.g(String.valueOf(dayText != null ? dayText.getText() : null), "00") && f.g(String.valueOf(hourText != null ? hourText.getText() : null), "00") && f.g(String.valueOf(minutesText != null ? minutesText.getText() : null), "00")) {
            if (minutesText != null)  ViewUtils2.hide(minutesText);
            if (minutesLabel != null) ViewUtils2.hide(minutesLabel);
        } else {
            if (showMinutes && minutesText != null) minutesText.setVisibility(View.VISIBLE);
            if (showMinutes && showLabels && minutesLabel != null) minutesLabel.setVisibility(View.VISIBLE);
        }
    }

    private void setTimerTextColor(int timerTextColor) {
        this.timerTextColor = timerTextColor;
        setTimerTextViewColor(this.timerTextColor);
        invalidate();
    }

    /**
     * Turning bold off resets all four number views to a normal typeface through resetTextStyle.
     */
    private void setTimerTextIsBold(boolean timerTextBold) {
        this.timerBold = timerTextBold;
        if (this.timerBold) {
            if (dayText != null) dayText.setTypeface(null, android.graphics.Typeface.BOLD);
            if (hourText != null) hourText.setTypeface(null, android.graphics.Typeface.BOLD);
            if (minutesText != null) minutesText.setTypeface(null, android.graphics.Typeface.BOLD);
            if (secondsText != null) secondsText.setTypeface(null, android.graphics.Typeface.BOLD);
        } else {
            resetTextStyle();
        }
        invalidate();
    }

    private void setTimerTextLabelColor(int timerTextLabelColor) {
        this.timerLabelTextColor = timerTextLabelColor;
        setTimerLabelTextViewColor(this.timerLabelTextColor);
        invalidate();
    }

    private void setTimerTextLabelIsBold(boolean timerTextLabelBold) {
        this.timerLabelBold = timerTextLabelBold;
        if (this.timerLabelBold) {
            if (dayLabel != null) dayLabel.setTypeface(null, android.graphics.Typeface.BOLD);
            if (hourLabel != null) hourLabel.setTypeface(null, android.graphics.Typeface.BOLD);
            if (minutesLabel != null) minutesLabel.setTypeface(null, android.graphics.Typeface.BOLD);
            if (secondsLabel != null) secondsLabel.setTypeface(null, android.graphics.Typeface.BOLD);
        } else {
            if (dayLabel != null) dayLabel.setTypeface(null, android.graphics.Typeface.NORMAL);
            if (hourLabel != null) hourLabel.setTypeface(null, android.graphics.Typeface.NORMAL);
            if (minutesLabel != null) minutesLabel.setTypeface(null, android.graphics.Typeface.NORMAL);
            if (secondsLabel != null) secondsLabel.setTypeface(null, android.graphics.Typeface.NORMAL);
        }
        invalidate();
    }

    private void setTimerTextLabelSize(float timerTextLabelSize) {
        this.timerLabelTextSize = timerTextLabelSize;
        setTimerLabelTextViewSize(timerTextLabelSize);
        invalidate();
    }

    private void setTimerTextSize(float timerTextSize) {
        this.timerTextSize = timerTextSize;
        setTimerTextViewSize(this.timerTextSize);
        invalidate();
    }

    private void setTimerTextViewSize(float px) {
        if (dayText != null) dayText.setTextSize(px);
        if (hourText != null) hourText.setTextSize(px);
        if (minutesText != null) minutesText.setTextSize(px);
        if (secondsText != null) secondsText.setTextSize(px);
    }

    /**
     * Leaves showSeconds unchanged, so a later setShowSeconds(true) shows both views again.
     */
    public void hideSecondsViews() {
        if (secondsText != null) ViewUtils2.hide(secondsText);
        if (secondsLabel != null) ViewUtils2.hide(secondsLabel);
    }

    /** Stops any running countdown, sets up a new one for the given number of seconds and shows it.
     * @param countDownMillis the countdown duration in seconds.
     */
    public void setCountDownMillis(long countDownMillis) {
        // stop runs before the timer reference is replaced, so a running previous
        // ManagedCountDownTimer is cancelled rather than left ticking unreferenced.
        this.durationMillis = countDownMillis;
        stop();
        // The new timer is not started until start is called; for 3600 it spans 3,600,000 ms and
        // setTimerText shows "01" hours, "00" minutes and "00" seconds with the day hidden.
        this.timer = new ManagedCountDownTimer(countDownMillis);
        this.timer.listener = new CountDownTimerForwarder(this);
        setTimerText(this.durationMillis);
    }

    public void resetTextStyle() {
        if (dayText != null) dayText.setTypeface(null, android.graphics.Typeface.NORMAL);
        if (hourText != null) hourText.setTypeface(null, android.graphics.Typeface.NORMAL);
        if (minutesText != null) minutesText.setTypeface(null, android.graphics.Typeface.NORMAL);
        if (secondsText != null) secondsText.setTypeface(null, android.graphics.Typeface.NORMAL);
    }

    public void setTimerLabelTextViewColor(int color) {
        if (dayLabel != null) dayLabel.setTextColor(color);
        if (hourLabel != null) hourLabel.setTextColor(color);
        if (minutesLabel != null) minutesLabel.setTextColor(color);
        if (secondsLabel != null) secondsLabel.setTextColor(color);
    }

    public void setTimerTextViewColor(int color) {
        if (dayText != null) dayText.setTextColor(color);
        if (hourText != null) hourText.setTextColor(color);
        if (minutesText != null) minutesText.setTextColor(color);
        if (secondsText != null) secondsText.setTextColor(color);
    }

    /**
     * Static entry point that lets code holding the view reach the private setTimerText.
     */
    public static void updateTimerText(@NotNull NormalCountDownView view, long readableTimeInSecond) {
        view.setTimerText(readableTimeInSecond);
    }

    /**
     * ManagedCountDownTimer.start acts only in the UNKNOWN or RESET state, so a second call while
     * running has no effect.
     */
    public void start() {
        if (timer != null) timer.start();
    }

    /**
     * Also called by setCountDownMillis before it replaces the timer.
     */
    public void stop() {
        if (timer != null) timer.stop();
    }

    @Nullable
    public CountDownListener getCountDownTimerListeners() {
        return this.listeners;
    }

    public void setCountDownTimerListeners(@Nullable CountDownListener value) {
        this.listeners = value;
    }
    public interface CountDownListener {
        void onStart();
        void onStop();
    }
}
