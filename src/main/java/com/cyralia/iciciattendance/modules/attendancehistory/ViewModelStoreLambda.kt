/*
 * Supplies the activity's ViewModelStore as a zero-argument function, so created view models live
 * in that activity's store.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

internal class ViewModelStoreLambda(private val thisViewModels: ComponentActivity) : Lambda<ViewModelStore>(0), () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return thisViewModels.viewModelStore
    }
}
