/*
 * Single-method contract for code that must be handed a ProfileReviewFragment instance.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

public interface ProfileReviewCallback {
    void onProfileReview(ProfileReviewFragment profileReviewFragment);
}
