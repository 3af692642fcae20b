package com.app.hubert.guide;

public final class BuildConfig {
}
