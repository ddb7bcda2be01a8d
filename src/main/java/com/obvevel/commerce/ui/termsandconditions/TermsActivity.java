/*
 * Shows a web page in a WebView using the app's preferred language, with a progress bar during
 * loads and a back button. The locale is applied twice: to the base context when the activity is
 * attached, and again to the activity's resources in onCreate before the layout is inflated. The
 * three views are looked up by id and wrapped in a WebViewBinding. The page address is built from
 * a fixed base plus a value taken from the launching intent.
 */
package com.obvevel.commerce.ui.termsandconditions;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.activity.result.c;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.camera2.internal.compat.p;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.WebViewBinding;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SwitchingClickListener;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/**
 * @Command: To open Terms and Conditions page.
 */
public final class TermsActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * Stays null until onCreate finds all three views; the page callbacks read it later through
     * TermsActivity.this.
     */
    @org.jetbrains.annotations.Nullable()
    public com.obvevel.commerce.databinding.WebViewBinding binding;
    
    public TermsActivity() {
        super();
    }
    
    @java.lang.Override()
    public final void attachBaseContext(@org.jetbrains.annotations.NotNull()
    android.content.Context context) {
        // The Locale comes from p.h given the stored preferred language.
        Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
        // A new Configuration is built from the context's one, so the incoming context's own
        // configuration is left unchanged while the wrapped context uses the chosen locale.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(context.createConfigurationContext(configuration));
    }
    
    @java.lang.Override()
    public final void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike attachBaseContext, this changes the activity's current resource configuration in
        // place and pushes it back with updateConfiguration.
        Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        View rootView = getLayoutInflater().inflate(R.layout.terms_activity, null, false);
        // id always holds the view currently being looked up, so when a lookup fails, the
        // exception at the end names that exact view.
        int id = R.id.backButton;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (backButton != null) {
            id = R.id.loadingProgress;
            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgress);
            if (loadingProgress != null) {
                id = R.id.webPageView;
                WebView webPageView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webPageView);
                if (webPageView != null) {
                    ConstraintLayout layout;
                    // The root view is cast to ConstraintLayout and becomes both the binding root
                    // and the content view.
                    binding = new WebViewBinding(layout = (ConstraintLayout) rootView, backButton, loadingProgress,
                            webPageView);
                    setContentView(layout);
                    Intent intent = getIntent();
                    // The loaded URL is whatever c.f returns for the fixed base address, the
                    // WebViewParameter extra and a slash. The extra is null when there is no
                    // intent.
                    String url = c.f("https://www.marketplace.example/",
                            intent != null ? intent.getStringExtra("WebViewParameter") : null, "/");
                    binding.webView.loadUrl(url);
                    AnalyticsTracker2.INSTANCE.trackEvent("WebView", null);
                    // Page start sets the progress bar to visibility 0 (visible), and page finish
                    // sets it to 8 (gone), so the bar appears only while a page is loading.
                    binding.webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public final void onPageFinished(@Nullable WebView view, @Nullable String url) {
                            super.onPageFinished(view, url);
                            TermsActivity.this.binding.progressBar.setVisibility(8);
                        }

                        @Override
                        public final void onPageStarted(@Nullable WebView view, @Nullable String url,
                                @Nullable Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            TermsActivity.this.binding.progressBar.setVisibility(0);
                        }
                    });
                    binding.image.setOnClickListener(new SwitchingClickListener(this, 21));
                    // Returning here skips the missing-view exception, which is reached only when
                    // some lookup returned null.
                    return;
                }
            }
        }
        // At this point id is the resource id of the first view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
