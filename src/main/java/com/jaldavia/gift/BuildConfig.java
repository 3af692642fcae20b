package com.jaldavia.gift;

public final class BuildConfig {
}
