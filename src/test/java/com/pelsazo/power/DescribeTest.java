/*
 * Tests the fault description screens reached from MoneyListActivity for order "1": a text
 * description, then a held voice recording that is encoded to MP3 and played back. The Robolectric
 * microphone is replaced by a source that generates a tone at real-time pace and counts the
 * samples in fed. The MP3's header and size are checked against that count. A second test swaps in
 * a shadow whose recorder setup fails, so no recording is made.
 */
package com.pelsazo.power;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioRecord;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Parcel;
import android.view.MotionEvent;
import android.view.View;

import com.pelsazo.PelsaZoApplication;
import com.pelsazo.host.Host;
import com.pelsazo.module.power.ui.operator.MoneyListActivity;
import com.pelsazo.module.power.ui.user.MainTainDescribeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class DescribeTest {

    private Host host;
    /**
     * Samples handed to the recorder so far; volatile because the source may run on a different
     * thread than the test that reads it.
     */
    private volatile long fed;

    @Before
    public void setUp() throws Exception {
        // The host's microphone: a 440 Hz tone at 8 kHz, delivered in real time.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++, fed++) {
                    // Sample n is 8000·sin(2π·440·n/8000); for n = 5 that is 8000·sin(1.728) ≈
                    // 7901.5, cast to 7901.
                    buffer[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * fed / 8000.0));
                }
                try {
                    // Sleeps size/8000 s, for example 100 ms for 800 samples, so the recording
                    // advances at wall-clock speed.
                    Thread.sleep(size * 1000L / 8000);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag so whoever stops the reading thread still sees
                    // the interrupt.
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        host = new Host().launch(new Intent(RuntimeEnvironment.getApplication(), MoneyListActivity.class)
                .putExtra("ORDER_ID", "1"));
    }

    @After
    public void tearDown() {
        // Removes the tone so later tests get the default audio source.
        ShadowAudioRecord.clearSource();
        host.close();
    }

    @Test
    public void textThenVoiceDescriptionComeBackAndVoicePlays() throws Exception {
        host.tap("故障描述").type("#et_maintain_describe", "发动机启动困难，冒黑烟").tap("提交文字描述");
        assertTrue(host.top() instanceof MoneyListActivity);
        assertTrue(host.screen().contains("发动机启动困难，冒黑烟"));

        host.tap("故障描述").tap("语音描述");
        // A 2.2 s hold shows as 2" on the screen, and the voice description replaces the text one.
        holdRecord(2200);

        assertTrue(host.top() instanceof MoneyListActivity);
        String screen = host.screen();
        assertTrue(screen, screen.contains("2\"") && !screen.contains("发动机启动困难"));
        File[] mp3 = new File(PelsaZoApplication.RECORD_PATH).listFiles((d, name) -> name.endsWith(".mp3"));
        File[] raw = new File(PelsaZoApplication.RECORD_PATH).listFiles((d, name) -> name.endsWith(".raw"));
        assertEquals(1, mp3.length);
        assertEquals("raw file is removed once encoded", 0, raw.length);
        byte[] bytes = Files.readAllBytes(mp3[0].toPath());
        // MPEG audio frame sync (11 set bits), layer III. At 8 kHz and 64 kbps a second of sound
        // is 8000 samples and 8000 bytes, so the whole recording is in the file.
        assertTrue((bytes[0] & 0xff) == 0xff && (bytes[1] & 0xe6) == 0xe2);
        // About 2.2 s at 8000 samples per second is about 17600 samples, so the file must be at
        // least that many bytes and less than 2400 bytes more.
        assertTrue(bytes.length + " bytes for " + fed + " samples", bytes.length >= fed && bytes.length < fed + 2400);

        // Tells ShadowMediaPlayer that this file lasts 2000 ms, so the player can prepare and
        // start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(mp3[0].getPath()),
                new ShadowMediaPlayer.MediaInfo(2000, 0));
        host.tap("#rl_voicepicbottom");
        // mMediaPlayer is private, so reflection is used to check that tapping the voice bar
        // started playback.
        Field player = MoneyListActivity.class.getDeclaredField("mMediaPlayer");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(host.top())).isPlaying());
        assertEquals(View.VISIBLE, host.find("#iv_voice_icon_anim").getVisibility());
    }

    @Test
    @Config(shadows = MicUnavailable.class)
    public void aMicrophoneThatCannotBeOpenedRecordsNothing() throws Exception {
        host.tap("故障描述").tap("语音描述");
        holdRecord(2200);

        assertTrue(host.top() instanceof MainTainDescribeActivity);
        // With the recorder unable to open, the user stays on the describe screen, a toast
        // appears, and RECORD_PATH stays empty.
        assertEquals("录音失败，请检查麦克风", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(PelsaZoApplication.RECORD_PATH).list().length);
    }

    /** Presses the record area for ms as a finger does, through the dialog's window, and lets go. */
    private void holdRecord(long ms) throws Exception {
        View record = host.find("#ll_record");
        int[] at = new int[2];
        record.getLocationInWindow(at);
        // Touches 10 px inside the record area, sent through the root view so the dialog's own
        // window handles it.
        record.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at[0] + 10, at[1] + 10, 0));
        // The real sleep lets the real-time source deliver audio, and idleFor then moves the main
        // looper's clock by the same amount so its timers fire.
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        record.getRootView().dispatchTouchEvent(MotionEvent.obtain(0, ms, MotionEvent.ACTION_UP, at[0] + 10, at[1] + 10, 0));
        // A short idle after release lets the stop and encode steps posted to the main thread run
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        host.settle();
    }

    /** The system's recorder when the microphone is busy or the record permission is missing. */
    @Implements(AudioRecord.class)
    public static class MicUnavailable {
        @Implementation
        protected static int native_get_min_buff_size(int sampleRate, int channelCount, int audioFormat) {
            // Gives a positive buffer size, for example 4000 bytes at 8000 Hz, so AudioRecord
            // construction goes on to native_setup.
            return 2 * sampleRate / 4;
        }

        @Implementation
        protected int native_setup(Object self, Object attributes, int[] sampleRate, int channelMask,
                int channelIndexMask, int audioFormat, int buffSizeInBytes, int[] session, Parcel source,
                long nativeRecord, int maxSharedAudioHistoryMs, int halInputFlags) {
            // Returning AudioRecord.ERROR makes the constructor leave the recorder uninitialized,
            // like a busy microphone or a missing permission.
            return AudioRecord.ERROR;
        }
    }
}
