/*
 * Runtime-retained marker that tags the local data source provider in DataSourceModule.
 */
package com.cyralia.iciciattendance.di

@Retention(AnnotationRetention.RUNTIME)
annotation class LocalDataSourceAnt
