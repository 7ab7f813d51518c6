/*
 * Stand-in for com.pocketdigi.utils.FLameUtils (a JNI wrapper around the LAME MP3 encoder), which
 * no registry serves: only the members AudioProcess calls. The encoding is handed to jump3r
 * (de.sciss:jump3r, LAME ported to Java). The raw file is read as AudioProcess writes it:
 * 16-bit signed PCM through DataOutputStream.writeShort, i.e. big-endian.
 */
package com.pocketdigi.utils;

import de.sciss.jump3r.lowlevel.LameEncoder;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.sound.sampled.AudioFormat;

public class FLameUtils {

    private final int numChannels;
    private final int sampleRate;
    private final int bitRate;

    /**
     * 说明:声道数、采样率（Hz）、码率（kbps）
     */
    public FLameUtils(int numChannels, int sampleRate, int bitRate) {
        this.numChannels = numChannels;
        this.sampleRate = sampleRate;
        this.bitRate = bitRate;
    }

    /**
     * 说明:把 raw PCM 文件编码成 MP3 文件，成功返回 true
     */
    public boolean raw2mp3(String rawPath, String mp3Path) {
        AudioFormat source = new AudioFormat(sampleRate, 16, numChannels, true, true);
        LameEncoder encoder = new LameEncoder(source, bitRate,
                numChannels == 1 ? LameEncoder.CHANNEL_MODE_MONO : LameEncoder.CHANNEL_MODE_JOINT_STEREO,
                LameEncoder.QUALITY_MIDDLE, false);
        try (InputStream in = new BufferedInputStream(new FileInputStream(rawPath));
             OutputStream out = new BufferedOutputStream(new FileOutputStream(mp3Path))) {
            byte[] pcm = new byte[encoder.getPCMBufferSize()];
            byte[] mp3 = new byte[encoder.getMP3BufferSize()];
            for (int n; (n = readFully(in, pcm)) > 0; ) {
                out.write(mp3, 0, encoder.encodeBuffer(pcm, 0, n, mp3));
            }
            out.write(mp3, 0, encoder.encodeFinish(mp3));
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            encoder.close();
        }
    }

    private static int readFully(InputStream in, byte[] buffer) throws IOException {
        int total = 0;
        for (int n; total < buffer.length && (n = in.read(buffer, total, buffer.length - total)) > 0; ) {
            total += n;
        }
        // 只编整帧样本（每样本 2 字节）
        return total - total % 2;
    }
}
