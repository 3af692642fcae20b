package com.jaldavia.service.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
