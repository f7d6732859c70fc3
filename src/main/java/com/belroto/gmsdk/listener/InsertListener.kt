/*
 * Listener interface with one no-argument callback, onInsertOver, that returns nothing.
 */
package com.belroto.gmsdk.listener

interface InsertListener {
    fun onInsertOver()
}
