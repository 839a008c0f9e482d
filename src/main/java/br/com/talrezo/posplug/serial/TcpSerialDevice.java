/*
 * Implements the pin-pad link as a TCP client socket. open closes any earlier socket, reads host
 * and port from ConfigSerial, and connects with a 5000 ms limit. read and write then use that one
 * socket until close sets it back to null. I/O failures become -1, and a read that times out
 * becomes 0, the "no data" that SerialDevice describes.
 */
package br.com.talrezo.posplug.serial;

import android.content.Context;

import br.com.talrezo.posplug.logs.Logs;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * Pin-pad por TCP: cliente do endereco guardado em ConfigSerial.
 */
public class TcpSerialDevice implements SerialDevice {
    private static final int TIMEOUT_CONEXAO = 5000;

    private final Context context;
    private Socket socket;

    public TcpSerialDevice(Context context) {
        this.context = context;
    }

    /** Reads the address on every open, so a new setting takes effect on the next one. */
    @Override
    public int open() {
        close();
        ConfigSerial config = new ConfigSerial(context);
        socket = new Socket();
        try {
            socket.connect(new InetSocketAddress(config.getHost(), config.getPort()), TIMEOUT_CONEXAO);
            return 0;
        } catch (IOException e) {
            Logs.PP_Log("TCP " + config.getHost() + ":" + config.getPort() + " " + e.getMessage());
            return -1;
        }
    }

    // A client has nothing to listen for: it connects.
    @Override
    public int listen() {
        return open();
    }

    @Override
    public int close() {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException e) {
                Logs.PP_Log("TCP close " + e.getMessage());
            }
            socket = null;
        }
        return 0;
    }

    @Override
    public int read(long millis, int maxLen, byte[] data) {
        try {
            // The timeout is set again on every read, so each call waits its own millis; Socket
            // treats 0 as waiting without limit.
            socket.setSoTimeout((int) millis);
            // When the peer has closed, InputStream.read returns -1, which callers see just like
            // an error.
            return socket.getInputStream().read(data, 0, maxLen);
        } catch (SocketTimeoutException e) {
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Override
    public int write(int len, byte[] data) {
        try {
            OutputStream saida = socket.getOutputStream();
            saida.write(data, 0, len);
            saida.flush();
            // OutputStream.write either writes all len bytes or throws, so len is the byte count
            // on success.
            return len;
        } catch (IOException e) {
            return -1;
        }
    }
}
