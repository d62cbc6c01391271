/*
 * Keeps one TCP connection to a fixed host and port on its own thread and reports its state
 * through a CallBackSocketTCP listener. run first connects through init, then loops: it sleeps 200
 * ms, reads one chunk with receiveData, and hands non-empty text to Receive. End of stream or a
 * read error closes the socket and calls connect_error. sendMyData writes newline-terminated text
 * on the caller's thread through sendData. The socket is a static field shared by all instances,
 * and the volatile running flag is shared between the reader thread and callers; closeSocket
 * clears it, which ends the loop.
 */
package towin.xzs.v2.socket;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;

import towin.xzs.v2.Utils.LogerUtil;
import towin.xzs.v2.nj_english.StringCheck;

public class SocketClient extends Thread {
    private static final String IP = System.getProperty("xzs.chat.host", "203.0.113.10"); // a setting may point it elsewhere
    private static final int PORT = 8282;
    private CallBackSocketTCP state_linstener;
    /**
     * Set true only after a successful connect; false makes the loop exit and makes send and
     * receive refuse.
     */
    private volatile boolean running = false;
    private String data;//发送过来的消息

    private static Socket socketTcp;//客服端


    public SocketClient(CallBackSocketTCP state_linstener) {
        this.state_linstener = state_linstener;
    }

    /**
     * A failed connect reaches the listener only through the catch block; success sets running
     * before connect() so a send from inside that callback is accepted.
     */
    public void init(String ip, int port) {
        socketTcp = null;
        try {
            socketTcp = new Socket(ip, port);
            socketTcp.setKeepAlive(true);
        } catch (IOException e) {
            e.printStackTrace();
            socketTcp = null;
            state_linstener.connect_error();
        }
        if (socketTcp == null || !socketTcp.isConnected()) {
            LogerUtil.e("socketClient", "====连接失败====");
        } else {
            LogerUtil.e("socketClient", "====连接成功====");
            running = true;
            state_linstener.connect();
        }

    }

    /**
     * Returns at once when init could not connect, so no loop runs for a failed connection.
     */
    @Override
    public void run() {
        super.run();
        init(IP, PORT);
        if (socketTcp == null) {
            return;
        }
        while (running) {
            Socket s = socketTcp;
            if (s == null) {
                break;
            } else if (s.isClosed()) {
                break;
            }
            try {
                // An interrupt is only logged; the loop keeps running until running is false or
                // the socket is gone.
                Thread.sleep(200);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // socket接收信息
            LogerUtil.e("socketClient", "====socket等待接收消息====");
            try {
                // Reset first so a read that throws leaves null rather than redelivering the
                // previous message.
                data = null;
                data = receiveData();
            } catch (IOException e) {
                e.printStackTrace();
                // When closeSocket was called elsewhere, running is already false and the read
                // fails because the socket closed, so no spurious connect_error is raised.
                if (running) {
                    closeSocket();
                    state_linstener.connect_error();
                }
            }
            // receiveData maps end of stream to "", which is treated as the peer closing; null
            // (not running or closed) just lets the loop recheck its exit conditions.
            if (data != null && !"".equals(data)) {
                state_linstener.Receive(data);
            } else if ("".equals(data) && running) {
                closeSocket();
                state_linstener.connect_error();
            }
        }
    }

    // 发送数据
    public boolean sendMyData(String msg) {
        if (socketTcp == null) {
            return false;
        }
        if (!socketTcp.isConnected()) {
            return false;
        }
        if (StringCheck.isEmptyString(msg)) {
            return false;
        }
        if (!running) {
            return false;
        }
        try {
            LogerUtil.e("send:" + msg);
            // Each outgoing message is terminated by a newline.
            sendData(msg + "\n");
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }


    public void closeSocket() {
        running = false;
        if (socketTcp == null) {
            return;
        }
        try {
            socketTcp.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        socketTcp = null;
    }

    public void sendData(String msg) throws IOException {
        if (msg == null) return;
        // Reports connect_error instead of throwing when there is no live connection.
        if (socketTcp == null || !running) {
            state_linstener.connect_error();
            return;
        }
        OutputStream out = socketTcp.getOutputStream();
        if (out == null) {
            state_linstener.connect_error();
            return;
        }
        out.write(msg.getBytes());
        out.flush();
    }

    /**
     * Returns a single read of at most 1024 bytes decoded with the platform default charset, so
     * one Receive call may carry part of a message or several messages.
     */
    public String receiveData() throws IOException {
        if (!running) {
            return null;
        }
        if (socketTcp == null || socketTcp.isClosed()) {
            return null;
        }
        if (socketTcp == null) {
            return null;
        }
        InputStream in = socketTcp.getInputStream();
        if (in == null) {
            return null;
        }
        byte[] buffer = new byte[1024];
        int len = in.read(buffer);
        if (len != -1) {
            return new String(buffer, 0, len);
        } else {
            return "";
        }
    }

}
