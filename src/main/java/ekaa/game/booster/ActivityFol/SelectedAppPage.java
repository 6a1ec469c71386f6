/*
 * Shows the apps the user has picked as a four-column grid, with used and total RAM above it, and
 * lets the user open one app's launch screen or go to the app-picking list. onCreate finds the
 * views and sets click handlers and screen-scaled sizes once. onResume then reloads the saved
 * package list from AppUtils, sorts it by app name and installs a fresh Ad_selected_App adapter,
 * so selections changed on the picking screen appear when the user comes back. Clicking a grid
 * item starts LaunchPage with the package name in the "pckg" extra.
 */
package ekaa.game.booster.ActivityFol;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ekaa.game.booster.AdFolder.Ad_selected_App;
import ekaa.game.booster.AppUtils;
import ekaa.game.booster.GridSpacingItemDecoration;
import ekaa.game.booster.MyUtils;
import ekaa.game.booster.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class SelectedAppPage extends AppCompatActivity {

    /**
     * Set to the activity itself so the anonymous listeners and the adapter can use it as their
     * Context.
     */
    Context cn=this;
    ImageView btnaddapp;
    ArrayList<String> alselectedPckg = new ArrayList<>();
    Ad_selected_App ad_selected_app;
    RecyclerView recyclerView;
    TextView setusedram,settotalram;
    ImageView ivBack,logo,no_app_icon;
    LinearLayout lay1,lay2,lin1,lin2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.selected_app_page);
        init();
        click();
        resize();
        // Must run after init, because this grid manager replaces the vertical linear manager that
        // init installs; the spacing decoration is also told four columns to match.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        int spacingInPixels = getResources().getDimensionPixelSize(R.dimen.recycler_view_item_width);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(4, spacingInPixels));
    }

    /**
     * Reads memory figures from ActivityManager and writes used and total RAM, in GB with two
     * decimals, into the two text views.
     */
    void setRam() {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // Long division truncates to whole megabytes before the value is widened to double:
        // 3,000,000,000 bytes available gives 2861 MB, and 4,000,000,000 bytes total gives 3814
        // MB.
        double availableMegs = mi.availMem / 1048576L;
        double totalMegs = mi.totalMem / 1048576L;
        double usedMegs = totalMegs-availableMegs;

        // With the numbers above, used is 3814 - 2861 = 953 MB, and 953 / 1024 = 0.9307 is
        // formatted as "0.93". String.format uses the default locale, so the decimal separator may
        // be a comma.
        Float usedRamInGB =new Float(usedMegs)/1024;
        String usedRamInGBString = String.format("%.2f", usedRamInGB);
        Float totalRamInGB = new Float(totalMegs)/1024;
        String totalRamInGBString = String.format("%.2f", totalRamInGB);


        setusedram.setText(usedRamInGBString);
        settotalram.setText(totalRamInGBString);

        Log.e("AAA","");
    }

    @Override
    protected void onResume() {
        super.onResume();

        setRam();
        // Reloaded on every resume rather than once in onCreate, so packages added or removed on
        // AppListPage show here after the user returns.
        alselectedPckg = AppUtils.sharedPrefGet();
        // An empty list shows lin2 and hides lin1; any other size shows lin1 and hides lin2.
        if (alselectedPckg.size()==0){
            lin2.setVisibility(View.VISIBLE);
            lin1.setVisibility(View.GONE);
        }else {
            lin1.setVisibility(View.VISIBLE);
            lin2.setVisibility(View.GONE);}

        // Orders packages case-insensitively by the app name MyUtils resolves, looking up both
        // names again on every comparison.
        Collections.sort(alselectedPckg, new Comparator<String>() {

            @Override
            public int compare(String pckg1, String pckg2) {
                return MyUtils.getAppnameFromPckg(cn,pckg1).compareToIgnoreCase(MyUtils.getAppnameFromPckg(cn,
                        pckg2));

            }
        });
        // A new adapter is built over the sorted list on each resume; the click callback ignores
        // position and forwards only the package name.
        ad_selected_app = new Ad_selected_App(cn, alselectedPckg, new Ad_selected_App.OnSelecteItem() {
            @Override
            public void OnClick(int position,String pckname) {
                Intent intent = new Intent(cn,LaunchPage.class);
                intent.putExtra("pckg",pckname);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(ad_selected_app);
    }
    /**
     * The add button opens AppListPage; the back icon acts like the system Back key.
     */
    void click(){
        btnaddapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(cn,AppListPage.class));
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }
    /**
     * Must run before click and resize, which both use the views found here.
     */
    void init(){
        btnaddapp = findViewById(R.id.btnaddapp);
        recyclerView = findViewById(R.id.recyclerView);
        setusedram = findViewById(R.id.setuseram);
        settotalram = findViewById(R.id.settotalram);
        ivBack = findViewById(R.id.iv_back);
        lay1 = findViewById(R.id.lay1);
        lay2 = findViewById(R.id.lay2);
        logo = findViewById(R.id.logo);
        no_app_icon = findViewById(R.id.no_app_icon);
        lin1 = findViewById(R.id.lin1);
        lin2 = findViewById(R.id.lin2);
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(cn, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Scales sizes from a 1080x1920 design, widths by screen width and heights by screen height,
     * with integer division truncating. For example, on a 720x1280 screen btnaddapp's 190 design
     * pixels become 190*720/1080 = 126 wide and 190*1280/1920 = 126 high.
     */
    void resize(){
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        LinearLayout.LayoutParams par01 = new LinearLayout.LayoutParams( (60 * width)/1080, (45 * height)/1920);
        par01.setMargins((50 * height)/1920,(15 * height)/1920,0,0);
        par01.gravity = Gravity.CENTER;
        ivBack.setLayoutParams(par01);

        LinearLayout.LayoutParams par02 = new LinearLayout.LayoutParams( (190 * width)/1080, (190 * height)/1920);
        par02.setMargins(0,(0 * height)/1920,(30 * height)/1920,(30 * height)/1920);
        btnaddapp.setLayoutParams(par02);

        LinearLayout.LayoutParams par03 = new LinearLayout.LayoutParams( (256 * width)/1080, (227 * height)/1920);
        par03.setMargins((60 * height)/1920,(0 * height)/1920,(0 * height)/1920,(0 * height)/1920);
        lay1.setLayoutParams(par03);

        LinearLayout.LayoutParams par04 = new LinearLayout.LayoutParams( (256 * width)/1080, (227 * height)/1920);
        par04.setMargins((0 * height)/1920,(0 * height)/1920,(60 * height)/1920,(0 * height)/1920);
        lay2.setLayoutParams(par04);

        RelativeLayout.LayoutParams par07 = new RelativeLayout.LayoutParams( (371 * width)/1080, (371 * height)/1920);
        par07.addRule(RelativeLayout.CENTER_HORIZONTAL);
        par07.setMargins((0 * height)/1920,(320 * height)/1920,(0 * height)/1920,(0 * height)/1920);
        logo.setLayoutParams(par07);

        LinearLayout.LayoutParams par08 = new LinearLayout.LayoutParams( (646 * width)/1080, (527 * height)/1920);
        par08.gravity = Gravity.CENTER;
        no_app_icon.setLayoutParams(par08);

    }
}
