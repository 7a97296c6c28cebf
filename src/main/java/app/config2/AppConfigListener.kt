package app.config2

/** Marks the SDK's helpers that serve the app's stored configuration. */
interface AppConfigListener
