package com.jaldavia.prize;

public final class BuildConfig {
}
