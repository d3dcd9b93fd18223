// Stand-in for the Shanyan one-key login SDK (not available here): the auth page's look. The builder keeps
// every value the program sets; with no auth page here nothing draws them.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {
    private final Map<String, Object> values;
    private final List<View> customViews;

    private ShanYanUIConfig(Builder builder) {
        values = new HashMap<>(builder.values);
        customViews = new ArrayList<>(builder.customViews);
    }

    public static class Builder {
        private final Map<String, Object> values = new HashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder set(String name, Object value) {
            values.put(name, value);
            return this;
        }

        public Builder setNavColor(int color) {
            return set("navColor", color);
        }

        public Builder setNavText(String text) {
            return set("navText", text);
        }

        public Builder setNavTextColor(int color) {
            return set("navTextColor", color);
        }

        public Builder setAuthNavHidden(boolean hidden) {
            return set("authNavHidden", hidden);
        }

        public Builder setLogoHidden(boolean hidden) {
            return set("logoHidden", hidden);
        }

        public Builder setLogoOffsetX(int offset) {
            return set("logoOffsetX", offset);
        }

        public Builder setNumberColor(int color) {
            return set("numberColor", color);
        }

        public Builder setNumFieldOffsetY(int offset) {
            return set("numFieldOffsetY", offset);
        }

        public Builder setNumberSize(int size) {
            return set("numberSize", size);
        }

        public Builder setLogBtnText(String text) {
            return set("logBtnText", text);
        }

        public Builder setLogBtnTextColor(int color) {
            return set("logBtnTextColor", color);
        }

        public Builder setLogBtnImgPath(Drawable drawable) {
            return set("logBtnImg", drawable);
        }

        public Builder setLogBtnOffsetY(int offset) {
            return set("logBtnOffsetY", offset);
        }

        public Builder setLogBtnTextSize(int size) {
            return set("logBtnTextSize", size);
        }

        public Builder setLogBtnHeight(int height) {
            return set("logBtnHeight", height);
        }

        public Builder setLogBtnWidth(int width) {
            return set("logBtnWidth", width);
        }

        public Builder setAppPrivacyOne(String name, String url) {
            return set("appPrivacyOne", new String[]{name, url});
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            return set("appPrivacyTwo", new String[]{name, url});
        }

        public Builder setPrivacyText(String start, String first, String second, String third, String end) {
            return set("privacyText", new String[]{start, first, second, third, end});
        }

        public Builder setAppPrivacyColor(int baseColor, int linkColor) {
            return set("appPrivacyColor", new int[]{baseColor, linkColor});
        }

        public Builder setPrivacyOffsetBottomY(int offset) {
            return set("privacyOffsetBottomY", offset);
        }

        public Builder setUncheckedImgPath(Drawable drawable) {
            return set("uncheckedImg", drawable);
        }

        public Builder setCheckedImgPath(Drawable drawable) {
            return set("checkedImg", drawable);
        }

        public Builder setSloganTextColor(int color) {
            return set("sloganTextColor", color);
        }

        public Builder setSloganOffsetY(int offset) {
            return set("sloganOffsetY", offset);
        }

        public Builder setSloganHidden(boolean hidden) {
            return set("sloganHidden", hidden);
        }

        /**
         * Only the view is kept, and finishOnClick, inNavBar and the listener are dropped, so taps
         * on it never reach the listener, whereas the SDK puts the view on the auth page, calls
         * the listener on a tap and closes the page when finishOnClick is set.
         */
        public Builder addCustomView(View view, boolean finishOnClick, boolean inNavBar,
                                     ShanYanCustomInterface listener) {
            customViews.add(view);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
