package com.cyralia.iciciattendance.modules.markattendance

import android.app.Application
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import com.cyralia.iciciattendance.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CustomSpinnerTest {

    @Test
    fun selectingTheSameOfficeAgainStillNotifies() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.Theme_ICICIAttendance)
        val spinner = CustomSpinner(activity, null)
        spinner.adapter = ArrayAdapter(activity, android.R.layout.simple_spinner_item, listOf("Head office", "Branch"))
        val picked = mutableListOf<Int>()
        spinner.setOnItemSelectedEvenIfUnchangedListener(object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) { picked += position }
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        })
        spinner.setSelection(1)
        spinner.setSelection(1)
        assertEquals(listOf(1, 1), picked)
    }
}
