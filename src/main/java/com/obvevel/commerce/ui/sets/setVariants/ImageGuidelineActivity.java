/*
 * Shows a static image guideline screen. onCreate inflates the layout and checks that each
 * expected child view exists, then wraps the views it keeps in a binding and fills the text views
 * with bulleted lines from string resources. setBulletedText puts a bullet character before each
 * line and attaches a BulletSpan at the start of each line. A tap on the title bar arrow goes to a
 * SwitchingClickListener. A missing view makes onCreate throw NullPointerException naming that
 * view's resource.
 */
package com.obvevel.commerce.ui.sets.setVariants;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.BulletSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.databinding.ItemSummaryBinding;
import com.obvevel.commerce.databinding.ActionBarBinding3;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;

import java.util.Collections;
import java.util.List;


import org.jetbrains.annotations.Nullable;

public final class ImageGuidelineActivity extends FragmentActivity {

    /**
     * Set once onCreate has found every required view, and stays null if onCreate throws.
     */
    @Nullable
    public ItemSummaryBinding binding;

    /**
     * Puts a bullet and a space before each string and a newline after it, then marks each bullet
     * character with a BulletSpan whose gap width is 20.
     */
    public final void setBulletedText(TextView textView, List<String> list) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        for (String str : list) {
            spannableStringBuilder.append("• ");
            spannableStringBuilder.append(str);
            spannableStringBuilder.append("\n");
        }
        // Span offsets count the three characters added per line: for the list ab, cde the text is
        // "• ab", newline, "• cde", newline, so spans start at 0 and then at 0 + 2 + 3 = 5.
        int size = list.size();
        int start = 0;
        for (int i = 0; i < size; i++) {
            spannableStringBuilder.setSpan(new BulletSpan(20), start, start + 1, 17);
            start += list.get(i).length() + 3;
        }
        // An empty list sets empty text.
        textView.setText(spannableStringBuilder);
    }

    @Override
    public final void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Inflated without a parent, so the root can be passed to setContentView below.
        View root = getLayoutInflater().inflate(R.layout.activity_image_guideline, null, false);
        // Each lookup stores its id first, so the exception at the end names the first view that
        // was missing.
        int id = R.id.imgItem;
        // Some views are only checked for presence and are not kept; the rest are passed to the
        // ItemSummaryBinding constructor.
        if (((AppCompatImageView) ViewBindings.findChildViewById(root, id)) != null) {
            id = R.id.title_bar;
            View titleBarView = ViewBindings.findChildViewById(root, id);
            if (titleBarView != null) {
                ActionBarBinding3 titleBar = ActionBarBinding3.bind(titleBarView);
                id = R.id.txtAdditionalImg;
                if (((AppCompatTextView) ViewBindings.findChildViewById(root, id)) != null) {
                    id = R.id.txtAdditionalImgOne;
                    AppCompatTextView txtAdditionalImgOne = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                    if (txtAdditionalImgOne != null) {
                        id = R.id.txtDosOrDont;
                        if (((AppCompatTextView) ViewBindings.findChildViewById(root, id)) != null) {
                            id = R.id.txtImageStandard;
                            if (((AppCompatTextView) ViewBindings.findChildViewById(root, id)) != null) {
                                id = R.id.txtImgSize;
                                if (((AppCompatTextView) ViewBindings.findChildViewById(root, id)) != null) {
                                    id = R.id.txtImgSizeOne;
                                    AppCompatTextView txtImgSizeOne = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                    if (txtImgSizeOne != null) {
                                        id = R.id.txtMainImg;
                                        if (((AppCompatTextView) ViewBindings.findChildViewById(root, id)) != null) {
                                            id = R.id.txtMainImgLine;
                                            AppCompatTextView txtMainImgLine = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                            if (txtMainImgLine != null) {
                                                id = R.id.txtMainImgLinethree;
                                                AppCompatTextView txtMainImgLinethree = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                if (txtMainImgLinethree != null) {
                                                    id = R.id.txtMainImgLinetwo;
                                                    AppCompatTextView txtMainImgLinetwo = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                    if (txtMainImgLinetwo != null) {
                                                        id = R.id.txtStandardLineOne;
                                                        AppCompatTextView txtStandardLineOne = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
                                                        if (txtStandardLineOne != null) {
                                                            // The root is cast to ConstraintLayout, so the
                                                            // layout's top element must be one.
                                                            this.binding = new ItemSummaryBinding((ConstraintLayout) root, titleBar, txtAdditionalImgOne, txtImgSizeOne, txtMainImgLine, txtMainImgLinethree, txtMainImgLinetwo, txtStandardLineOne);
                                                            // The content view is set only after every required
                                                            // child was found.
                                                            setContentView(root);
                                                            ItemSummaryBinding itemSummaryBinding = this.binding;
                                                            itemSummaryBinding.summaryBlock.actionbarTitle.setText(getString(R.string.image_guidelines));
                                                            // The three image_standards strings share one text
                                                            // view, while main_img_one, main_img_two,
                                                            // main_img_three and image_size_one each get their
                                                            // own single bulleted line.
                                                            List<String> standardLines = kotlin.collections.CollectionsKt.listOf(new String[]{getResources().getString(R.string.image_standards_line_one), getResources().getString(R.string.image_standards_line_two), getResources().getString(R.string.image_standards_line_three)});
                                                            setBulletedText(itemSummaryBinding.totalText, standardLines);
                                                            setBulletedText(itemSummaryBinding.valueText, Collections.singletonList(getResources().getString(R.string.main_img_one)));
                                                            setBulletedText(itemSummaryBinding.statusText, Collections.singletonList(getResources().getString(R.string.main_img_two)));
                                                            setBulletedText(itemSummaryBinding.dateText, Collections.singletonList(getResources().getString(R.string.main_img_three)));
                                                            setBulletedText(itemSummaryBinding.subtitleText, Collections.singletonList(getResources().getString(R.string.image_size_one)));
                                                            // The two additional_image strings share one
                                                            // bulleted block.
                                                            List<String> additionalLines = kotlin.collections.CollectionsKt.listOf(new String[]{getResources().getString(R.string.additional_image_one), getResources().getString(R.string.additional_image_two)});
                                                            setBulletedText(itemSummaryBinding.titleText, additionalLines);
                                                            // The title bar arrow's click goes to a
                                                            // SwitchingClickListener built with this activity
                                                            // and action 12.
                                                            itemSummaryBinding.summaryBlock.imgArrow.setOnClickListener(new SwitchingClickListener(this, 12));
                                                            return;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the stored id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
