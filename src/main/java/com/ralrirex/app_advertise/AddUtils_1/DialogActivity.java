package com.ralrirex.app_advertise.AddUtils_1;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.couplenameartgenerator.mirrornameeffectcouplename.R;

import unnamed.BaseActivity;
import unnamed.ExitFlags;

/** The exit question the start screen's back opens: exit goes on to ThankActivity, cancel stays. */
public class DialogActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_dialog);
    }

    /** The start screen finishes when it next resumes, after the thank-you screen closes. */
    public void exit(View view) {
        ExitFlags.finishStart = true;
        startActivity(new Intent(DialogActivity.this, ThankActivity.class));
        finish();
    }

    public void cancel(View view) {
        finish();
    }
}
