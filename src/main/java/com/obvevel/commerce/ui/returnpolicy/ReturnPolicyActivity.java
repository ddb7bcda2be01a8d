/*
 * Inflates the web screen layout by hand and checks each required child view. It then loads the
 * address from the intent into a WebView, showing a progress bar while a page loads. Before the
 * activity is created, its base context is rebuilt with the user's preferred language. Tapping the
 * back button is handed to IndexedClickListener with this activity and a fixed index.
 */
package com.obvevel.commerce.ui.returnpolicy;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.camera.camera2.internal.compat.p;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.WebViewBinding;
import com.obvevel.commerce.ui.ims.bottomsheet.IndexedClickListener;

import java.util.Locale;

import org.jetbrains.annotations.Nullable;

/**
 * Shows the return and shipment policy page whose full address comes in the WebViewParameter
 * extra, in the same web screen layout as TermsActivity.
 */
public final class ReturnPolicyActivity extends androidx.appcompat.app.AppCompatActivity {
    public static final int initialIndex = 0;
    @Nullable
    public WebViewBinding binding;

    @Override
    public final void attachBaseContext(android.content.Context context) {
        Locale locale = p.h(Pref.INSTANCE.getPreferredLanguage());
        // Copies the current configuration instead of editing it, sets the locale on the copy and
        // attaches a context built from that copy. This must happen here, before onCreate, so that
        // resources load in that language.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);
        super.attachBaseContext(context.createConfigurationContext(configuration));
    }

    @Override
    public final void onCreate(@Nullable android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = getLayoutInflater().inflate(R.layout.terms_activity, null, false);
        // id always names the view being looked up at that moment, so a failed lookup reports that
        // view. For example, a layout with backButton but no loadingProgress throws with
        // loadingProgress's resource name.
        int id = R.id.backButton;
        AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.backButton);
        if (backButton != null) {
            id = R.id.loadingProgress;
            ProgressBar loadingProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.loadingProgress);
            if (loadingProgress != null) {
                id = R.id.webPageView;
                WebView webPageView = (WebView) ViewBindings.findChildViewById(rootView, R.id.webPageView);
                if (webPageView != null) {
                    // The root view must be a ConstraintLayout; any other root type throws
                    // ClassCastException.
                    ConstraintLayout layout = (ConstraintLayout) rootView;
                    binding = new WebViewBinding(layout, backButton, loadingProgress, webPageView);
                    setContentView(layout);
                    Intent intent = getIntent();
                    // A missing intent or a missing extra leaves url null, and then no page is
                    // loaded.
                    String url = intent != null ? intent.getStringExtra("WebViewParameter") : null;
                    // The callbacks read binding from the activity field each time they run.
                    binding.webView.setWebViewClient(new WebViewClient() {
                        @Override
                        public final void onPageStarted(@Nullable WebView view, @Nullable String url,
                                @Nullable Bitmap favicon) {
                            super.onPageStarted(view, url, favicon);
                            // Each navigation inside the WebView shows the bar again, and each
                            // finished page hides it.
                            ReturnPolicyActivity.this.binding.progressBar.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public final void onPageFinished(@Nullable WebView view, @Nullable String url) {
                            super.onPageFinished(view, url);
                            ReturnPolicyActivity.this.binding.progressBar.setVisibility(View.GONE);
                        }
                    });
                    if (url != null) {
                        binding.webView.loadUrl(url);
                    }
                    binding.image.setOnClickListener(new IndexedClickListener(this, 23));
                    // Returning here means only a failed view lookup reaches the throw below.
                    return;
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
