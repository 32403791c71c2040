package com.obneren.standardbicycle.base

import androidx.databinding.ObservableArrayList

import com.obneren.standardbicycle.data.reqandresp.NotificationBen

/**
 * Holds one observable notification list, so data-bound views follow its changes.
 */
class MessagePageBen(val  list:ObservableArrayList<NotificationBen>)
