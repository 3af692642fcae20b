package com.jaldavia.home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
