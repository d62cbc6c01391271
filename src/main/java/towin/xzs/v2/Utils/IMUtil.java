/*
 * Holds a service id and a group id for a messaging helper and splits received room text into a
 * name and a message. Most public methods here have empty bodies, and isconnect reports false.
 */
package towin.xzs.v2.Utils;

import android.app.Activity;
import android.widget.EditText;

import towin.xzs.v2.bean.TextMessageBean;
import towin.xzs.v2.listener.MessageListener;

public class IMUtil {
    private Activity activity;
    private String kefu_id;
    private String groupId = "";
    private MessageListener messageListener;
    private TextMessageBean textMessageBean;

    public IMUtil(Activity activity, String kefu_id, MessageListener messageListener){
    }

    public void initIm(){
    }

    public void setKefu_id(String kefu_id) {
        this.kefu_id = kefu_id;
    }

    public void clearData() {
        // Resets the group id to empty; the service id and listener are kept.
        groupId = "";
    }

    public static void connect(String token) {
    }


    public void joinRoom() {
    }

    public void quitRoom() {
    }

    public void destoryInterceptor(){
    }

    public void send(EditText etContent){
    }

    public void send(EditText etContent,String content){
    }

    public void sendSystem(String content){
    }


    private TextMessageBean getRoomMsg(String data) {
        // Splits at the first full-width colon "："; an ASCII ":" does not match. Example:
        // "host：hello" gives name "host" and message "hello". Text without that colon returns
        // null.
        int spl = data.indexOf("：");
        if(-1 ==spl) return  null;
        //获取用户名称
        String name = data.substring(0,spl);
        //获取信息内容
        String msg = data.substring(spl+1);
        LogerUtil.e("onReceived==name："+name);
        LogerUtil.e("onReceived==content："+msg);
        return  new TextMessageBean(name,msg);

    }

    public static boolean isconnect(){
        boolean connected = false;
        // No state is read, so this returns false on every call.
        return  connected;
    }

    private void sendTextMessage(String content,String kefu_id) {
    }
}
