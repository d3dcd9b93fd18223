// Stand-in for the LikeButton library (not on Maven Central): told when the button is liked or unliked.
package com.like;

public interface OnLikeListener {
    void liked(LikeButton likeButton);

    void unLiked(LikeButton likeButton);
}
