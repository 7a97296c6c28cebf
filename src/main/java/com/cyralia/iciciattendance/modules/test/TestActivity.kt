/*
 * Shows the test screen by inflating its layout through view binding.
 */
package com.cyralia.iciciattendance.modules.test

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cyralia.iciciattendance.databinding.ActivityTestBinding

class TestActivity : AppCompatActivity() {
    private lateinit var binding: ActivityTestBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated before setContentView, because that call uses its root
        // view.
        binding= ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
