/*
 * Android UI helpers for one shared loading dialog, short toasts and a one-button alert.
 * showLoading keeps the dialog in the static dialogLoading and cancels any earlier one first.
 * cancelLoading dismisses that dialog and forgets it, so only the most recent loading dialog is
 * ever tracked. Worker threads use showLooperToast, which posts the toast onto the main looper.
 * showToast and the dialog methods run on whatever thread calls them.
 */
package com.drarivel.truckhit.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

public class Common {

    /**
     * Shared by all callers; each showLoading replaces it and cancelLoading sets it back to null.
     */
    private static ProgressDialog dialogLoading = null;

    /**
     * 显示等待框
     *
     * @param ctx
     * @param msg
     */
    public static void showLoading(Context ctx, String msg) {

        // Delegates with a fixed title, isCancel true and isFinish false.
        showLoading(ctx, "请稍候", msg, true, false);

    }

    /**
     * 显示Toast
     *
     * @param ctx
     * @param content 文字资源id
     */
    public static void showToast(Context ctx, int content) {
        Toast.makeText(ctx, content, Toast.LENGTH_SHORT).show();
    }
    /**
     * 在非UI线程中显示Toast
     *
     * @param ctx
     * @param content 文字资源id
     */
    public static void showLooperToast(final Context ctx, final int content) {
        // The Handler is bound to the main looper so a background thread, such as the request
        // threads in the managers, can raise a toast; the toast appears later, when the main
        // thread runs the posted task.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                showToast(ctx, content);
            }
        });
    }

    /**
     * 显示对话框
     *
     * @param ctx
     * @param title
     * @param msg
     * @param isCancel
     * @param isFinish
     */
    public static void showLoading(final Context ctx, String title,
                                   String msg, boolean isCancel, final boolean isFinish) {
        if (dialogLoading != null) {
            dialogLoading.cancel();
        }

        // The context is cast to Activity, so a non-Activity context throws ClassCastException; a
        // null context or a finishing activity shows no dialog.
        if (ctx != null && !((Activity) ctx).isFinishing()) {
            dialogLoading = new ProgressDialog(ctx);
            dialogLoading.setProgressStyle(-2);
            dialogLoading.setTitle(title);
            dialogLoading.setMessage(msg);
            dialogLoading.setIndeterminate(false);
            dialogLoading.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back always cancels the dialog and returns false; any other key returns
                    // isFinish, where true marks the key as consumed.
                    boolean result = isFinish;
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        cancelLoading();
                        result = false;
                    }
                    return result;
                }

            });
            // The dialog is not cancelable, so the back key reaches it only through the key
            // listener above.
            dialogLoading.setCancelable(false);
            dialogLoading.show();
        }

    }

    /**
     * 关闭对话框
     */
    public static void cancelLoading() {
        if (dialogLoading != null) {
            try {
                // Any exception from cancel is dropped, so the reference is still cleared below.
                dialogLoading.cancel();
            } catch (Exception e) {
            }
            dialogLoading = null;
        }
    }

    /**
     * 显示提示框
     * @param ctx
     * @param content
     */
    public static void showQuestionDialog(Context ctx, String content) {
        // Builds a dialog with a fixed title and one positive button that closes it; it takes no
        // callback, so the caller learns nothing about the tap.
        Dialog alertDialog = new AlertDialog.Builder(ctx).
                setTitle("温馨提示").
                setMessage(content).
                setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).
                create();
        alertDialog.show();
    }

}
