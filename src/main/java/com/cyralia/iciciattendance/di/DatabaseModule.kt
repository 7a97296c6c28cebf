/*
 * Declares an object with no members, so it provides nothing.
 */
package com.cyralia.iciciattendance.di

object DatabaseModule {

}
