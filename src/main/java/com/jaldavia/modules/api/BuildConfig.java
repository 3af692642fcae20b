package com.jaldavia.modules.api;

public final class BuildConfig {
}
