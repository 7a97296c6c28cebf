/*
 * Zero-argument function that returns the activity's default ViewModelProvider.Factory. It is read
 * fresh from the activity on every call, not cached.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

internal class ViewModelFactoryFallback(
    private val thisViewModels: ComponentActivity
) : Lambda<ViewModelProvider.Factory>(0), () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return thisViewModels.defaultViewModelProviderFactory
    }
}
