/*
 * Marker annotation, kept at runtime, that tags the IO dispatcher provider and the parameters that
 * receive it.
 */
package com.cyralia.iciciattendance.di

@Retention(AnnotationRetention.RUNTIME)
annotation class IoDispatcher
