package com.meizu.statsapp.v3;

/**
 * Version of this SDK, reported by the multi-process service.
 */
final class SdkVer {
    static final String verName = "3.0.0";
}
