/*
 * Runtime-retained marker annotation that tags the shared-preference data source parameter.
 */
package com.cyralia.iciciattendance.di

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.RUNTIME)
annotation class SharedPrefDataSourceAnt {
}
