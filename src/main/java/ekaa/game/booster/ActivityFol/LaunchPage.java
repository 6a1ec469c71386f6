/*
 * Runs a RAM scan and clean through RAMBooster behind a spinning progress image, then launches the
 * package named in the "pckg" extra and closes. When the scan finishes, a main-looper handler
 * waits 2000 ms and starts the clean. When the clean finishes, the spinner is hidden, the app is
 * launched and this activity finishes. View changes made from the listeners are posted with
 * runOnUiThread.
 */
package ekaa.game.booster.ActivityFol;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.gardatix.speed.booster.RAMBooster;
import com.gardatix.speed.booster.interfaces.CleanListener;
import com.gardatix.speed.booster.interfaces.ScanListener;
import com.gardatix.speed.booster.utils.ProcessInfo;

import ekaa.game.booster.MyUtils;
import ekaa.game.booster.R;

import java.util.List;

public class LaunchPage extends AppCompatActivity {

    String pckg;
    Context cn = this;
    ImageView layprogress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.launch_page);
        // The package to launch. It is null when the extra is absent, and it is passed unchanged
        // to MyUtils.launchApp.
        pckg = getIntent().getStringExtra("pckg");
        // init must come before resize and before any listener fires, since all of them use
        // layprogress.
        init();
        resize();

        // Both listeners are set before startScan is called below.
        final RAMBooster ramBooster = new RAMBooster(cn);
        ramBooster.setCleanListener(new CleanListener() {
            @Override
            public void onFinished(long availableRam, long totalRam) {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layprogress.setVisibility(View.GONE);
                        MyUtils.launchApp(cn, pckg);
                        finish();
                    }
                });
            }

            @Override
            public void onStarted() {

            }
        });

        ramBooster.setScanListener(new ScanListener() {
            @Override
            public void onStarted() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        layprogress.setVisibility(View.VISIBLE);
                    }
                });

            }

            @Override
            public void onFinished(long availableRam, long totalRam, List<ProcessInfo> processes) {
                // A handler on the main looper runs startClean on the main thread whatever thread
                // delivers onFinished. The 2000 ms pause keeps the spinner up at least that long
                // after the scan. The RAM figures and process list are not used.
                Handler handler = new Handler(Looper.getMainLooper());

                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        ramBooster.startClean();

                    }
                }, 2000);
            }
        });

        ramBooster.startScan(true);

    }

    private void resize() {
        int h = getResources().getDisplayMetrics().heightPixels;
        int w = getResources().getDisplayMetrics().widthPixels;
        // The spinner takes 523/1080 of the width and 523/1920 of the height. It is square only on
        // 9:16 screens. For example, 720x1600 gives 348 by 435 px.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(w * 523 / 1080, h * 523 / 1920);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        layprogress.setLayoutParams(lp);


    }

    void init() {
        layprogress = findViewById(R.id.layprogress);

        // Spins around its own centre (pivot 0.5, 0.5 of itself) once every 700 ms, without end.
        // The linear interpolator avoids slowing at each turn.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(700);
        layprogress.startAnimation(anim);

    }
}
