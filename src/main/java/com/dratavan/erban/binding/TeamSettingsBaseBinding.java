/*
 * Abstract base for the team settings screen binding, holding final references to its rows,
 * switches, images, labels and dividers plus two bindable variables. A concrete subclass builds
 * the views and passes them to the constructor, which stores them by position. The subclass must
 * implement setClickListener and setTeamInfo, which write the protected fields that its binding
 * code reads. Only teamInfo has a getter here; the click listener stays visible only to
 * subclasses.
 */
package com.dratavan.erban.binding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;
import com.dratavan.erban.base.TitleBar;
import com.dratavan.xchat_android_core.team.bean.TeamInfo;
import com.dratavan.xchat_android_library.widget.IOSSwitchView;

public abstract class TeamSettingsBaseBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener clickListener;
    public final RoundedImageView avatarImage;
    public final ImageView backImage;
    public final RelativeLayout backgroundRow;
    public final RelativeLayout clearRow;
    public final LinearLayout containerLayout;
    public final ImageView cameraImage;
    public final TextView descText;
    public final View dividerFive;
    public final View dividerFour;
    public final View dividerOne;
    public final View dividerThree;
    public final View dividerTwo;
    public final RelativeLayout exitRow;
    public final ImageView editImage;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final RelativeLayout infoRow;
    public final TextView labelFiveText;
    public final TextView labelFourText;
    public final TextView labelOneText;
    public final TextView labelSixText;
    public final TextView labelThreeText;
    public final TextView labelTwoText;
    public final RelativeLayout memberRow;
    public final IOSSwitchView muteSwitch;
    public final ImageView moreImage;
    public final TextView nameText;
    public final RelativeLayout nameRow;
    public final RelativeLayout noticeRow;
    public final TextView noticeText;
    public final RelativeLayout reportRow;
    public final RelativeLayout settingRow;
    public final RelativeLayout shareRow;
    public final Button submitButton;
    public final IOSSwitchView topSwitch;
    /**
     * Read back through getTeamInfo; it stays null until a subclass setter stores a value.
     */
    @Bindable
    protected TeamInfo teamInfo;
    public final TitleBar titleBar;
    public final RelativeLayout transferRow;

    /**
     * Declared here so callers can set the listener through the base type without knowing the
     * concrete binding.
     */
    public abstract void setClickListener(View.OnClickListener onClickListener);

    /**
     * Subclasses are expected to store the value in the protected field so getTeamInfo returns it.
     */
    public abstract void setTeamInfo(TeamInfo teamInfo);

    /**
     * Arguments are matched by position, not by name: the caller must pass the views in this exact
     * order, because two arguments of the same type in swapped places compile without error and
     * fill the wrong fields.
     */
    protected TeamSettingsBaseBinding(Object obj, View view, int i, Button button, ImageView imageView, ImageView imageView2, ImageView imageView3, RoundedImageView roundedImageView, ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout, TextView textView, RelativeLayout relativeLayout, RelativeLayout relativeLayout2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4, RelativeLayout relativeLayout5, RelativeLayout relativeLayout6, RelativeLayout relativeLayout7, RelativeLayout relativeLayout8, RelativeLayout relativeLayout9, RelativeLayout relativeLayout10, RelativeLayout relativeLayout11, IOSSwitchView iOSSwitchView, IOSSwitchView iOSSwitchView2, TitleBar titleBar2, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, View view2, View view3, View view4, View view5, View view6) {
        // The int is the binding's observable field count, passed through to ViewDataBinding.
        super(obj, view, i);
        this.submitButton = button;
        this.backImage = imageView;
        this.iconOne = imageView2;
        this.iconTwo = imageView3;
        this.avatarImage = roundedImageView;
        this.cameraImage = imageView4;
        this.moreImage = imageView5;
        this.editImage = imageView6;
        this.containerLayout = linearLayout;
        this.nameText = textView;
        this.infoRow = relativeLayout;
        this.nameRow = relativeLayout2;
        this.noticeRow = relativeLayout3;
        this.backgroundRow = relativeLayout4;
        this.memberRow = relativeLayout5;
        this.settingRow = relativeLayout6;
        this.exitRow = relativeLayout7;
        this.reportRow = relativeLayout8;
        this.clearRow = relativeLayout9;
        this.shareRow = relativeLayout10;
        this.transferRow = relativeLayout11;
        this.muteSwitch = iOSSwitchView;
        this.topSwitch = iOSSwitchView2;
        this.titleBar = titleBar2;
        this.descText = textView2;
        this.noticeText = textView3;
        this.labelOneText = textView4;
        this.labelTwoText = textView5;
        this.labelThreeText = textView6;
        this.labelFourText = textView7;
        this.labelFiveText = textView8;
        this.labelSixText = textView9;
        this.dividerOne = view2;
        this.dividerTwo = view3;
        this.dividerThree = view4;
        this.dividerFour = view5;
        this.dividerFive = view6;
    }

    /**
     * Returns whatever the last setTeamInfo call stored, or null before any call.
     */
    public TeamInfo getTeamInfo() {
        return this.teamInfo;
    }
}
