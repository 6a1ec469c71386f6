/*
 * Fills the grid of chosen apps from a list of package names. Each cell shows the name from
 * MyUtils and the icon from PackageManager, and a click reports the position and package name
 * through OnSelecteItem. The list is shown in the order it is passed in, so the cells follow
 * whatever sorting the caller applied.
 */
package ekaa.game.booster.AdFolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ekaa.game.booster.MyUtils;
import ekaa.game.booster.R;

import java.util.ArrayList;

public class Ad_selected_App extends RecyclerView.Adapter<Ad_selected_App.Holder> {
    Context cn;
    ArrayList<String> alselectedpckg = new ArrayList<>();
    OnSelecteItem onSelecteItem;

    public Ad_selected_App(Context cn, ArrayList<String> alselectedpckg, OnSelecteItem onSelecteItem) {
        this.cn = cn;
        // Stores the caller's list object itself, so later changes to that list show only once the
        // adapter is notified or rebuilt.
        this.alselectedpckg = alselectedpckg;
        this.onSelecteItem = onSelecteItem;

    }

    public interface OnSelecteItem {
        /**
         * position is the list index at bind time, and pckg is the package name at that index.
         */
        void OnClick(int position, String pckg);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(cn).inflate(R.layout.ad_app1, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, final int position) {

        // The name is looked up again on every bind.
        String appname = MyUtils.getAppnameFromPckg(cn, alselectedpckg.get(position));

        holder.setappname.setText(appname);

        // getApplicationIcon throws NameNotFoundException when the package is not installed. The
        // name is still shown and the icon view is cleared, so a reused row shows no other app's icon.
        try {
            Drawable icon = cn.getPackageManager().getApplicationIcon(alselectedpckg.get(position));
            holder.setIcon.setImageDrawable(icon);
        } catch (PackageManager.NameNotFoundException e) {
            holder.setIcon.setImageDrawable(null);
            e.printStackTrace();
        }

        holder.laymain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads the package from the list at click time, using the position captured when
                // the cell was bound.
                onSelecteItem.OnClick(position, alselectedpckg.get(position));
            }
        });
    }


    @Override
    public int getItemCount() {
        return alselectedpckg.size();
    }

    public class Holder extends RecyclerView.ViewHolder {
        ImageView setIcon;
        TextView setappname;
        LinearLayout laymain,image_lay;

        public Holder(@NonNull View itemView) {
            super(itemView);
            laymain=itemView.findViewById(R.id.laymain);
            setIcon = itemView.findViewById(R.id.seticon);
            setappname = itemView.findViewById(R.id.setappname);
            image_lay = itemView.findViewById(R.id.image_lay);

            // The icon box is 162 design pixels, scaled from 1080x1920 separately in each
            // direction; on a 720x1280 screen it becomes 162*720/1080 = 108 by 162*1280/1920 =
            // 108.
            int width = cn.getResources().getDisplayMetrics().widthPixels;
            int height = cn.getResources().getDisplayMetrics().heightPixels;
            LinearLayout.LayoutParams par01 = new LinearLayout.LayoutParams((162 * width)/1080, (162 * height)/1920);
            par01.gravity=Gravity.CENTER;
            image_lay.setLayoutParams(par01);
            setIcon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            // The name gets the icon box's width and a height that wraps its content.
            LinearLayout.LayoutParams par02 = new LinearLayout.LayoutParams((162 * width)/1080, LinearLayout.LayoutParams.WRAP_CONTENT);
            setappname.setLayoutParams(par02);
        }
    }
}
