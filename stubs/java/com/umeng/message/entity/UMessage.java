// Stand-in for the Umeng SDK (not available here): a push message.
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public String custom;
    public String bar_image;
    public Map<String, String> extra = new HashMap<>();
}
