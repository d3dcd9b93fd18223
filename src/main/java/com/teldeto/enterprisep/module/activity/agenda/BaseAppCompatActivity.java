/*
 * Stores the activity itself in the context and activity fields during onCreate, so subclasses can
 * use them after super.onCreate returns.
 */
package com.teldeto.enterprisep.module.activity.agenda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
    public Context context;
    public Activity activity;  // 已实例化的Activity对象
    public static ArrayList<Activity> ACTIVITY_LIST;  // 用于存放Activity对象的集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = BaseAppCompatActivity.this;
    }
}
