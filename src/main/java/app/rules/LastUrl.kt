package app.rules

import java.util.concurrent.atomic.AtomicReference

/** The URL the SDK's pinned stack opened last. */
object LastUrl {
    val current = AtomicReference("")
}
