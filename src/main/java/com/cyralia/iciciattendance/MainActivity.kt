/*
 * Main screen: builds on BaseActivity and shows the activity_main layout when created.
 */
package com.cyralia.iciciattendance

import android.os.Bundle
import app.ui.BaseActivity

class MainActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }
}
