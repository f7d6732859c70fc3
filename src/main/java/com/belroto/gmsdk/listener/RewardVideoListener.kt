/*
 * Listener interface with one no-argument callback, onRewardVideoOver, that returns nothing.
 */
package com.belroto.gmsdk.listener

interface RewardVideoListener {
    fun onRewardVideoOver()
}
