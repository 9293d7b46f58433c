/*
 * Keeps final references to a layout's views, handed in once by a subclass constructor and never
 * reassigned, so callers reach each view directly instead of looking it up by id. It declares no
 * bindable variables or setters; any binding logic lives in the subclass, which also passes the
 * local field count straight to ViewDataBinding.
 */
package com.dratavan.erban.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Holds the user-data tab views: the voice signature bar, the "is oneself" tag, the nameplates
 * and the descriptions.
 */
public abstract class VoiceBarBindingBase extends ViewDataBinding {
    public final android.widget.ImageView ivRightArrow;
    public final android.widget.ImageView ivVoiceBarPlay;
    public final android.widget.LinearLayout layoutVoiceBar;
    public final com.dratavan.erban.audio.widget.VoiceLine layoutVoiceLine;
    public final android.widget.TextView toRecord;
    public final com.coorchice.library.SuperTextView tvDesc;
    public final android.widget.TextView tvInfoDes;
    public final android.widget.TextView tvIsOneself;
    /**
     * This field is a FlexboxLayout container rather than a TextView, so callers add child views
     * to it and it has no setText.
     */
    public final com.google.android.flexbox.FlexboxLayout tvNameplateVo;
    public final android.widget.TextView tvVoiceDuration;
    public final android.widget.TextView tvVoiceName;
    public final android.widget.ImageView voiceDelete;
    protected VoiceBarBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivRightArrow
        , android.widget.ImageView ivVoiceBarPlay
        , android.widget.LinearLayout layoutVoiceBar
        , com.dratavan.erban.audio.widget.VoiceLine layoutVoiceLine
        , android.widget.TextView toRecord
        , com.coorchice.library.SuperTextView tvDesc
        , android.widget.TextView tvInfoDes
        , android.widget.TextView tvIsOneself
        , com.google.android.flexbox.FlexboxLayout tvNameplateVo
        , android.widget.TextView tvVoiceDuration
        , android.widget.TextView tvVoiceName
        , android.widget.ImageView voiceDelete
        ) {
        // _localFieldCount tells ViewDataBinding how many observable fields to track, which sizes
        // its listener slots before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRightArrow = ivRightArrow;
        this.ivVoiceBarPlay = ivVoiceBarPlay;
        this.layoutVoiceBar = layoutVoiceBar;
        this.layoutVoiceLine = layoutVoiceLine;
        this.toRecord = toRecord;
        this.tvDesc = tvDesc;
        this.tvInfoDes = tvInfoDes;
        this.tvIsOneself = tvIsOneself;
        this.tvNameplateVo = tvNameplateVo;
        this.tvVoiceDuration = tvVoiceDuration;
        this.tvVoiceName = tvVoiceName;
        this.voiceDelete = voiceDelete;
    }
}
