package com.jaldavia.ui;

public final class BuildConfig {
}
