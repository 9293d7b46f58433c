package com.dratavan.xchat_android_core.audio_engine;

/**
 * 音频引擎类型
 */
public enum EngineType {
    /**
     * AudioEngineManager uses this engine for any value other than TYPE_WJ.
     */
    TYPE_AGORA,//声网
    TYPE_WJ//网嘉
}
