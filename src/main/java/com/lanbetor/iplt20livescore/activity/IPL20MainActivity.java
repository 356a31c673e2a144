package com.lanbetor.iplt20livescore.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.lanbetor.iplt20livescore.R;

/**
 * Main screen: the way to the entry list, which gets the "data" extra this screen received, to
 * more apps and to the privacy policy.
 */
public class IPL20MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ipl20activity_main);
        findViewById(R.id.btn_main_list).setOnClickListener(v -> {
            Intent intent = new Intent(this, IPL20MakkaList.class);
            intent.putExtras(getIntent());
            startActivity(intent);
        });
        findViewById(R.id.btn_main_more_apps).setOnClickListener(v ->
                startActivity(new Intent(this, IPL20MoreApps.class)));
        findViewById(R.id.btn_main_privacy).setOnClickListener(v ->
                startActivity(new Intent(this, IPL20PrivacyPolicy.class)));
    }
}
