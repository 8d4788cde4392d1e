/* Stand-in for Tencent's native crash reporter NativeRQD: loaded by TENCENTPlatform, nothing in it is called. */
