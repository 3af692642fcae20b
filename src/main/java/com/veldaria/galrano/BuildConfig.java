package com.veldaria.galrano;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
