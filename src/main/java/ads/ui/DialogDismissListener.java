/*
 * Click handler that sets the shared AdConfig.rateShown flag to true and then dismisses the dialog
 * it was given.
 */
package ads.ui;

import android.app.Dialog;
import android.view.View;

import config.AdConfig;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        AdConfig.rateShown = true;
        dialog.dismiss();
    }
}
