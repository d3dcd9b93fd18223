package com.teldeto.enterprisep.module.main.oldfind;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 基础页面: plain base activity of the old find screens; each subclass sets up its own view.
 */
public class JichuActivity extends AppCompatActivity {
}
