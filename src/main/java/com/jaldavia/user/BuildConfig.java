package com.jaldavia.user;

public final class BuildConfig {
}
