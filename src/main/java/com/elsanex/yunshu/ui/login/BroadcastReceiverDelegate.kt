/*
 * Wraps a BroadcastReceiver whose lifetime is set by explicit register and unregister calls,
 * passing each intent to the given lambda. Calls must pair: the platform throws
 * IllegalArgumentException when unregistering a receiver that isn't registered.
 */
package com.elsanex.yunshu.ui.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat

/** A receiver of this app's own broadcasts that match [filter], on between [register] and [unregister]. */
class BroadcastReceiverDelegate(
    private val context: Context,
    private val filter: IntentFilter,
    private val onReceive: (Context?, Intent) -> Unit
) {
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) = this@BroadcastReceiverDelegate.onReceive(context, intent)
    }

    fun register() {
        // RECEIVER_NOT_EXPORTED stops other apps from delivering to this receiver.
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    fun unregister() {
        context.unregisterReceiver(receiver)
    }
}
