/*
 * A plain screen at route "/main/OrderListActivity" that shows activity_sun_list and closes when
 * its ic_back view is tapped. It extends AppCompatActivity directly instead of the project's base
 * activities.
 */
package com.valsanor.module.main.ui.main.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valsanor.module.main.R;

@Route(path = "/main/OrderListActivity")
public class SunListActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sun_list);

        findViewById(R.id.ic_back).setOnClickListener((v) -> {
            finish();
        });
    }
}
