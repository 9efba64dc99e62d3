// Stand-in for Firebase Dynamic Links, which works only through Google's servers.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * A link that carries a deep link in its "link" query parameter. Without the link service, a
 * short link is the long link itself.
 */
public class DynamicLink {
    private final Uri uri;

    DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    public static class AndroidParameters {
        public static class Builder {
            public AndroidParameters build() {
                return new AndroidParameters();
            }
        }
    }

    public static class Builder {
        private Uri link;
        private String domainUriPrefix = "";
        private Uri longLink;

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        /**
         * This stub drops the Android parameters, which Firebase adds to the link.
         */
        public Builder setAndroidParameters(AndroidParameters parameters) {
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            String prefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            return new DynamicLink(Uri.parse(prefix + "/").buildUpon()
                    .appendQueryParameter("link", String.valueOf(link)).build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            // Firebase asks its servers for a short link; this stub returns the long link, or the
            // one built here, at once.
            Uri shortLink = longLink != null ? longLink : buildDynamicLink().getUri();
            return Tasks.forResult(new ShortDynamicLink() {
                @Override
                public Uri getShortLink() {
                    return shortLink;
                }

                @Override
                public Uri getPreviewLink() {
                    return shortLink.buildUpon().appendQueryParameter("d", "1").build();
                }
            });
        }
    }
}
