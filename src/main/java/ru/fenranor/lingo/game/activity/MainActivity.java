/*
 * Marked deprecated. It creates a socket.io client when the instance is built. onCreate then
 * connects, registers an empty "yes" listener, and emits "new message" and a "ready" event whose
 * acknowledgement handler does nothing.
 */
package ru.fenranor.lingo.game.activity;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.util.Log;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;

@Deprecated
public class MainActivity extends AppCompatActivity {
    private final static String TAG = MainActivity.class.getSimpleName();

    private Socket mSocket;
    {
        try {
            mSocket = IO.socket("http://game.example:3031/LINGO");
        } catch (URISyntaxException e) {}
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "onCreate: ");
        mSocket.connect();
        mSocket.on("yes", new Emitter.Listener() {
            @Override
            public void call(Object... args) {

            }
        });
        mSocket.emit("new message", "message");
        // The acknowledgement callback receives the server's reply arguments, and its body is
        // empty.
        mSocket.emit("ready", "{}", new Ack() {
            @Override
            public void call(Object... args) {

            }
        });

    }
}
