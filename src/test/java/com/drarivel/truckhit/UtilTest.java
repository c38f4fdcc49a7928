/*
 * Robolectric tests that pin down StringUtil's string and money rules and Common's loading, toast
 * and question dialogs.
 */
package com.drarivel.truckhit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.drarivel.truckhit.activity.MoreAct;
import com.drarivel.truckhit.activity.R;
import com.drarivel.truckhit.common.Common;
import com.drarivel.truckhit.util.StringUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** StringUtil and Common. */
@RunWith(RobolectricTestRunner.class)
public class UtilTest {
    @Test
    public void stringRules() {
        // Blank means null or empty only, so a single space is not blank.
        assertTrue(StringUtil.isBlank(null));
        assertTrue(StringUtil.isBlank(""));
        assertFalse(StringUtil.isBlank(" "));
        assertFalse(StringUtil.isNotBlank(""));
        // Each | separates fields, and the empty field between two bars is kept, which gives three
        // parts.
        assertArrayEquals(new String[] {"冀A12345", "", "13800000001"}, StringUtil.splitDownLine("冀A12345||13800000001"));
        // Two-digit form: 7 is zero-padded to 07, and 123 keeps only its last two digits, 23.
        assertEquals("07", StringUtil.getNiceString(7));
        assertEquals("23", StringUtil.getNiceString(123));
    }

    @Test
    public void moneyFormatsAndBadInputGivesEmpty() {
        // The display form groups thousands and always shows two decimals, so .1 becomes 0.10.
        assertEquals("17,825.50", StringUtil.formatMoney("17825.5"));
        assertEquals("0.10", StringUtil.formatMoney(".1"));
        // The request form has no grouping, and 2.675 rounds half up to 2.68.
        assertEquals("17825.50", StringUtil.formatMoneyForRequest("17825.5"));
        assertEquals("2.68", StringUtil.formatMoneyForRequest("2.675"));
        // Unparsable text, such as a number with a unit, and null both give an empty string rather
        // than an error.
        assertEquals("", StringUtil.formatMoney("12元"));
        assertEquals("", StringUtil.formatMoneyForRequest("abc"));
        assertEquals("", StringUtil.formatMoney(null));
    }

    @Test
    public void loadingToastAndQuestionDialog() {
        MoreAct screen = Robolectric.setupActivity(MoreAct.class);
        Common.showLoading(screen, "正在查询附近司机");
        // The loading dialog's title is "请稍候" whatever message is passed.
        ProgressDialog loading = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        assertEquals("请稍候", shadowOf(loading).getTitle());
        // cancelLoading takes no argument and still closes the dialog that showLoading opened.
        Common.cancelLoading();
        assertFalse(loading.isShowing());

        Common.showToast(screen, R.string.nodriver);
        assertEquals("附近暂无司机", ShadowToast.getTextOfLatestToast());

        Common.showQuestionDialog(screen, "请先登录");
        AlertDialog question = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("温馨提示", shadowOf(question).getTitle());
        assertEquals("请先登录", shadowOf(question).getMessage());
        // The positive button dismisses the question dialog.
        Phone.tap(question.getButton(AlertDialog.BUTTON_POSITIVE));
        assertFalse(question.isShowing());
    }
}
