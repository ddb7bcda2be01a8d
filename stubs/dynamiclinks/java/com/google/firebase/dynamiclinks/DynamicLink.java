// Stand-in for Firebase Dynamic Links' DynamicLink (see FirebaseDynamicLinks): the long link is
// built here from the given parts; the short one comes from the stand-in back end.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONObject;

import java.io.IOException;

/**
 * Long links use the library's query parameters, but a short link lives only on the
 * commerce.server back end, which FirebaseDynamicLinks.getDynamicLink asks again to expand it.
 */
public final class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri link;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters androidParameters) {
            this.androidParameters = androidParameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters socialMetaTagParameters) {
            this.socialMetaTagParameters = socialMetaTagParameters;
            return this;
        }

        /** The long link: the domain prefix with the deep link and the given parameters in its query. */
        public DynamicLink buildDynamicLink() {
            Uri.Builder b = Uri.parse(domainUriPrefix).buildUpon().appendQueryParameter("link", String.valueOf(link));
            if (androidParameters != null) {
                b.appendQueryParameter("apn", androidParameters.packageName);
            }
            SocialMetaTagParameters s = socialMetaTagParameters;
            if (s != null) {
                if (s.title != null) b.appendQueryParameter("st", s.title);
                if (s.description != null) b.appendQueryParameter("sd", s.description);
                if (s.imageUrl != null) b.appendQueryParameter("si", s.imageUrl.toString());
            }
            return new DynamicLink(b.build());
        }

        /** Asks the back end to keep the long link under a short code; fails without a back end. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri longLink = buildDynamicLink().getUri();
            return Tasks.call(FirebaseDynamicLinks.EXECUTOR, () -> {
                JSONObject answer = FirebaseDynamicLinks.call("POST", "v1/shortLinks",
                        new JSONObject().put("longDynamicLink", longLink.toString()));
                if (answer == null || !answer.has("shortLink")) {
                    throw new IOException("No short link made");
                }
                Uri shortLink = Uri.parse(answer.getString("shortLink"));
                // Only the short link is given; the library's ShortDynamicLink also reports a
                // preview link and warnings.
                return () -> shortLink;
            });
        }
    }

    /**
     * Keeps only the package name; the library's Android parameters can also carry a minimum
     * version and a fallback link.
     */
    public static final class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder() {
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}
