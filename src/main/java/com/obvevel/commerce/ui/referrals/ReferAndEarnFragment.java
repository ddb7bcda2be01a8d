/*
 * Shows a referral code with three sharing actions and a back control, and tracks shares in
 * analytics. onCreateView builds the view binding, onViewCreated runs initViews to load the code
 * from the fragment arguments and wire the click listener, and onDestroyView drops the binding. A
 * share click stores a mode in shareMode and asks DeepLinkHelper for a link, with this fragment as
 * listener. onLinkCreationSuccess then uses that mode to copy the message, send it to one app, or
 * open a chooser. onLinkCreationFailure shows a snackbar instead.
 */
package com.obvevel.commerce.ui.referrals;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBindings;

import ch.qos.logback.core.net.ssl.f;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textview.MaterialTextView;
import com.obvevel.commerce.R;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.base.fragment.SvBaseFragment;
import com.obvevel.commerce.databinding.ActionButtonsBinding;
import com.obvevel.commerce.utils.IntentChooserReceiver;
import com.obvevel.commerce.utils.CommerceUtils;
import com.obvevel.commerce.utils.ViewUtils2;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;
import com.obvevel.commerce.utils.deeplink.DeepLinkHelper;
import com.obvevel.ui.components.snackbar.SnackbarHelper;

import java.io.Serializable;
import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ReferAndEarnFragment extends SvBaseFragment implements View.OnClickListener,
        DeepLinkHelper.LinkCreationListener {
    @NotNull
    private final String pageName = "ReferAndFragment";
    @Nullable
    private ActionButtonsBinding binding;
    /**
     * Set from the "referral_code" argument in initViews and used in the link request, the share
     * message and the analytics events.
     */
    @NotNull
    private String referralCode = "";
    /**
     * Stays -1 until a share button is clicked: 0 means copy, 1 means direct send to the one
     * package checked in initViews, 2 means chooser. Any other value makes onLinkCreationSuccess
     * do nothing.
     */
    private int shareMode = -1;

    @NotNull
    public static final ReferAndEarnFragment.Companion Companion = new ReferAndEarnFragment.Companion();

    /**
     * Builds the "refer_and_earn_invite" event with moeValue as its action label and the referral
     * code and page name as properties, then sends it. The copy and direct-send paths use this,
     * while the chooser path hands its event to the broadcast intent.
     */
    private final void handleAnalytics(String moeValue) {
        HashMap<String, Object> eventProp = new HashMap();
        eventProp.put("Referral Code", referralCode);
        eventProp.put("page-name", "Refer and Earn");
        String eventName = "refer_and_earn_invite";
        AnalyticsEvent event = new AnalyticsEvent(eventName, moeValue, eventProp, null, null, null, null, false, null,
                1016);
        AnalyticsTracker2.INSTANCE.trackAnalyticsEvent(event);
    }

    /**
     * Needs binding, so it runs from onViewCreated after onCreateView has set it.
     */
    private final void initViews() {
        PackageManager packageManager = binding.tertiaryButton.getContext().getPackageManager();
        boolean whatsappInstalled = true;
        // getPackageInfo throws NameNotFoundException when the package is not installed, and that
        // exception is what clears the flag.
        try {
            packageManager.getPackageInfo("com.whatsapp", 1);
        } catch (PackageManager.NameNotFoundException e) {
            whatsappInstalled = false;
        }

        // Without WhatsApp the generic share button takes over
        if (!whatsappInstalled) {
            ViewUtils2.hide(binding.tertiaryButton);
            binding.secondaryButton.setText(getString(R.string.share));
        }

        Bundle args = getArguments();
        // Missing arguments and a null stored value both end as an empty code, so referralCode
        // never becomes null.
        String code = null;
        if (args != null) {
            code = args.getString("referral_code", "");
        }

        if (code == null) {
            code = "";
        }

        referralCode = code;
        binding.subtitleText.setText(referralCode);
        binding.primaryButton.setOnClickListener(this);
        binding.tertiaryButton.setOnClickListener(this);
        binding.secondaryButton.setOnClickListener(this);
        binding.image.setOnClickListener(this);
        String descText = getString(R.string.refer_and_earn_desc);
        // The description is parsed as HTML, and LinkMovementMethod makes any links in it
        // clickable.
        Spanned description = HtmlCompat.fromHtml(descText, 63);
        binding.titleText.setText(description);
        binding.titleText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Restores the blue border, the copy-code label and the blue text and icon tints. The
     * visibility and detach check skips the restyle when the 2500 ms post fires after the fragment
     * has left the screen.
     */
    private static final void onClick$lambda$0(ReferAndEarnFragment fragment) {
        if (fragment.isVisible() && !fragment.isDetached()) {
            View border = fragment.getBinding().divider;
            Context borderContext = fragment.getBinding().divider.getContext();
            int resId = R.drawable.dashed_blue_rounded_corners;
            Drawable blueDrawable = ContextCompat.getDrawable(borderContext, resId);
            border.setBackground(blueDrawable);
            MaterialButton copyButton = fragment.getBinding().primaryButton;
            String copyCodeText = fragment.getString(R.string.copy_code);
            copyButton.setText(copyCodeText);
            ViewUtils2.setTextColorRes(fragment.getBinding().primaryButton, R.color.blue100);
            ViewUtils2.setTextColorRes(fragment.getBinding().subtitleText, R.color.blue100);
            MaterialButton tintedButton = fragment.getBinding().primaryButton;
            Context buttonContext = fragment.getBinding().primaryButton.getContext();
            resId = R.color.blue100;
            int color = ContextCompat.getColor(buttonContext, resId);
            ColorStateList tint = ColorStateList.valueOf(color);
            tintedButton.setIconTint(tint);
        }
    }

    /**
     * The copy, direct-send and chooser branches set shareMode before the asynchronous link
     * request, because onLinkCreationSuccess reads it later to pick the action. The image branch
     * pops the back stack instead.
     */
    @Override
    public void onClick(@Nullable View view) {
        if (f.g(view, binding.primaryButton)) {
            if (f.g(binding.primaryButton.getText(), getString(R.string.copy_code))) {
                // The green copied look is applied at once while the link is still being created.
                // The clipboard is filled only when onLinkCreationSuccess later runs with mode 0.
                DeepLinkHelper.INSTANCE.createReferrerLink(binding.primaryButton.getContext(), this.referralCode,
                        this);
                shareMode = 0;
                binding.divider.setBackground(ContextCompat.getDrawable(binding.divider.getContext(),
                        R.drawable.dashed_green_rounded_corners));
                String codeCopiedText = getString(R.string.code_copied);
                binding.primaryButton.setText(codeCopiedText);
                ViewUtils2.setTextColorRes(binding.primaryButton, R.color.green100);
                ViewUtils2.setTextColorRes(binding.subtitleText, R.color.green100);
                binding.primaryButton.setIconTint(ColorStateList.valueOf(ContextCompat.getColor(binding.primaryButton.getContext(), R.color.green100)));
                Handler handler = new Handler(Looper.getMainLooper());
                final ReferAndEarnFragment fragment = this;
                // Restore the "copy code" look after a short delay
                handler.postDelayed(
                        new Runnable() {
                            public final void run() {
                                ReferAndEarnFragment.onClick$lambda$0(fragment);
                            }
                        },
                        2500L);
            }
        } else if (f.g(view, binding.tertiaryButton)) {
            shareMode = 1;
            DeepLinkHelper.INSTANCE.createReferrerLink(binding.tertiaryButton.getContext(), this.referralCode,
                    this);
        } else if (f.g(view, binding.secondaryButton)) {
            shareMode = 2;
            DeepLinkHelper.INSTANCE.createReferrerLink(binding.secondaryButton.getContext(), this.referralCode,
                    this);
        } else if (f.g(view, binding.image)) {
            FragmentActivity activity = this.getActivity();
            if (activity != null) {
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                if (fragmentManager != null) {
                    fragmentManager.popBackStack();
                }
            }
        }
    }

    @Override
    @NotNull
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // id always holds the view being looked up, so if one is missing the exception names that
        // view's resource. Views are checked in this fixed order, and the first missing one stops
        // the chain.
        View view = inflater.inflate(R.layout.fragment_refer_and_earn, container, false);
        int id = R.id.btnCopyCode;
        MaterialButton btnCopyCode = ViewBindings.findChildViewById(view, id);
        if (btnCopyCode != null) {
            id = R.id.btnOtherOptions;
            MaterialButton btnOtherOptions = ViewBindings.findChildViewById(view, id);
            if (btnOtherOptions != null) {
                id = R.id.btnReferViaWhatsapp;
                MaterialButton btnReferViaWhatsapp = ViewBindings.findChildViewById(view, id);
                if (btnReferViaWhatsapp != null) {
                    id = R.id.imgBackBtn;
                    AppCompatImageView imgBackBtn = ViewBindings.findChildViewById(view, id);
                    if (imgBackBtn != null) {
                        id = R.id.imgReferIllustration;
                        AppCompatImageView imgReferIllustration = ViewBindings.findChildViewById(view, id);
                        if (imgReferIllustration != null) {
                            id = R.id.textReferAndEarnDesc;
                            MaterialTextView textReferAndEarnDesc = ViewBindings.findChildViewById(view, id);
                            if (textReferAndEarnDesc != null) {
                                id = R.id.textReferralCode;
                                MaterialTextView textReferralCode = ViewBindings.findChildViewById(view, id);
                                if (textReferralCode != null) {
                                    id = R.id.toolbarReferral;
                                    Toolbar toolbarReferral = ViewBindings.findChildViewById(view, id);
                                    if (toolbarReferral != null) {
                                        id = R.id.viewDashedBorder;
                                        View viewDashedBorder = ViewBindings.findChildViewById(view, id);
                                        if (viewDashedBorder != null) {
                                            ActionButtonsBinding newBinding
                                                    = new ActionButtonsBinding((ConstraintLayout) view
                                                    , btnCopyCode, btnOtherOptions, btnReferViaWhatsapp,
                                                    imgBackBtn, textReferAndEarnDesc, textReferralCode, viewDashedBorder);
                                            this.binding = newBinding;
                                            return this.getBinding().root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view hierarchy. onLinkCreationFailure and the chooser
        // path check binding for null because link callbacks can arrive after this.
        binding = null;
    }

    @Override
    public void onLinkCreationFailure() {
        // The link request is asynchronous, so by the time it fails the view may be gone or the
        // fragment detached; in that case no snackbar is shown.
        if (binding == null || !this.isAdded()) {
            return;
        }
        SnackbarHelper.Companion snackbarCompanion = SnackbarHelper.SnackbarBuilderHolder;
        String message = getString(R.string.link_creation_failure);

        BaseTransientBottomBar snackbar = snackbarCompanion.makeSnackbar(binding.primaryButton,
                message, 0, null, false, null, false);
        if (snackbar != null) {
            snackbar.show();
        }
    }

    @Override
    public void onLinkCreationSuccess(@Nullable Uri deepLink, @Nullable Intent share) {
        // Ignores the result when the fragment is no longer added or has no context.
        if (this.isAdded() && this.getContext() != null) {
            // The share text is formatted from the referral code and the created link. The
            // direct-send and chooser paths send the same text, and the chooser also adds the app
            // label as subject.
            String referMessage = getString(R.string.refer_message, referralCode, deepLink);

            String mailSubject = getString(R.string.refer_solv_app_label);
            switch (shareMode) {
                case 0:
                    // Puts the message on the clipboard under the app label and logs "Referer Copy
                    // Code". Unlike the other modes, nothing is opened.
                    Context context = getContext();
                    ClipboardManager clipboard = (ClipboardManager) (context != null
                            ? context.getSystemService("clipboard") : null);
                    String copiedString = getString(R.string.refer_solv_app_label);
                    ClipData clip = ClipData.newPlainText(copiedString, referMessage);
                    clipboard.setPrimaryClip(clip);
                    handleAnalytics("Referer Copy Code");
                    break;
                case 1:
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    // Setting the package restricts ACTION_SEND to that one app. The analytics
                    // event is logged even when no activity is attached and nothing is started.
                    intent.setPackage("com.whatsapp");
                    intent.putExtra("android.intent.extra.TEXT", referMessage);
                    FragmentActivity activity = this.getActivity();
                    if (activity != null) {
                        activity.startActivity(intent);
                    }

                    handleAnalytics("Refer Via Whatsapp");
                    break;
                case 2:
                    HashMap eventProperties = new HashMap<>();
                    eventProperties.put("Referral Code", referralCode);
                    eventProperties.put("page-name", "Refer and Earn");
                    // Bit mask of the arguments left at their defaults
                    int mask = 1016;
                    // 1016 is 8+16+32+64+128+256+512. So 2 & 1016 is 0 and the name "Refer Via
                    // Other App" is kept, 4 & 1016 is 0 and the properties stay, and 0x80 & 1016
                    // is 128, so the Android id step runs.
                    String analyticsEventName = (2 & mask) != 0 ? null : "Refer Via Other App";
                    if ((mask & 4) != 0) {
                        eventProperties = null;
                    }

                    if ((mask & 0x80) != 0) {
                        CommerceUtils.instance.getAndroidId(
                                SolvApplication.Companion.getInstance().getApplicationContext());
                    }

                    // The chooser takes its context from the secondary button, so a destroyed view
                    // ends this path without sharing.
                    if (binding == null) {
                        break;
                    }
                    View shareButton = binding.secondaryButton;
                    Context shareContext = shareButton.getContext();
                    Intent sendIntent = new Intent();
                    sendIntent.setAction("android.intent.action.SEND");
                    sendIntent.putExtra("android.intent.extra.TEXT", referMessage);
                    sendIntent.putExtra("android.intent.extra.SUBJECT", mailSubject);
                    sendIntent.addFlags(1);
                    sendIntent.setType("text/plain");
                    // The broadcast intent carries the event name and properties to
                    // IntentChooserReceiver, so this path's analytics are recorded there rather
                    // than through handleAnalytics.
                    Intent broadcastIntent = new Intent(shareContext, IntentChooserReceiver.class);
                    HashMap serializableProps = null;
                    broadcastIntent.putExtra("ANALYTICS_EVENT_NAME", analyticsEventName);
                    HashMap props;
                    // A HashMap is Serializable, so props is eventProperties unless the mask step
                    // set it to null; in that case no properties extra is added.
                    if (eventProperties instanceof Serializable) {
                        serializableProps = eventProperties;
                        props = serializableProps;
                    } else {
                        props = null;
                    }

                    if (props != null) {
                        broadcastIntent.putExtra("ANALYTICS_EVENT_PROPS", serializableProps);
                    }

                    // Passing the PendingIntent's IntentSender to createChooser makes the system
                    // send broadcastIntent when the user picks a target.
                    PendingIntent chooserCallback = PendingIntent.getBroadcast(shareContext, 0,
                            broadcastIntent, 201326592);
                    shareContext.startActivity(Intent.createChooser(sendIntent, shareContext.getString(R.string.share_via),
                            chooserCallback.getIntentSender()));
            }
        }
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.initViews();
    }

    @Override
    @NotNull
    public String getPageName() {
        return this.pageName;
    }

    /**
     * Public entry to the same restore step as the delayed runnable: blue border, copy-code label
     * and blue tints.
     */
    public static void applyCopiedState(ReferAndEarnFragment fragment) {
        onClick$lambda$0(fragment);
    }

    /**
     * Returns the field as is, so the result is null before onCreateView and after onDestroyView.
     */
    private final ActionButtonsBinding getBinding() {
        ActionButtonsBinding actionButtonsBinding = this.binding;
        return actionButtonsBinding;
    }

    public static final class Companion {
    }
}
