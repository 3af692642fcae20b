package com.jaldavia.dimens;

public final class BuildConfig {
}
