/*
 * Listener interface with a single no-argument method, startover, that returns nothing.
 */
package com.belroto.gmsdk.listener

interface InitSdkListener {
    fun startover()
}
