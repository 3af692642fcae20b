package com.jaldavia.service.api.live.agora.sound;

/**
 * 一种变声/音效
 */
public class SoundEffect {
}
