/*
 * Keeps a reference to itself in the public context and activity fields during onCreate, so
 * subclasses can reach the instance through either field.
 */
package com.teldeto.module.activity.agenda;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public abstract class BaseAppCompatActivity extends AppCompatActivity {
	public Context context;
	public Activity activity;
	/** 存放activity的集合 */
	public static ArrayList<Activity> ACTIVITY_LIST = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.context = this;
		this.activity = this;
	}

}
