package app.nativeloader

/** The SDK's native library loader, under the name these callers use. */
typealias NativeLibLoader = nativeloader.NativeLoader
