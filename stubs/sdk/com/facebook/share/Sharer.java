// Stand-in for Facebook SDK's com.facebook.share.Sharer.
package com.facebook.share;

/**
 * Declares none of the library's share methods, only the result type.
 */
public interface Sharer {
    final class Result {
        private final String postId;

        Result(String postId) {
            this.postId = postId;
        }

        public String getPostId() {
            return postId;
        }
    }
}
