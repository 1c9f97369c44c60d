/*
 * Splash screen with no title bar and no network request that opens MainActivity two seconds after
 * initView runs. The switch happens through a delayed handler message with what 1, and onDestroy
 * removes that message.
 */
package com.ixnovia.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.obrimex.kuaishou.myproject.app.BaseActivity;
import com.obrimex.kuaishou.myproject.app.BaseEventBean;
import com.obrimex.kuaishou.myproject.net.GsonBaseProtocol;
import com.obrimex.kuaishou.myproject.net.core.HttpLoader;
import com.ixnovia.MainActivity;
import com.ixnovia.R;

public class WelcomeActivity extends BaseActivity {

    @Override
    public boolean isShowTitle() {
        return false;
    }

    @Override
    protected String titleName() {
        return null;
    }

    @Override
    protected void initView() {
        init();
    }

    @Override
    protected void responseData(GsonBaseProtocol model, String data) throws Exception {

    }

    @Override
    protected HttpLoader initHttpLoader() {
        return null;
    }

    @Override
    protected int initContentView() {
        return R.layout.welcome_activity;
    }

    @Override
    public boolean onEventBus(BaseEventBean baseEventBean) {
        return false;
    }
    // Opens the main screen after two seconds
    public void init(){
        // The delay is counted on the handler's looper. onDestroy removes message 1, so leaving
        // the splash early opens nothing.
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message,2000);
    }

    @Override
    protected void onDestroy() {
        handler.removeMessages(1);
        super.onDestroy();
    }
    /**
     * The no-argument Handler attaches to the looper of the thread that constructs the activity.
     */
    final Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    Intent intent = new Intent(WelcomeActivity.this, MainActivity.class);
                    startActivity(intent);
                    // finish removes the splash so Back from MainActivity does not return to it.
                    finish();
                    break;
            }
            // Other message codes reach only the superclass handler.
            super.handleMessage(msg);
        }
    };
}
