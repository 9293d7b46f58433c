/*
 * Runs a game web page inside this screen, next to the player's mute buttons and a row of face
 * images from GameViewModel. onCreate loads the URL with a JavaScript bridge named GameBridge,
 * wires up the buttons and faces, then works out the opponent and fetches their profile. The
 * page's gameOver call, or a back press while an opponent is known, goes to finishGame. finishGame
 * reports the winner through the view model, only once, and closes the screen.
 */
package com.dratavan.erban.avroom.game;

import android.content.Context;
import android.content.Intent;
import android.databinding.ObservableList;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dratavan.erban.R;
import com.dratavan.erban.ui.image.ImageLoader;
import com.dratavan.xchat_android_core.auth.AuthModel;
import com.dratavan.xchat_android_core.bean.RoomQueueInfo;
import com.dratavan.xchat_android_core.manager.AvRoomDataManager;
import com.dratavan.xchat_android_core.room.game.GameResultInfo;
import com.dratavan.xchat_android_core.user.bean.UserInfo;
import com.google.gson.Gson;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.Arrays;

/**
 * The game's page, with the mute toggles and the game faces. The page calls GameBridge.gameOver
 * with the result; a player who leaves before that loses to the other player.
 */
public class PlayGameActivity extends RxAppCompatActivity {

    private GameViewModel viewModel;
    /**
     * Set by the first finishGame, so a later gameOver call or back press sends no second result.
     */
    private boolean over;

    /**
     * @param targetUid the player played against; 0 in a room, where it is the other player on
     *                  mic -1 or 0 when this user is one of the two
     */
    public static void start(Context context, String url, long targetUid) {
        context.startActivity(new Intent(context, PlayGameActivity.class).putExtra("url", url).putExtra("targetUid", targetUid));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        viewModel = new GameViewModel();
        WebView webView = findViewById(R.id.web_game);
        // The page can only reach gameOver with JavaScript on; addJavascriptInterface exposes this
        // activity's @JavascriptInterface methods to the page under the name GameBridge.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(this, "GameBridge");
        webView.loadUrl(getIntent().getStringExtra("url"));

        TextView mute = findViewById(R.id.tv_game_mute);
        TextView remoteMute = findViewById(R.id.tv_game_remote_mute);
        mute.setOnClickListener(v -> {
            viewModel.onMuteClickListener.onClick(v);
            // The label is read after the view model's listener has run, so it shows the state
            // that the tap just set.
            mute.setText(viewModel.mute.get() ? R.string.roomgame_unmute : R.string.roomgame_mute);
        });
        remoteMute.setOnClickListener(v -> {
            viewModel.onRemoteMuteClickListener.onClick(v);
            remoteMute.setText(viewModel.remoteMute.get() ? R.string.roomgame_remote_unmute : R.string.roomgame_remote_mute);
        });
        // Sets both labels once for the starting state, before any tap.
        mute.setText(viewModel.mute.get() ? R.string.roomgame_unmute : R.string.roomgame_mute);
        remoteMute.setText(viewModel.remoteMute.get() ? R.string.roomgame_remote_unmute : R.string.roomgame_remote_mute);

        LinearLayout faces = findViewById(R.id.ll_game_faces);
        // Only insertions are handled: each new face URL adds one image view at the end of the
        // row, and other list changes leave the row as it is.
        viewModel.gameFaceUrls.addOnListChangedCallback(new ObservableList.OnListChangedCallback<ObservableList<String>>() {
            @Override
            public void onChanged(ObservableList<String> sender) {
            }

            @Override
            public void onItemRangeChanged(ObservableList<String> sender, int start, int count) {
            }

            @Override
            public void onItemRangeInserted(ObservableList<String> sender, int start, int count) {
                for (int i = start; i < start + count; i++) {
                    // Copied into an effectively final local so each click lambda keeps its own
                    // index: the third face sends sendGameFace(2).
                    int position = i;
                    ImageView face = new ImageView(PlayGameActivity.this);
                    // LayoutParams take pixels, so each face is 96 by 96 pixels on any screen
                    // density.
                    face.setLayoutParams(new LinearLayout.LayoutParams(96, 96));
                    ImageLoader.loadImage(PlayGameActivity.this, sender.get(i), face);
                    face.setOnClickListener(v -> viewModel.sendGameFace(position));
                    faces.addView(face);
                }
            }

            @Override
            public void onItemRangeMoved(ObservableList<String> sender, int from, int to, int count) {
            }

            @Override
            public void onItemRangeRemoved(ObservableList<String> sender, int start, int count) {
            }
        });

        long targetUid = getIntent().getLongExtra("targetUid", 0);
        long uid = AuthModel.get().getCurrentUid();
        AvRoomDataManager room = AvRoomDataManager.get();
        // The opponent is looked up only when none was passed in and this user sits at mic
        // position -1 or 0, and it is the player in the other of those two seats: at -1 the
        // opponent is at 0, and the reverse.
        if (targetUid == 0 && Arrays.asList(-1, 0).contains(room.getMicPosition(uid))) {
            RoomQueueInfo other = room.getRoomQueueMemberInfoByMicPosition(room.getMicPosition(uid) == -1 ? 0 : -1);
            // An empty seat, or a seat with no member, leaves targetUid at 0, and then no profile
            // is fetched.
            targetUid = other == null || other.mChatRoomMember == null ? 0 : other.mChatRoomMember.getUserId();
        }
        if (targetUid != 0) {
            // Fetch errors are only printed. onBackPressed counts a game as played against someone
            // only when viewModel.targetUserInfo holds a user.
            viewModel.fetchTargetUser(targetUid).compose(bindToLifecycle()).subscribe(user -> viewModel.checkPraised(), Throwable::printStackTrace);
        }
    }

    /** The page's result: {gameId, resultType "draw" or "not_draw", winners:[{uid}], users:[{uid}]}. */
    @JavascriptInterface
    public void gameOver(String resultJson) {
        // Bridge calls arrive off the UI thread, so both the JSON parsing and finishGame run
        // through runOnUiThread; over is therefore read and written on one thread only.
        runOnUiThread(() -> finishGame(new Gson().fromJson(resultJson, GameResultInfo.ResultBean.class)));
    }

    private void finishGame(GameResultInfo.ResultBean result) {
        if (over) {
            return;
        }
        over = true;
        UserInfo winner = null;
        // Only a not_draw result has a winner, the first entry of winners; a draw or any other
        // type leaves winner null and sends an empty uid and nick.
        if ("not_draw".equals(result.getResultType())) {
            long winnerUid = result.getWinners().get(0).getUid();
            // Any winner uid other than the current user's is taken to mean the opponent.
            winner = winnerUid == AuthModel.get().getCurrentUid() ? viewModel.currentUserInfo.get() : viewModel.targetUserInfo.get();
        }
        viewModel.sendGameResult(winner == null ? "" : String.valueOf(winner.getUid()), winner == null ? "" : winner.getNick(),
                AvRoomDataManager.get().mCurrentRoomInfo, result);
        // The screen closes after reporting, so each visit to the page reports at most one result.
        finish();
    }

    /** Leaving a game against someone before its result loses it to them. */
    @Override
    public void onBackPressed() {
        UserInfo target = viewModel.targetUserInfo.get();
        if (target != null && !over) {
            GameResultInfo.ResultBean result = new GameResultInfo.ResultBean();
            GameResultInfo.UserBean self = new GameResultInfo.UserBean();
            self.setUid(AuthModel.get().getCurrentUid());
            GameResultInfo.UserBean other = new GameResultInfo.UserBean();
            other.setUid(target.getUid());
            // The game id is the URL's last path segment without .html, so a page ending in
            // abc.html yields abc.
            result.setGameId(Uri.parse(getIntent().getStringExtra("url")).getLastPathSegment().replace(".html", ""));
            result.setResultType("not_draw");
            // The opponent is the only winner and both players are listed as users, the same shape
            // as the JSON gameOver receives.
            result.setWinners(Arrays.asList(other));
            result.setUsers(Arrays.asList(self, other));
            finishGame(result);
            return;
        }
        // With no known opponent, or once the result is out, back closes the screen as usual.
        super.onBackPressed();
    }
}
