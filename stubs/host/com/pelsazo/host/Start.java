/*
 * The start command's host (see Host): runs the app's launcher under Robolectric with the server
 * stand-in in the same JVM, prints what the screen shows, and takes a person's actions from
 * standard input, one a line:
 *   tap TEXT | tap #id        type FIELD TEXT (FIELD: #id, hint or row label)
 *   item #list N              back            screen            quit
 */
package com.pelsazo.host;

import android.content.Intent;

import com.pelsazo.StaticInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

// A tall screen, so that a whole list and its footer show without scrolling.
@Config(qualifiers = "w360dp-h2400dp")
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void run() throws Exception {
        // The device's location fix, as the location service would report it: Beijing.
        StaticInfo.BDLatitude = 39.9042;
        StaticInfo.BDLongitude = 116.4074;
        Host host = new Host().launch(new Intent().setClassName(RuntimeEnvironment.getApplication(),
                "com.pelsazo.module.main.activity.MainActivity"));
        System.out.println(host.screen());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] w = line.trim().split("\\s+", 3);
            try {
                switch (w[0]) {
                    case "tap":
                        host.tap(line.trim().substring(4).trim());
                        break;
                    case "type":
                        host.type(w[1], w.length > 2 ? w[2] : "");
                        break;
                    case "item":
                        host.item(w[1], Integer.parseInt(w[2]));
                        break;
                    case "back":
                        host.back();
                        break;
                    default:
                        host.settle();
                }
                System.out.println("> " + line.trim());
                System.out.println(host.screen());
            } catch (RuntimeException e) {
                System.out.println("! " + e.getMessage());
            }
        }
        host.close();
    }
}
