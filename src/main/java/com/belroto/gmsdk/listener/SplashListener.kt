/*
 * Listener interface with one no-argument callback, onSplashOver, that returns nothing.
 */
package com.belroto.gmsdk.listener

interface SplashListener {
    fun onSplashOver()
}
