package com.obvevel.commerce.ui.onboarding.adapter;

import org.jetbrains.annotations.NotNull;

/**
 * String resource ids of the read-aloud instruction parts for the selected language.
 */
public final class ReadAloudInstructions {

    /**
     * Empty until a ReadRecordInstructionsAdapter is constructed, so the item count is zero before
     * then.
     */
    @NotNull
    public static int[] partResIds = new int[0];
}
