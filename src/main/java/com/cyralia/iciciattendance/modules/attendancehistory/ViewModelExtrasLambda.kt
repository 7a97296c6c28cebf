/*
 * Zero-argument CreationExtras supplier for view model creation. Each call returns the producer's
 * result when a producer was given, and otherwise falls back to the activity's
 * defaultViewModelCreationExtras.
 */
package com.cyralia.iciciattendance.modules.attendancehistory

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

internal class ViewModelExtrasLambda(
    private val extrasProducer: (() -> CreationExtras)?,
    private val thisViewModels: ComponentActivity
) : Lambda<CreationExtras>(0), () -> CreationExtras {

    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: thisViewModels.defaultViewModelCreationExtras
    }
}
