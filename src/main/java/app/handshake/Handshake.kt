package app.handshake

import app.config2.AppState
import app.model.ChannelInfo

/** The channel details the handshake sends (clientInfoHandshake). */
val channelInfo: ChannelInfo?
    get() = AppState.channelInfo
