/*
 * Shows the reminder text from the "message" extra, which AlarmBrodcast sets on the intent behind
 * its notification's full-screen intent.
 */
package com.cyralia.iciciattendance.modules.remindernote

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.cyralia.iciciattendance.databinding.ActivityNotificationMessageBinding

class NotificationMessageActivity : AppCompatActivity() {
    lateinit var binding: ActivityNotificationMessageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationMessageBinding.inflate(layoutInflater)
         setContentView(binding.root)
        // With no extras or no such key, the view gets null text and shows nothing.
        binding.tvMessage.text = intent.extras?.getString("message")
    }
}
