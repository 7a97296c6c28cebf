/*
 * Declares an interface with no members; LocalDataSource below implements it.
 */
package com.cyralia.iciciattendance.data.local

interface ILocalDataSource {
}
