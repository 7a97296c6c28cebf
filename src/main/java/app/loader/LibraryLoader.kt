package app.loader

/** The SDK's native library loader, under the name the start path uses. */
typealias LibraryLoader = nativeloader.NativeLoader
