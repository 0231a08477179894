/*
 * One click listener serves two lists, chosen by type at construction. For the settings list it
 * matches the tapped row's label and opens the about screen, checks for an update through Bugly,
 * clears the disk cache, or asks for account deletion in a message dialog, then refreshes the
 * list. For the car color list it marks only the tapped color as selected and stores it on the
 * dialog as the chosen color.
 */
package app.callback;

import android.content.Intent;
import android.view.View;

import com.blankj.utilcode.util.CacheDiskStaticUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.search.carcheckscha.act.AboutActivity;
import com.search.carcheckscha.act.SettingActivity;
import com.search.carcheckscha.bean.SetBean;
import com.tencent.bugly.beta.Beta;

import app.dialog.CarColorDialog;
import app.dialog.MessageDialog;

// Type 0 handles clicks on the settings list (owner is a SettingActivity),
// any other type clicks on the car color list (owner is a CarColorDialog).
public final class SettingItemClickListener implements OnItemClickListener {
    public final int type;
    public final Object owner;

    public SettingItemClickListener(Object obj, int i) {
        this.type = i;
        this.owner = obj;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch (this.type) {
            case 0:
                SettingActivity activity = (SettingActivity) this.owner;
                SetBean setBean = activity.items.get(position);
                String str = setBean.getText();
                // The label is matched first by its hashCode and then confirmed with equals, so
                // only the four exact labels act; any other label only triggers the refresh below.
                int hashCode = str.hashCode();
                if (hashCode != 868371113) {
                    if (hashCode != 868638982) {
                        if (hashCode != 825278241) {
                            if (hashCode == 641296310 && str.equals("关于我们")) {
                                activity.startActivity(new Intent(activity, AboutActivity.class));
                            }
                        } else if (str.equals("检查更新")) {
                            Beta.checkUpgrade();
                        }
                    } else if (str.equals("清理缓存")) {
                        // Clears the disk cache whose size the row shows. The refresh below shows it.
                        CacheDiskStaticUtils.clear();
                        setBean.setCacheSize("0k");
                    }
                } else if (str.equals("注销账号")) {
                    // This branch only shows the prompt; what follows the user's answer is up to
                    // the LogoutDialogListener built with the activity.
                    MessageDialog messageDialog = new MessageDialog(activity);
                    LogoutDialogListener logoutDialogListener = new LogoutDialogListener(activity);
                    messageDialog.setMessage("您确定注销账号吗？该账户注销后将无法使用！");
                    messageDialog.setListener(logoutDialogListener);
                    messageDialog.show();
                }
                // Runs after every settings row tap, whatever the label.
                activity.settingItemAdapter.notifyDataSetChanged();
                return;
            default:
                CarColorDialog dialog = (CarColorDialog) this.owner;
                int size = dialog.carColorAdapter.getData().size();
                for (int i = 0; i < size; i++) {
                    dialog.carColorAdapter.getData().get(i).setSelcted(i == position);
                }
                // The position must fall within the adapter data, since get(position) is called
                // without a check.
                dialog.carColorBean = dialog.carColorAdapter.getData().get(position);
                dialog.carColorAdapter.notifyDataSetChanged();
                return;
        }
    }
}
