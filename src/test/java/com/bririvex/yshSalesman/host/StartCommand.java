package com.bririvex.yshSalesman.host;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): `mvn -q test -Dtest=StartCommand -Dsteps="..."` starts the app on the host and
 * performs the steps given, printing each screen. Left out of the plain test run (pom.xml).
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {
    @Test
    public void run() {
        Host host = new Host();
        try {
            host.launch().run(System.getProperty("steps", ""));
        } finally {
            host.stop();
        }
    }
}
