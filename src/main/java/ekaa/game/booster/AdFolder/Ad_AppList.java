/*
 * Lists installed app entries given as ResolveInfo, each row showing an icon, a label and a
 * checkbox image that appears pressed when the package is in the saved selection. The selection is
 * read from AppUtils when the adapter is built, and read again only when updateSelected is called.
 * A row click hands the ResolveInfo back through OnMyItem, leaving any change to the selection to
 * the caller.
 */
package ekaa.game.booster.AdFolder;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ekaa.game.booster.AppUtils;
import ekaa.game.booster.R;

import java.util.ArrayList;
import java.util.List;

public class Ad_AppList extends RecyclerView.Adapter<Ad_AppList.Holder> {
    Context cn;
    /**
     * The caller's list: rows appear in its order and its size is the item count.
     */
    List<ResolveInfo> allapp = new ArrayList<>();
    OnMyItem onMyItem;
    ArrayList<String> alselectedPckg = new ArrayList<>();

    public Ad_AppList(Context cn, List<ResolveInfo> allapp, OnMyItem onMyItem) {
        this.cn = cn;
        this.allapp = allapp;
        this.onMyItem = onMyItem;
        alselectedPckg = AppUtils.sharedPrefGet();
    }

    /**
     * Replaces only the snapshot; rows already on screen keep their checkbox image until they are
     * bound again, for example after the caller notifies the adapter of a change.
     */
    public void updateSelected(){
        alselectedPckg = AppUtils.sharedPrefGet();

    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(cn).inflate(R.layout.ad_app, viewGroup, false);
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, final int position) {
        ResolveInfo item = allapp.get(position);

        // Icon and label are loaded through PackageManager on every bind, with no caching.
        Drawable drawable_icon = item.loadIcon(cn.getPackageManager());
        holder.seticon.setImageDrawable(drawable_icon);
        String appname = item.loadLabel(cn.getPackageManager()).toString();
        holder.setappname.setText(appname);

        String pckg = item.activityInfo.packageName;
        // Selection is matched by package name, so every activity entry from the same package
        // shows the same check state.
        if (alselectedPckg.contains(pckg)){
            holder.done.setImageDrawable(cn.getResources().getDrawable(R.drawable.checkbox_press));

        }
        else {
            holder.done.setImageDrawable(cn.getResources().getDrawable(R.drawable.checkbox));
        }
        holder.laymain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is captured when the row is bound, and the item is read from the
                // list at click time.
                onMyItem.OnClick(allapp.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return allapp.size();
    }


    public interface OnMyItem {
        void OnClick(ResolveInfo resolveInfo);

    }

    /**
     * An inner class, so the constructor can use the adapter's context to read the screen size.
     */
    class Holder extends RecyclerView.ViewHolder {
        ImageView seticon, done;
        TextView setappname;
        View view1;
        RelativeLayout laymain;
        LinearLayout image_lay;

        public Holder(@NonNull View itemView) {
            super(itemView);
            laymain = itemView.findViewById(R.id.laymain);
            image_lay = itemView.findViewById(R.id.image_lay);
            seticon = itemView.findViewById(R.id.seticon);
            setappname = itemView.findViewById(R.id.setappname);
            done = itemView.findViewById(R.id.done);
            view1 = itemView.findViewById(R.id.view1);

            // Scaled from a 1080x1920 design; for example, the checkbox's 60 design pixels on a
            // 1440-wide screen become 60*1440/1080 = 80 pixels wide.
            int width = cn.getResources().getDisplayMetrics().widthPixels;
            int height = cn.getResources().getDisplayMetrics().heightPixels;
            RelativeLayout.LayoutParams par01 = new RelativeLayout.LayoutParams((60 * width)/1080, (60 * height)/1920);
            par01.addRule(RelativeLayout.CENTER_VERTICAL);
            par01.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            par01.setMargins(0,(0 * height)/1920,(60 * width)/1080,(0 * height)/1920);
            done.setLayoutParams(par01);

            RelativeLayout.LayoutParams par02 = new RelativeLayout.LayoutParams((142 * width)/1080, (143 * height)/1920);
            par02.setMargins((40 * height)/1920,(0 * height)/1920,(0 * height)/1920,(0 * height)/1920);
            image_lay.setLayoutParams(par02);
            seticon.setScaleType(ImageView.ScaleType.FIT_CENTER);

            LinearLayout.LayoutParams par03 = new LinearLayout.LayoutParams((1032 * width)/1080, (2 * height)/1920);
            par03.setMargins((40 * height)/1920,(35 * height)/1920,(0 * height)/1920,(35 * height)/1920);
            view1.setLayoutParams(par03);
        }
    }
}
