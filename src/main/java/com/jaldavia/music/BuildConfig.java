package com.jaldavia.music;

public final class BuildConfig {
}
