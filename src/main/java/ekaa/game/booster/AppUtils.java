/*
 * Saves a string list in MyUtils's preferences as a "size" count plus keys val0, val1 and so on,
 * and reads it back in the same order.
 */
package ekaa.game.booster;

import java.util.ArrayList;

public class AppUtils {

    public static void sharedPrefPut(ArrayList<String> ar) {
        MyUtils.editor.putInt("size", ar.size());

        for (int i = 0; i < ar.size(); i++) {
            MyUtils.editor.putString("val" + i, ar.get(i));
        }
        MyUtils.editor.commit();
    }

    public static ArrayList<String> sharedPrefGet() {
        ArrayList<String> ar = new ArrayList<>();

        int size = MyUtils.pref.getInt("size", 0);
        for (int i = 0; i < size; i++) {
            // A missing valN key yields a null entry.
            ar.add(MyUtils.pref.getString("val" + i, null));

        }
        return ar;
    }
}
