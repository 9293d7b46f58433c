package com.dratavan.erban;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * The main screen. Started with extras (such as a splash link's "url" and "type"), it keeps them
 * in its intent.
 */
public class MainActivity extends RxAppCompatActivity {

    public static void start(Context context) {
        start(context, new Intent());
    }

    public static void start(Context context, Intent extras) {
        Intent intent = new Intent(extras);
        intent.setClass(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_main);
    }
}
