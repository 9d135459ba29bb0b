/*
 * Shows an about screen whose back icon closes the activity and whose text shows the app's
 * versionName, read from PackageManager when the activity sets up.
 */
package com.seltetix.liaoqu.ui.system.activity;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.base.SimpleActivity;

//关于我们
public class AboutUsActivity extends SimpleActivity {

    @BindView(R.id.iv_about_us_back)
    ImageView backView;
    @BindView(R.id.tv_about_version_code)
    TextView versionInfo;

    @Override
    protected int getLayout() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEventAndData() {
        //返回
        backView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                finish();
            }
        });

        // The lookup uses the app's own package name; on NameNotFoundException the trace is
        // printed and the version text keeps its layout value.
        PackageManager pm = getPackageManager();
        PackageInfo pi;
        try {
            pi = pm.getPackageInfo(this.getPackageName(), 0);
            versionInfo.setText("当前版本:"+pi.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

}
