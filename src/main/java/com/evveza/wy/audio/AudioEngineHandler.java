package com.evveza.wy.audio;

import com.evveza.wy.audio.constant.AudioRole;
import com.evveza.wy.audio.entity.AudioVolumeInfo;

import java.util.List;

/**
 * Callback interface for Audio engine
 * <p>
 * the audio reference implement the AudioEngineHandler api to handle callbacks
 */
public abstract class AudioEngineHandler {

    /**
     * 被切换为观众
     */
    public void OnKickedToAudience() {

    }

    /**
     * 加入房间
     */
    public void onJoinChannelSuccess(long channel, long uid, int elapsed) {

    }

    /**
     * 已经离开房间
     */
    public void onLeaveChannel() {

    }

    /**
     * 重连成功
     */
    @Deprecated
    public void onRejoinChannelSuccess(long uid, long channelId, int elapsed) {

    }

    /**
     * 房间中有人离线
     */
    public void onOfflineTimeOut(long uid, long reason) {

    }

    /**
     * <p>
     * 远端用户音频状态变化
     *
     */
    public void onUserMuteAudio(long uid, boolean muted) {

    }

    /**
     * <p>
     * 提示app线路质量
     *
     * @param quality 当前线路的质量
     */
    public void onLastmileQuality(int quality) {

    }

    /**
     * 本地用户处于离线状态
     */
    public void onConnectionLost() {

    }

    /**
     * 接收到打电话的讯息
     */
    public void onReceivePhoneCall(boolean isComing) {

    }

    /**
     * <p>
     * 麦克风唯一ID更新
     *
     */
    public void OnMicUniqueIDUpdate(String uniqueID) {

    }

    /**
     * <p>
     * 提示app接收到的增强音频消息
     *
     */
    public void onReceiveAudioEnhancedMessage(List<byte[]> messages) {

    }



    /**
     * 本地采集的音量提示
     */
    public void OnCaptureVolumeData(int volume) {

    }

    /**
     * 音频文件播放完成
     */
    public void onAudioMixingFinished() {

    }


    /**
     * <p>
     * 错误提示
     *
     */
    public void onError(int errorCode) {

    }

    /**
     * 客户端角色变更的回调
     */
    public void onClientRoleChanged(AudioRole oldRole,AudioRole newRole){

    }

    /**
     * 被踢出房间
     */
    public void onBeKicked(int reason,String kickreason){

    }

    /**
     * 音频各通道音量回调
     */
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers){

    }
}
