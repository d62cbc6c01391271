/*
 * Tests the match live room LiveV2Activity: HTTP replies are queued on the shared Backend, and a
 * raw TCP server on loopback port 8282 takes the room socket connection. openRoom's thread accepts
 * one connection, stores its output stream in toApp for send(), and queues every incoming line
 * except pings in heard, which next() reads with a 10 s limit. The test reads the connect message,
 * checks the stream and viewer count, trades chat lines both ways, then pushes play_video and stop
 * commands and checks the clip intent and the stopped player. tearDown closes the server socket
 * and clears Backend state.
 */
package towin.xzs.v2.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.tencent.rtmp.TXLivePlayer;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import towin.xzs.v2.Backend;
import towin.xzs.v2.R;
import towin.xzs.v2.bean.MyBean;

/**
 * The match live room: the stream plays once the server says it is on; chat and room commands go through the room's
 * socket, which here reaches a local stand-in (the pom points xzs.chat.host at this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class LiveV2ActivityTest {
    @ClassRule
    public static final Backend backend = new Backend();

    /**
     * Lines the app wrote, filled by the accept thread and drained by next(); a blocking queue
     * lets the test thread wait for them.
     */
    private final BlockingQueue<String> heard = new LinkedBlockingQueue<>();
    private ServerSocket room;
    /**
     * Written by the accept thread once the app connects and read by the test thread in send(),
     * hence volatile.
     */
    private volatile OutputStream toApp;

    @After
    public void tearDown() throws IOException {
        // Closing the server socket frees port 8282 for the next bind.
        room.close();
        backend.server.clearReplies();
        backend.server.clearRequests();
    }

    @Test
    public void playsStreamAndChatsThroughRoomSocket() throws Exception {
        openRoom();
        // The nickname 小明 set here is what appears in the chat rows and in the sent messages
        // below.
        Backend.loggedIn().setDataBean(new Gson().fromJson("{nickname:'小明',user_id:1}", MyBean.DataBean.class));
        // Comma-separated filter words; 笨蛋 is used later to check filtering.
        reply("/api/get_config", "{'code':200,'data':{'value':'笨蛋,傻瓜'}}"); // the chat's filter words
        reply("/api/v2/match/info", "{'code':200,'data':{'chatroom_state':'0','pull_state':'1','price':10}}");
        reply("/api/live/status", "{'code':200,'data':{'streamState':'active'}}");
        reply("/api/v2/tourist/list", "{'code':200,'data':{'count':3,'list':[]}}");
        // The pull_url extra is the url the player is later found to hold.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveV2Activity.class).putExtra("studentID", "5")
                .putExtra("matchID", "7").putExtra("stage_id", "2").putExtra("pull_url", "rtmp://live.example/7").putExtra("match_type", "2");
        ActivityController<LiveV2Activity> controller = Robolectric.buildActivity(LiveV2Activity.class, intent).setup();
        LiveV2Activity page = controller.get();
        try {
            // The first line the app sends is the connect message, carrying the match, student and
            // stage ids from the intent extras.
            JSONObject hello = next();
            assertEquals("connect", hello.getString("type"));
            assertEquals("7", hello.getJSONObject("data").getString("match_id"));
            assertEquals("5", hello.getJSONObject("data").getString("student_id"));
            assertEquals("2", hello.getJSONObject("data").getString("stage_id"));
            // "3人" comes from count 3 in the tourist/list reply.
            until(() -> "3人".equals(((TextView) page.findViewById(R.id.peopleNum)).getText().toString()) && player(page).isPlaying());
            assertEquals("rtmp://live.example/7", field(TXLivePlayer.class, "url").get(player(page)));
            assertEquals(View.GONE, page.findViewById(R.id.noLiveRoot).getVisibility());

            // Two newline-separated lines go in one write; the chat row checked next shows the
            // second one was read as a separate message.
            send("{'type':'connect_chat'}\n{'type':'message','data':{'nickname':'小红','content':'加油'}}");
            until(() -> chatShows(page, "小红：加油"));
            // The spaces around the text are trimmed both in the row shown and in the content
            // sent.
            say(page, " 你好 ");
            assertTrue(chatShows(page, "小明：你好"));
            JSONObject line = next();
            assertEquals("message", line.getString("type"));
            assertEquals("7", line.getJSONObject("data").getString("match_id"));
            // Nickname and content go out Base64-encoded, and decode() turns them back into UTF-8
            // text.
            assertEquals("小明", decode(line.getJSONObject("data").getString("nickname")));
            assertEquals("你好", decode(line.getJSONObject("data").getString("content")));
            // Because heard is first-in first-out, the next line read being 再见 shows the filtered
            // line was never sent to the socket.
            say(page, "你是笨蛋"); // a filtered line is shown to its writer only
            assertTrue(chatShows(page, "小明：你是笨蛋"));
            say(page, "再见");
            assertEquals("再见", decode(next().getJSONObject("data").getString("content")));

            // The clip's path and duration, 20, reach the VideoPlayActivity intent as extras.
            send("{'type':'play_video','data':{'src':'c.png','path':'http://h/clip.mp4','duration':20}}");
            until(() -> shadowOf(page).peekNextStartedActivity() != null);
            Intent clip = shadowOf(page).getNextStartedActivity();
            assertEquals(VideoPlayActivity.class.getName(), clip.getComponent().getClassName());
            assertEquals("http://h/clip.mp4", clip.getStringExtra("video_path"));
            assertEquals(20, clip.getIntExtra("duration", 0));

            send("{'type':'stop'}");
            until(() -> page.findViewById(R.id.noLiveRoot).getVisibility() == View.VISIBLE);
            assertFalse(player(page).isPlaying());
        } finally {
            // Runs in finally, so the room is torn down even when an assertion fails.
            controller.pause().stop().destroy();
        }
    }

    /** The room stand-in on this machine (the xzs.chat.host setting) at the app's room port. */
    private void openRoom() throws IOException {
        // Reuse is set before bind so the port can be bound again right after the previous test
        // closed it; the backlog is 1.
        room = new ServerSocket();
        room.setReuseAddress(true);
        room.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8282), 1);
        // Only one connection is accepted, and its lines are read until the app closes the socket
        // and readLine returns null.
        Thread t = new Thread(() -> {
            try (Socket s = room.accept()) {
                InputStream in = s.getInputStream();
                toApp = s.getOutputStream();
                BufferedReader lines = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
                // Pings are dropped so next() returns only the messages under test.
                for (String l; (l = lines.readLine()) != null; ) if (!l.contains("\"ping\"")) heard.add(l);
            } catch (IOException closed) {
                // the room is gone
            }
        });
        // As a daemon, a thread still blocked in accept does not keep the JVM alive.
        t.setDaemon(true);
        t.start();
    }

    private JSONObject next() throws InterruptedException {
        // A null after 10 s means no line arrived and fails with "the room heard nothing".
        String line = heard.poll(10, TimeUnit.SECONDS);
        assertNotNull("the room heard nothing", line);
        return JSON.parseObject(line);
    }

    private void send(String lines) throws IOException {
        // A trailing newline is added so the last line is complete for the app's reader.
        toApp.write((lines.replace('\'', '"') + "\n").getBytes(StandardCharsets.UTF_8));
        toApp.flush();
    }

    private static void say(LiveV2Activity page, String words) {
        EditText edit = page.findViewById(R.id.sentEdit);
        edit.setText(words);
        // The send action triggers the page's send handler, and the box must be empty afterwards.
        edit.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("", edit.getText().toString());
    }

    private static boolean chatShows(LiveV2Activity page, String line) {
        RecyclerView list = page.findViewById(R.id.messageList);
        // Rows exist as children only after layout, so the list is measured and laid out at 720 by
        // 4000 before it is searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each row's name view holds the "nickname：content" text.
            TextView row = list.getChildAt(i).findViewById(R.id.name);
            if (row != null && row.getText().toString().contains(line)) return true;
        }
        return false;
    }

    private static TXLivePlayer player(LiveV2Activity page) {
        try {
            return (TXLivePlayer) field(LiveV2Activity.class, "mLivePlayer").get(page);
        } catch (ReflectiveOperationException e) {
            // The checked reflection error is wrapped so player() can be called inside until's
            // lambda.
            throw new AssertionError(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field f = type.getDeclaredField(name);
        f.setAccessible(true);
        return f;
    }

    private static String decode(String base64) {
        return new String(Base64.decode(base64, Base64.DEFAULT), StandardCharsets.UTF_8);
    }

    private static void reply(String path, String json) {
        backend.server.reply(path, json.replace('\'', '"'));
    }

    private static void until(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue("timed out", done.getAsBoolean());
    }
}
