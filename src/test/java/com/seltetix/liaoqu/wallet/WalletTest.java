package com.seltetix.liaoqu.wallet;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.seltetix.liaoqu.R;
import com.seltetix.liaoqu.TestSupport;
import com.seltetix.liaoqu.app.Constants;
import com.seltetix.liaoqu.model.bean.funds.RecordInfoBean;
import com.seltetix.liaoqu.model.bean.funds.RechargeBean;
import com.seltetix.liaoqu.model.bean.main.ProtocolBean;
import com.seltetix.liaoqu.model.http.request.base.BaseHeader;
import com.seltetix.liaoqu.model.http.request.base.BaseRequest;
import com.seltetix.liaoqu.model.http.request.funds.TransferRequest;
import com.seltetix.liaoqu.model.http.request.im.IMRequest;
import com.seltetix.liaoqu.model.preferences.Preferences;
import com.seltetix.liaoqu.ui.funds.activity.RechargeActivity;
import com.seltetix.liaoqu.ui.funds.activity.RecordInfoActivity;
import com.seltetix.liaoqu.ui.funds.activity.RecordsActivity;
import com.seltetix.liaoqu.ui.funds.activity.WithdrawActivity;
import com.seltetix.liaoqu.ui.main.activity.MainActivity;
import com.seltetix.liaoqu.ui.personal.activity.MyRewardActivity;
import com.seltetix.liaoqu.ui.personal.activity.TransferActivity;
import com.seltetix.liaoqu.ui.system.activity.ShareActivity;
import com.seltetix.liaoqu.ui.system.activity.WebActivity;
import com.seltetix.liaoqu.ui.system.fragment.ShareInfoFragment;
import com.seltetix.liaoqu.ui.system.fragment.ShareRankFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.BackendServer;

import static com.seltetix.liaoqu.TestSupport.click;
import static com.seltetix.liaoqu.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet: recharge, records, withdrawal, rewards, transfer and share-and-earn,
 * through the real screens and presenters against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    /**
     * Handle on the shared backend singleton, taken in setUp after TestSupport has prepared it.
     */
    private BackendServer backend;
    /**
     * Kept because the withdrawal SMS code is looked up by phone and the ranking nickname is built
     * from its tail.
     */
    private String phone;
    /**
     * The id loginAs returns; backend lookups such as balanceOf, records, lastOrderNo and
     * withdrawals all key on it.
     */
    private String uid;

    @Before
    public void setUp() {
        // The backend is prepared through TestSupport first, and only then is the shared instance
        // fetched.
        TestSupport.backend();
        backend = BackendServer.get();
        phone = TestSupport.newPhone();
        // Logs in with false, the same flag TrendTest passes for a guest who is not the compere
        // author; myReward relies on the transfer being allowed until it sets isCompere itself.
        uid = TestSupport.loginAs(phone, false);
        // Without this, toasts left by an earlier test would be counted by shownToastCount and
        // returned by getTextOfLatestToast.
        ShadowToast.reset();
    }

    // 44: me → 充值 → amount → 支付宝 → paid → balance read again; unpaid stays uncredited
    @Test
    public void rechargeWithAlipayFromMe() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.tab_main_personal));
        final View recharge = main.findViewById(R.id.tv_personal_recharge);
        // The recharge label is tapped only once it is both shown and clickable, so the tap
        // reaches a loaded me tab.
        TestSupport.waitUntil("me tab loaded", () -> recharge.isShown() && recharge.isClickable());
        click(recharge);
        RechargeActivity activity = TestSupport.launch(TestSupport.nextStarted(main));
        final RecyclerView list = activity.findViewById(R.id.rv_recharge);
        // Four amount rows and an overage of "0" together mean both the amount list and the
        // balance have loaded.
        TestSupport.waitUntil("amounts", () -> list.getAdapter().getItemCount() == 4 && "0".equals(text(activity, R.id.tv_recharge_overage)));

        // The hook makes the next pay call answer 9000, which the result table in the next test
        // maps to 支付成功.
        PayTask.setNextResultForTest("9000");
        pay(list, 1, R.id.btn_ali_pay);
        // Alipay's notice reaches the backend while the app waits for payV2's answer.
        String order = null;
        // Polls up to 500 times with 10 ms sleeps, about five seconds, for the order the backend
        // created, while the app's pay thread is still waiting on the hook's answer.
        for (int i = 0; i < 500 && order == null; i++) {
            order = backend.lastOrderNo(uid);
            Thread.sleep(10);
        }
        // Creating the order alone credits nothing; only markPaid below moves the balance.
        assertEquals(0.0, backend.balanceOf(uid), 0);
        backend.markPaid(order);
        TestSupport.waitForToast("支付成功");
        // The order number must appear in the order info the app handed to the pay call, tying the
        // payment to this backend order.
        assertTrue(PayTask.lastOrderInfoForTest().contains(order));
        // Row 1's amount credits 33; the screen showing "33" proves it read the balance again
        // instead of keeping 0.
        TestSupport.waitUntil("balance read again", () -> "33".equals(text(activity, R.id.tv_recharge_overage)));

        // A second payment, with row 0, ends in 取消支付 and leaves the balance at 33, so an unpaid
        // order is never credited.
        pay(list, 0, R.id.btn_ali_pay);
        TestSupport.waitForToast("取消支付");
        assertEquals(33.0, backend.balanceOf(uid), 0);
    }

    // 44: every Alipay result code shows its toast (6004 none), on the main thread: nothing is
    // shown from the pay thread before the main looper runs
    @Test
    public void payResultCodesMapToToasts() throws Exception {
        // An empty friendBindId extra is supplied because the screen is built directly rather than
        // started from another screen.
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("friendBindId", "")).setup().get();
        // Each pair is an Alipay result code and its expected toast; null for 6004 means no toast
        // at all, and 1234 stands for a code outside the list.
        String[][] cases = {{"9000", "支付成功"}, {"8000", "正在处理中"}, {"4000", "支付失败"}, {"5000", "重复请求"},
                {"6001", "取消支付"}, {"6002", "网络连接错误"}, {"6004", null}, {"1234", "未知错误"}};
        for (String[] c : cases) {
            ShadowToast.reset();
            PayTask.setNextResultForTest(c[0]);
            // A sign unique to each case lets the wait below tell that this case's pay call has
            // begun, not the previous one's.
            final String sign = "order-" + c[0];
            // doRecharge is called directly with a bean holding only signStr, skipping the amount
            // list and the dialog.
            activity.doRecharge(new Gson().fromJson("{\"signStr\":\"" + sign + "\"}", RechargeBean.class));
            // Waits up to about five seconds for the hook to have received this case's sign.
            for (int i = 0; i < 500 && !sign.equals(PayTask.lastOrderInfoForTest()); i++) {
                Thread.sleep(10);
            }
            // Sleeps a further 300 ms without running the main looper; a toast shown from the pay
            // thread would be counted here, so a count of 0 shows the result waits for the main
            // thread.
            Thread.sleep(300);
            assertEquals(0, ShadowToast.shownToastCount());
            // Only once the main looper runs does the mapped toast appear.
            if (c[1] != null) {
                TestSupport.waitForToast(c[1]);
            } else {
                // For 6004 the main looper is run to idle and still no toast may have been shown.
                shadowOf(Looper.getMainLooper()).idle();
                assertEquals(0, ShadowToast.shownToastCount());
            }
        }
    }

    // 45
    @Test
    public void wechatRechargeIsNotAvailable() {
        RechargeActivity activity = Robolectric.buildActivity(RechargeActivity.class,
                new Intent().putExtra("friendBindId", "")).setup().get();
        // Row 2 is chosen with the 微信 button instead of 支付宝.
        final RecyclerView list = activity.findViewById(R.id.rv_recharge);
        TestSupport.waitUntil("amounts", () -> list.getAdapter().getItemCount() == 4);
        pay(list, 2, R.id.btn_wx_pay);
        TestSupport.waitForToast("微信充值功能暂时不能使用");
        // No order exists for the user, so the WeChat path never reaches the backend.
        assertNull(backend.lastOrderNo(uid));
    }

    // 46: all, refresh, more, and the 收入 / 支出 filter
    @Test
    public void recordsListFilterRefreshAndMore() throws Exception {
        // A balance of 10 pays for 21 messages at 0.1 each (2.1), and a commission of 5 covers the
        // transfer of 2, giving 22 records: pages of 20 show 20, then 22.
        backend.giveBalance(uid, 10);
        backend.giveCommission(uid, 5);
        for (int i = 0; i < 21; i++) {
            post("billing/sendMsg", new IMRequest("lq10001"));
        }
        // Posted last, the transfer is the newest record, hence 佣金转入余额 on the first row.
        post("money/brokerageToMoney", new TransferRequest("2"));
        final RecordsActivity activity = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        final RecyclerView list = activity.findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("page 1", () -> list.getAdapter().getItemCount() == 20);
        // Lets layout finish so the first row's view holder exists before it is read.
        settle();
        assertEquals("佣金转入余额", rowText(list, 0, R.id.tv_records_name));
        // Scrolling far past the end makes the list ask for the next page.
        list.scrollBy(0, 100000);
        TestSupport.waitUntil("page 2", () -> list.getAdapter().getItemCount() == 22);

        // Only the commission transfer counts as income, so the filtered list has one row.
        filter(activity, R.id.rb_records_income);
        TestSupport.waitUntil("income", () -> list.getAdapter().getItemCount() == 1);
        assertEquals("收入", text(activity, R.id.tv_records_type));
        post("money/brokerageToMoney", new TransferRequest("3"));
        SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_base);
        // onRefresh is called on the listener read from SwipeRefreshLayout's private mListener
        // field, doing what a pull gesture would trigger.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        // The second transfer shows up after refresh, making two income rows.
        TestSupport.waitUntil("income refreshed", () -> list.getAdapter().getItemCount() == 2);

        filter(activity, R.id.rb_records_expenses);
        // The 21 message records are expenses; the first page shows 20, each named starting with
        // 给.
        TestSupport.waitUntil("expense", () -> list.getAdapter().getItemCount() == 20);
        settle();
        assertEquals("支出", text(activity, R.id.tv_records_type));
        assertTrue(rowText(list, 0, R.id.tv_records_name).startsWith("给"));
    }

    // 46: a failed first load stops its spinner; after a failed next page, scrolling asks for it again
    @Test
    public void recordsAfterAFailedLoad() {
        // 41 messages at 0.1 from a balance of 10 give 41 records, so pages of 20 hold 20, 20 and
        // 1.
        backend.giveBalance(uid, 10);
        for (int i = 0; i < 41; i++) {
            post("billing/sendMsg", new IMRequest("lq10001"));
        }
        // The next call to the records list fails, so the very first load ends in 数据加载失败 and its
        // spinner must have stopped.
        backend.failNext("money/getMoneyLogList");
        final RecordsActivity activity = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        final SwipeRefreshLayout refresh = activity.findViewById(R.id.srl_base);
        TestSupport.waitForToast("数据加载失败");
        assertFalse(refresh.isRefreshing());

        final RecyclerView list = activity.findViewById(R.id.rv_swipe_base);
        // Pulling to refresh retries, and page one arrives with the spinner off.
        TestSupport.pullToRefresh(refresh);
        TestSupport.waitUntil("page 1", () -> list.getAdapter().getItemCount() == 20 && !refresh.isRefreshing());
        settle();
        TestSupport.nextPageAfterAFailure(list, "money/getMoneyLogList");
        // 40 rows means the next page that had failed was asked for again and delivered, not
        // skipped.
        assertEquals("the failed page itself", 40, list.getAdapter().getItemCount());
    }

    // 47: a record's detail; a call's duration as m分s秒
    @Test
    public void recordDetail() {
        // One message gives exactly one expense record, and its detail screen is opened.
        RecordInfoActivity activity = openFirstRecord();
        TestSupport.waitUntil("detail", () -> "消息扣费".equals(text(activity, R.id.tv_record_info_genre)));
        assertEquals("小雨", text(activity, R.id.tv_record_info_name));
        assertEquals("ID: 10001", text(activity, R.id.tv_record_info_id));
        assertEquals("消息条数", text(activity, R.id.tv_record_info_description));
        assertEquals("1", text(activity, R.id.tv_record_info_count));
        assertEquals("支出", text(activity, R.id.tv_record_info_type));
        // The message cost 0.1 of the balance, shown with a minus sign as 豆.
        assertEquals("-0.1豆", text(activity, R.id.tv_record_info_money));
        // The record id on screen is the backend's code for the newest record.
        assertEquals(backend.records(uid).get(0).get("code"), text(activity, R.id.tv_record_info_record_id));
        // The time is shown to the minute, in the form yyyy-MM-dd HH:mm.
        assertTrue(text(activity, R.id.tv_record_info_time).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d"));

        // showContent is fed a call record directly: code_type 2 shows num as a duration, so 125
        // seconds becomes 2 minutes 5 seconds, 2分5秒.
        activity.showContent(new Gson().fromJson("{\"code\":\"c\",\"code_type\":\"2\",\"num\":\"125\",\"query_type\":\"1\","
                + "\"createtime\":\"0\",\"money\":\"+4.00\"}", RecordInfoBean.class));
        assertEquals("通话时长", text(activity, R.id.tv_record_info_description));
        assertEquals("2分5秒", text(activity, R.id.tv_record_info_count));
    }

    // 48: 帮助 copies the record id and opens the staff chat; no staff → the server's msg
    @Test
    public void recordHelpOpensStaffChat() {
        RecordInfoActivity activity = openFirstRecord();
        final String code = (String) backend.records(uid).get(0).get("code");
        TestSupport.waitUntil("detail", () -> code.equals(text(activity, R.id.tv_record_info_record_id)));
        // 帮助 copies the record code to the clipboard, toasts 订单号已复制 and starts a chat whose
        // account extra is the online staff member.
        click(activity.findViewById(R.id.tv_record_info_help));
        TestSupport.waitForToast("订单号已复制");
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(code, clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("staff_001", TestSupport.nextStarted(activity).getStringExtra("account"));

        // With no staff online the server's message is toasted and no activity starts.
        backend.setStaffOnline(false);
        try {
            click(activity.findViewById(R.id.tv_record_info_help));
            TestSupport.waitForToast("当前没有客服在线");
            assertNull(TestSupport.nextStarted(activity));
        } finally {
            // Puts staff back online even when an assertion above fails.
            backend.setStaffOnline(true);
        }
    }

    // 49: balance (type 1) and commission (type 2) withdrawal screens
    @Test
    public void withdrawScreenShowsMinimumAndBalance() {
        // Type 1 is the balance in 豆 with a minimum of 50; type 2 is commission in 元 with a
        // minimum of 10.
        backend.giveBalance(uid, 80);
        backend.giveCommission(uid, 12.5);
        WithdrawActivity balance = withdraw("1");
        TestSupport.waitUntil("balance", () -> "80".equals(text(balance, R.id.tv_withdraw_overage)));
        assertEquals("余额提现", text(balance, R.id.tv_page_name));
        assertEquals("豆", text(balance, R.id.tv_withdraw_flag));
        assertEquals("输入提现金额≥50.00(整数)", ((EditText) balance.findViewById(R.id.et_withdraw_money)).getHint().toString());

        WithdrawActivity commission = withdraw("2");
        TestSupport.waitUntil("commission", () -> "12.5".equals(text(commission, R.id.tv_withdraw_overage)));
        assertEquals("佣金提现", text(commission, R.id.tv_page_name));
        assertEquals("元", text(commission, R.id.tv_withdraw_flag));
        assertEquals("输入提现金额≥10.00(整数)", ((EditText) commission.findViewById(R.id.et_withdraw_money)).getHint().toString());
        // 全部 fills in the whole-number part of the commission: 12.5 becomes "12".
        click(commission.findViewById(R.id.tv_withdraw_all));
        assertEquals("12", text(commission, R.id.et_withdraw_money));
    }

    // 50: the SMS code only for an amount ≥ the minimum (a decimal one too)
    @Test
    public void withdrawSmsCode() {
        backend.giveBalance(uid, 80);
        WithdrawActivity activity = withdraw("1");
        TestSupport.waitUntil("balance", () -> "80".equals(text(activity, R.id.tv_withdraw_overage)));
        // With no amount typed the code request is refused; 20.5 is refused the same way, and no
        // code is stored for the phone.
        click(activity.findViewById(R.id.tv_withdraw_sms));
        assertEquals("提现金额应为≥50的整数", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        type(activity, R.id.et_withdraw_money, "20.5");
        click(activity.findViewById(R.id.tv_withdraw_sms));
        assertEquals("提现金额应为≥50的整数", ShadowToast.getTextOfLatestToast());
        assertNull(backend.smsCode(phone));

        // 60 is a whole number at or above the minimum of 50, so a six-digit code is sent and the
        // button starts a countdown ending in 秒.
        type(activity, R.id.et_withdraw_money, "60");
        click(activity.findViewById(R.id.tv_withdraw_sms));
        TestSupport.waitForToast("验证码已发送");
        assertTrue(backend.smsCode(phone).matches("\\d{6}"));
        assertTrue(text(activity, R.id.tv_withdraw_sms).endsWith("秒"));
    }

    // 51: every check, a wrong code (a 199 number passes the account check), then a withdrawal held
    // from the balance and its account kept
    @Test
    public void withdrawSubmitChecksAndHolds() {
        backend.giveBalance(uid, 80);
        WithdrawActivity activity = withdraw("1");
        TestSupport.waitUntil("balance", () -> "80".equals(text(activity, R.id.tv_withdraw_overage)));
        type(activity, R.id.et_withdraw_money, "60");
        click(activity.findViewById(R.id.tv_withdraw_sms));
        TestSupport.waitForToast("验证码已发送");
        // The real code, read from the backend, for the submissions below.
        String code = backend.smsCode(phone);

        // An empty code field is caught first, before any amount check.
        submit(activity, "60", "张三", "13912345678", "", "请把信息填完整");
        // 90 is more than the balance of 80 and 40 is below the minimum of 50; both give 金额错误.
        submit(activity, "90", "张三", "13912345678", code, "金额错误");
        submit(activity, "40", "张三", "13912345678", code, "金额错误");
        // An account that is neither a phone number nor an email address is refused on the screen.
        submit(activity, "60", "张三", "zhangsan", code, "请输入正确的支付宝账户");
        // A code picked so it always differs from the real one; with a 199 number the account
        // check passes and the server rejects the code, leaving the balance at 80.
        submit(activity, "60", "张三", "19912345678", code.equals("000000") ? "111111" : "000000", null);
        TestSupport.waitForToast("验证码错误或已过期");
        assertEquals(80.0, backend.balanceOf(uid), 0);

        // With an email account and the right code, 60 is held from the balance, 80 becomes 20,
        // and the newest record has code_type 5.
        submit(activity, "60", "张三", "zs@mail.com", code, null);
        TestSupport.waitForToast("提现申请已提交，请等待处理");
        assertTrue(activity.isFinishing());
        assertEquals(20.0, backend.balanceOf(uid), 0);
        assertEquals("60", backend.withdrawals(uid).get(0).get("money"));
        assertEquals("5", backend.records(uid).get(0).get("code_type"));

        // Reopening the screen fills in the name and account kept from the last withdrawal, with
        // the balance now 20.
        WithdrawActivity again = withdraw("1");
        TestSupport.waitUntil("saved account", () -> "zs@mail.com".equals(text(again, R.id.et_withdraw_account)));
        assertEquals("张三", text(again, R.id.et_withdraw_name));
        assertEquals("20", text(again, R.id.tv_withdraw_overage));
    }

    // 68, 69, 70: share figures, rules, share the invite link
    @Test
    public void shareAndEarn() {
        backend.giveCommission(uid, 12.5);
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TestSupport.waitUntil("figures", () -> "12.5".equals(text(activity, R.id.tv_share_money)));
        assertEquals("0", text(activity, R.id.tv_share_count));
        assertEquals("5.00豆邀请奖", text(activity, R.id.tv_share_reward1));
        assertEquals("15%消费提成", text(activity, R.id.tv_share_reward2));
        assertEquals("30%收入提成", text(activity, R.id.tv_share_reward3));

        click(activity.findViewById(R.id.tv_share_rule));
        // The rules page starts only after the rules load, so the test waits for a started
        // activity.
        TestSupport.waitUntil("rules", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent web = TestSupport.nextStarted(activity);
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        ProtocolBean rules = web.getParcelableExtra("data");
        assertEquals("分享规则", rules.getTitle());
        assertTrue(rules.getUrl().endsWith("/web/rules.html"));

        OnekeyShare.clearSharedForTest();
        click(activity.findViewById(R.id.tv_share));
        // Item 1 of the share dialog is WeChat Moments, as the platform check below confirms.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        List<Platform.ShareParams> shared = OnekeyShare.sharedForTest();
        String url = "https:" + Constants.API_URL.substring("http:".length()) + "invite/" + uid + ".html";
        assertEquals("WechatMoments", shared.get(0).getPlatform());
        assertEquals(url, shared.get(0).getUrl());
        assertTrue(shared.get(0).getText().endsWith(url));
    }

    // 52: my reward from the share screen; 提现 (type 2) and 转到余额, refused to a compere
    @Test
    public void myReward() {
        backend.giveCommission(uid, 12.5);
        ShareActivity share = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TestSupport.waitUntil("figures", () -> "12.5".equals(text(share, R.id.tv_share_money)));
        click(share.findViewById(R.id.tv_share_my_reward));
        // The reward screen shows the same commission, 12.5, and no invites.
        MyRewardActivity reward = TestSupport.launch(TestSupport.nextStarted(share));
        assertEquals("12.5", text(reward, R.id.tv_reward_money));
        assertEquals("0", text(reward, R.id.tv_reward_count));
        // 提现 opens the withdrawal screen as type 2, the commission.
        click(reward.findViewById(R.id.tv_reward_withdraw));
        Intent withdraw = TestSupport.nextStarted(reward);
        assertEquals(WithdrawActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("2", withdraw.getStringExtra("type"));
        // 转到余额 passes the current reward on to the transfer screen.
        click(reward.findViewById(R.id.tv_reward_transfer));
        assertEquals("12.5", TestSupport.nextStarted(reward).getStringExtra("reward"));

        // With isCompere saved as true the same tap is refused with a toast and starts nothing.
        Preferences.saveBoolean("isCompere", true);
        click(reward.findViewById(R.id.tv_reward_transfer));
        assertEquals("该功能仅对普通用户开放", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted(reward));
    }

    // the 一/二/三级奖励 rows open the reward dialog; its close icon dismisses it
    @Test
    public void shareRewardDialog() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class).setup().get();
        TestSupport.waitUntil("figures", () -> "15%消费提成".equals(text(activity, R.id.tv_share_reward2)));
        // item_2 is the second reward row, so the dialog names 奖励二 and repeats that row's 15%
        // text.
        click(activity.findViewById(R.id.item_2));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("奖励二", ((TextView) dialog.findViewById(R.id.tv_reward_dialog_name)).getText().toString());
        assertEquals("15%消费提成", ((TextView) dialog.findViewById(R.id.tv_reward_dialog_info)).getText().toString());
        assertEquals("邀请聊友每成功消费一笔即获得10%提成", ((TextView) dialog.findViewById(R.id.tv_reward_dialog_text)).getText().toString());
        // The close icon is clicked directly on the dialog's view, and the dialog must stop
        // showing.
        dialog.findViewById(R.id.iv_reward_dialog_close).performClick();
        assertFalse(dialog.isShowing());
    }

    // share info (no host in the app): the reward figures, then a share to WeChat Moments reported to the backend
    @Test
    public void shareInfoFiguresAndMoments() {
        // The fragment is held by a plain activity that TestSupport provides.
        FragmentActivity host = TestSupport.host(ShareInfoFragment.newInstance()).getActivity();
        TestSupport.waitUntil("figures", () -> "5.00豆邀请奖".equals(text(host, R.id.tv_share_reward_1)));
        assertEquals("15%消费提成", text(host, R.id.tv_share_reward_2));
        assertEquals("30%收入提成", text(host, R.id.tv_share_reward_3));

        OnekeyShare.clearSharedForTest();
        click(host.findViewById(R.id.tv_share_to_moments));
        List<Platform.ShareParams> shared = OnekeyShare.sharedForTest();
        assertEquals("WechatMoments", shared.get(0).getPlatform());
        // The same invite link goes into the share's url, titleUrl and siteUrl.
        String url = "https:" + Constants.API_URL.substring("http:".length()) + "invite/" + uid + ".html";
        assertEquals(url, shared.get(0).getUrl());
        assertEquals(url, shared.get(0).getTitleUrl());
        assertEquals(url, shared.get(0).getSiteUrl());
        // The share to Moments is reported, and the backend counts exactly one for this user.
        TestSupport.waitUntil("report", () -> backend.momentsShares(uid) == 1);
    }

    // share ranking (no host in the app): users by invite earnings, the first three with a medal
    @Test
    public void shareRanking() {
        // Resetting empties the backend so only two users rank; the user is logged in again
        // because the reset dropped the earlier login.
        backend.reset();
        uid = TestSupport.loginAs(phone, false);
        String other = backend.addUser(TestSupport.newPhone(), "123456", "排行二", false);
        backend.giveCommission(other, 800);
        // 900 against 800 puts the logged-in user first.
        backend.giveCommission(uid, 900);
        FragmentActivity host = TestSupport.host(ShareRankFragment.newInstance()).getActivity();
        RecyclerView list = host.findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("ranking", () -> list.getAdapter().getItemCount() == 2);
        settle();
        // A user with no nickname is shown as 聊友 followed by the phone from its eighth character
        // on.
        assertEquals("聊友" + phone.substring(7), rowText(list, 0, R.id.tv_share_rank_nick));
        assertEquals("900", rowText(list, 0, R.id.tv_share_rank_money));
        assertEquals("排行二", rowText(list, 1, R.id.tv_share_rank_nick));
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The top-ranked row shows the medal image and hides the rank number text.
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_share_rank_ranking).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.tv_share_rank_ranking).getVisibility());
    }

    // 53: commission into the balance in two transfers, the remainder shown and offered by 全部 after
    // the first; 0 refused on the screen, too much (more digits than an int holds) refused by the server
    @Test
    public void transferCommissionToBalance() {
        backend.giveCommission(uid, 23.6);
        TransferActivity activity = Robolectric.buildActivity(TransferActivity.class,
                new Intent().putExtra("reward", "23.6")).setup().get();
        View submit = activity.findViewById(R.id.tv_transfer_submit);
        // Submit stays disabled while the amount field is empty.
        assertFalse(submit.isEnabled());
        type(activity, R.id.et_transfer_number, "5");
        // Typing 5 then 0 enables submit with an amount of 0, which the screen refuses without
        // calling the server.
        type(activity, R.id.et_transfer_number, "0");
        click(submit);
        assertEquals("充值数量不能为0", ShadowToast.getTextOfLatestToast());

        // Eleven digits is more than an int holds; the screen lets it through and the server
        // answers 佣金余额不足.
        type(activity, R.id.et_transfer_number, "99999999999");
        click(submit);
        TestSupport.waitForToast("佣金余额不足");

        // 全部 offers the whole-number part of 23.6, which is 23.
        click(activity.findViewById(R.id.tv_transfer_all));
        assertEquals("23", text(activity, R.id.et_transfer_number));
        // Transferring 8 leaves 15.60, so 全部 now offers 15.
        type(activity, R.id.et_transfer_number, "8");
        click(submit);
        TestSupport.waitForToast("充值成功");
        assertEquals("15.60", text(activity, R.id.tv_transfer_overage));
        click(activity.findViewById(R.id.tv_transfer_all));
        assertEquals("15", text(activity, R.id.et_transfer_number));
        // Clears the first 充值成功 so the wait below can only match the second transfer's toast.
        ShadowToast.reset();
        click(submit);
        TestSupport.waitForToast("充值成功");
        assertEquals("0.60", text(activity, R.id.tv_transfer_overage));
        // Both transfers, 8 plus 15, reach the balance as 23, leaving 0.6 commission; the newest
        // record has code_type 6.
        assertEquals(23.0, backend.balanceOf(uid), 0);
        assertEquals(0.6, backend.commissionOf(uid), 0);
        assertEquals("6", backend.records(uid).get(0).get("code_type"));
    }

    // ------------------------------------------------------------------ helpers

    /** Taps a view; ButterKnife takes the next tap only after the main looper has run. */

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /** Lets the main looper run layout passes that wait for the next frame. */
    private static void settle() {
        // Advances the main looper's clock 100 ms so layout passes posted for the next frame run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /**
     * findViewHolderForAdapterPosition finds only rows already laid out, so callers settle first.
     */
    private static String rowText(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** Taps an amount row, then a button of the pay dialog. */
    private static void pay(RecyclerView list, int row, int button) {
        // Settles first so the amount row's view holder exists before it is clicked.
        settle();
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        // Clicking a row opens the pay dialog, which is then the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
    }

    /**
     * The type bar opens a popup window; the chosen option is clicked inside the latest popup.
     */
    private static void filter(RecordsActivity activity, int choice) {
        click(activity.findViewById(R.id.ll_records_type));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(choice).performClick();
    }

    /**
     * Type "1" opens the balance withdrawal and "2" the commission withdrawal.
     */
    private static WithdrawActivity withdraw(String type) {
        return Robolectric.buildActivity(WithdrawActivity.class, new Intent().putExtra("type", type)).setup().get();
    }

    /**
     * Toasts are reset first so the latest toast belongs to this tap; a null toast leaves the
     * outcome for the caller to wait on.
     */
    private static void submit(WithdrawActivity activity, String money, String name, String account, String code,
                               String toast) {
        ShadowToast.reset();
        type(activity, R.id.et_withdraw_money, money);
        type(activity, R.id.et_withdraw_name, name);
        type(activity, R.id.et_withdraw_account, account);
        type(activity, R.id.et_withdraw_code, code);
        click(activity.findViewById(R.id.tv_withdraw_submit));
        if (toast != null) {
            assertEquals(toast, ShadowToast.getTextOfLatestToast());
        }
    }

    /** A message to a compere writes one expense record; the records screen opens it. */
    private RecordInfoActivity openFirstRecord() {
        // A balance of 1 covers the 0.1 a message costs.
        backend.giveBalance(uid, 1);
        post("billing/sendMsg", new IMRequest("lq10001"));
        RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
        final RecyclerView list = records.findViewById(R.id.rv_swipe_base);
        TestSupport.waitUntil("records", () -> list.getAdapter().getItemCount() == 1);
        settle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The row click starts the detail screen, which is launched from the recorded intent.
        return TestSupport.launch(TestSupport.nextStarted(records));
    }

    /** Sends a signed request as the logged-in user, the way the app's calls go out. */
    private static void post(String path, BaseRequest request) {
        // The form body comes from the request and the Subscriber header from the stored user id,
        // token and the request's timestamp.
        Map<String, String> body = request.getBody();
        BaseHeader header = new BaseHeader(Preferences.getUserId(), Preferences.getUserToken(), request.getTimestamp());
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : body.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        Request http = new Request.Builder().url(Constants.API_URL + path)
                .addHeader("Subscriber", header.getSubscriber()).post(form.build()).build();
        // try-with-resources closes the response once its body has been read.
        try (Response response = new OkHttpClient().newCall(http).execute()) {
            // Requires "code":200 in the reply, so a failed seeding step stops the test here
            // rather than later.
            assertTrue(response.body().string().contains("\"code\":200"));
        } catch (java.io.IOException e) {
            // post declares no checked exception, so a network failure is rethrown as an assertion
            // failure.
            throw new AssertionError(e);
        }
    }
}
