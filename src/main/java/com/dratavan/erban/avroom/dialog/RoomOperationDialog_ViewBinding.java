/*
 * A ButterKnife binding that finds the dialog's option list and music player view in the source
 * view and assigns them to the dialog's fields. unbind sets those fields back to null.
 */
package com.dratavan.erban.avroom.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dratavan.erban.R;
import com.dratavan.tutu.music.widget.MusicPlayerView;

public class RoomOperationDialog_ViewBinding implements Unbinder {
  private RoomOperationDialog target;

  public RoomOperationDialog_ViewBinding(RoomOperationDialog target, View source) {
    this.target = target;

    // Required lookups: a missing or wrongly typed view throws, with the field's name in the
    // message.
    target.rvOPtList = Utils.findRequiredViewAsType(source, R.id.rv_opt_list, "field 'rvOPtList'", RecyclerView.class);
    target.musicPlayerView = Utils.findRequiredViewAsType(source, R.id.music_player_view, "field 'musicPlayerView'", MusicPlayerView.class);
  }

  @Override
  public void unbind() {
    RoomOperationDialog target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOPtList = null;
    target.musicPlayerView = null;
  }
}
