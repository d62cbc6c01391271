/*
 * Drives the address list and editor activities against Backend, a test server shared by the class
 * that answers each API path with a canned JSON reply and records the params sent. Each test
 * queues replies, then opens the list through its start or start4Select helper, so the list is
 * built from exactly the intent the app sends. It then follows taps, activity results and server
 * replies, checking the rows shown, the params posted and the result handed back. Replies and
 * recorded requests are cleared after every test so no test sees another's.
 */
package towin.xzs.v2.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static towin.xzs.v2.my_works.Steps.waitFor;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.address.bean.AddressBean;
import towin.xzs.v2.student_pass.StudentRegionActivity;

/** The address book: add or edit an address, pick one for an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    @ClassRule
    public static final Backend backend = new Backend();
    /**
     * Two addresses in the shape the list API returns; TWO wraps both in a code 200 reply.
     */
    private static final String A = "{\"id\":\"11\",\"name\":\"张三\",\"phone\":\"13800138000\",\"province\":\"浙江省\",\"city\":\"杭州市\",\"area\":\"西湖区\",\"address\":\"文三路1号\"}";
    private static final String B = "{\"id\":\"12\",\"name\":\"李四\",\"phone\":\"13900139000\",\"province\":\"江苏省\",\"city\":\"南京市\",\"area\":\"玄武区\",\"address\":\"中山路2号\"}";
    private static final String TWO = "{\"code\":200,\"data\":[" + A + "," + B + "]}";

    @Before
    public void login() {
        // Each test starts logged in, before any activity is built.
        Backend.loggedIn();
    }

    @After
    public void clear() {
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    private static AddressListActivity list(boolean select) throws InterruptedException {
        // A plain activity acts as the caller so the static starters can fire their intent, which
        // its shadow then hands back.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        if (select) AddressListActivity.start4Select(caller);
        else AddressListActivity.start(caller);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        AddressListActivity list = Robolectric.buildActivity(AddressListActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycle_list);
        // Waits until rows have loaded or, when the list is empty in select mode, until the list
        // has started another screen.
        waitFor(() -> rows.getAdapter().getItemCount() > 0 || shadowOf(list).peekNextStartedActivity() != null);
        // Measuring and laying out at 1080 by 1920 binds the visible rows, so
        // findViewHolderForAdapterPosition can find them.
        rows.measure(1080, 1920);
        rows.layout(0, 0, 1080, 1920);
        return list;
    }

    private static View row(AddressListActivity list, int position) {
        return ((RecyclerView) list.findViewById(R.id.recycle_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static TextView row(AddressListActivity list, int position, int id) {
        return row(list, position).findViewById(id);
    }

    @Test
    public void addAddressSendsEveryFieldAndReturns() throws Exception {
        // Replies are keyed by API path; create answers with code 200.
        backend.server.reply("/api/v2/my_address/list", TWO);
        backend.server.reply("/api/v2/my_address/create", "{\"code\":200,\"msg\":\"ok\"}");
        AddressListActivity list = list(false);
        // The title joins name and phone with " , ", and the address runs province, city, area and
        // street together.
        assertEquals("张三 , 13800138000", row(list, 0, R.id.ia_title).getText().toString());
        assertEquals("浙江省杭州市西湖区文三路1号", row(list, 0, R.id.ia_address).getText().toString());
        // nameText on the list screen opens the editor for a result.
        list.findViewById(R.id.nameText).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(list).getNextStartedActivityForResult();
        AddressEditeActivity edit = Robolectric.buildActivity(AddressEditeActivity.class, toEdit.intent).setup().get();

        TextView save = edit.findViewById(R.id.nameText);
        ((EditText) edit.findViewById(R.id.mae_edit_name)).setText(" 王五 ");
        ((EditText) edit.findViewById(R.id.mae_edit_phone)).setText("13700137000");
        ((EditText) edit.findViewById(R.id.mae_edit_address)).setText("人民路3号");
        // Save has no click listener until an area is chosen.
        assertFalse(save.hasOnClickListeners());
        edit.findViewById(R.id.mae_body_area).performClick();
        ShadowActivity.IntentForResult toRegion = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(StudentRegionActivity.class.getName(), toRegion.intent.getComponent().getClassName());
        // The region screen returns area_str for display, plus province, city and area separately,
        // which the editor keeps for the request.
        shadowOf(edit).receiveResult(toRegion.intent, Activity.RESULT_OK, new Intent().putExtra("area_str", "广东省广州市天河区")
                .putExtra("province", "广东省").putExtra("city", "广州市").putExtra("area", "天河区"));
        assertEquals("广东省广州市天河区", ((TextView) edit.findViewById(R.id.mae_edit_area)).getText().toString());
        assertTrue(save.hasOnClickListeners());

        save.performClick();
        waitFor(edit::isFinishing);
        Map<String, String> sent = backend.server.lastRequest("/api/v2/my_address/create").params;
        // The name, typed with spaces around it, is sent trimmed.
        assertEquals("王五", sent.get("name"));
        assertEquals("13700137000", sent.get("phone"));
        assertEquals("广东省", sent.get("province"));
        assertEquals("广州市", sent.get("city"));
        assertEquals("天河区", sent.get("area"));
        assertEquals("人民路3号", sent.get("address"));
        assertEquals(Activity.RESULT_OK, shadowOf(edit).getResultCode());
        // back on the list, which loads again
        backend.server.clearRequests();
        // The list receives the editor's own result intent.
        shadowOf(list).receiveResult(toEdit.intent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        waitFor(() -> backend.server.lastRequest("/api/v2/my_address/list") != null);
        assertFalse(list.isFinishing());
    }

    @Test
    public void editKeepsIdAndRejectedSaveStaysOpen() throws Exception {
        backend.server.reply("/api/v2/my_address/list", TWO);
        // An update that fails with code 500 and a message.
        backend.server.reply("/api/v2/my_address/update", "{\"code\":500,\"msg\":\"手机号格式不正确\"}");
        AddressListActivity list = list(false);
        // The edit icon on row 1 (address B) opens the editor with startActivity, not for a
        // result.
        row(list, 1, R.id.ia_edit).performClick();
        Intent toEdit = shadowOf(list).getNextStartedActivity();
        AddressEditeActivity edit = Robolectric.buildActivity(AddressEditeActivity.class, toEdit).setup().get();
        // The editor is filled from B, its area shown as province, city and area run together.
        assertEquals("江苏省南京市玄武区", ((TextView) edit.findViewById(R.id.mae_edit_area)).getText().toString());
        ((EditText) edit.findViewById(R.id.mae_edit_phone)).setText("139001390");
        edit.findViewById(R.id.nameText).performClick();
        // The server's message is shown as a toast.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        Map<String, String> sent = backend.server.lastRequest("/api/v2/my_address/update").params;
        // The update carries B's id and its unchanged city along with the edited phone.
        assertEquals("12", sent.get("id"));
        assertEquals("139001390", sent.get("phone"));
        assertEquals("南京市", sent.get("city"));
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
        // A rejected save leaves the editor open and the save button usable.
        assertFalse(edit.isFinishing());
        assertTrue(edit.findViewById(R.id.nameText).isClickable());

        // The next update succeeds, so this save finishes the editor.
        backend.server.reply("/api/v2/my_address/update", "{\"code\":200}");
        ((EditText) edit.findViewById(R.id.mae_edit_phone)).setText("13900139001");
        edit.findViewById(R.id.nameText).performClick();
        waitFor(edit::isFinishing);
        // The result intent carries the saved AddressBean under "bean", with the same id and the
        // new phone.
        AddressBean back = (AddressBean) shadowOf(edit).getResultIntent().getSerializableExtra("bean");
        assertEquals("12", back.getId());
        assertEquals("13900139001", back.getPhone());
    }

    @Test
    public void pickAddressForOrder() throws Exception {
        backend.server.reply("/api/v2/my_address/list", TWO);
        AddressListActivity list = list(true);
        // In select mode a tap on a row picks that address and closes the list.
        row(list, 1).performClick();
        assertTrue(list.isFinishing());
        Intent result = shadowOf(list).getResultIntent();
        // checkResult must accept the list's result code and intent for request code 801;
        // getAddress then reads back address B.
        assertTrue(AddressListActivity.checkResult(801, shadowOf(list).getResultCode(), result));
        assertEquals("12", AddressListActivity.getAddress(result).getId());
    }

    @Test
    public void pickWithNoAddressesCreatesOneAndReturnsIt() throws Exception {
        backend.server.reply("/api/v2/my_address/list", "{\"code\":200,\"data\":[]}");
        // With no addresses in select mode, the list opens the editor for a result at once.
        AddressListActivity list = list(true);
        ShadowActivity.IntentForResult toEdit = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(AddressEditeActivity.class.getName(), toEdit.intent.getComponent().getClassName());
        // the editor saved a new address; the list now holds it
        backend.server.reply("/api/v2/my_address/list", "{\"code\":200,\"data\":[" + A + "]}");
        // Once the editor returns OK, the list loads again, gets only A, and finishes, returning
        // address 11.
        shadowOf(list).receiveResult(toEdit.intent, Activity.RESULT_OK, new Intent());
        waitFor(list::isFinishing);
        assertTrue(list.isFinishing());
        assertEquals("11", AddressListActivity.getAddress(shadowOf(list).getResultIntent()).getId());
    }
}
