/*
 * Holds four parallel per-slide tables of Lottie file names, background colour ids, title ids and
 * subtitle ids. IntroSlideAdapter indexes all of them by the same slide position, 0 to 3.
 */
package com.obvevel.commerce.ui.onboarding.adapter;

import com.obvevel.commerce.R;

import org.jetbrains.annotations.NotNull;

public final class IntroResources {

    /**
     * All four arrays must keep length 4 and the same slide order, because IntroSlideAdapter
     * bounds-checks against the literal 4 rather than the array lengths.
     */
    @NotNull
    public static String[] lottieFiles = {
            "multipleProducts.lottie",
            "trustedSuppliers.lottie",
            "bestPrices.lottie",
            "doorStepDelivery.lottie"
    };

    @NotNull
    public static int[] backgroundColors = {
            R.color.yellow100,
            R.color.orange80,
            R.color.green80,
            R.color.blue60
    };

    @NotNull
    public static int[] titles = {
            R.string.intro_title_1,
            R.string.intro_title_2,
            R.string.intro_title_3,
            R.string.intro_title_4
    };

    @NotNull
    public static int[] subtitles = {
            R.string.intro_subtitle_1,
            R.string.intro_subtitle_2,
            R.string.intro_subtitle_3,
            R.string.intro_subtitle_4
    };
}
