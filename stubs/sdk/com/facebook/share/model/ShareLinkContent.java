// Stand-in for Facebook SDK's com.facebook.share.model.ShareLinkContent: a link to share, with a quote.
package com.facebook.share.model;

import android.net.Uri;

/**
 * Only the link can be read back; the quote and description are stored but have no getters, unlike
 * the library.
 */
public final class ShareLinkContent {
    private final Uri contentUrl;
    private final String quote;
    private final String contentDescription;

    private ShareLinkContent(Builder builder) {
        this.contentUrl = builder.contentUrl;
        this.quote = builder.quote;
        this.contentDescription = builder.contentDescription;
    }

    public Uri getContentUrl() {
        return contentUrl;
    }

    public static final class Builder {
        private Uri contentUrl;
        private String quote;
        private String contentDescription;

        public Builder setContentUrl(Uri contentUrl) {
            this.contentUrl = contentUrl;
            return this;
        }

        public Builder setQuote(String quote) {
            this.quote = quote;
            return this;
        }

        public Builder setContentDescription(String contentDescription) {
            this.contentDescription = contentDescription;
            return this;
        }

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
