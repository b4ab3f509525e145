package com.bririvex.yshSalesman.core.activity;

import android.content.Intent;
import com.bririvex.yshSalesman.host.Host;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScratchOpen {
    @Test
    public void open() throws Exception {
        Host host = new Host();
        try {
            host.launch().run("tap:同意;type:et_username=wangqiang;type:et_password=123456;tap:登录");
            Intent intent = new Intent(host.current(), Class.forName("com.bririvex.yshSalesman.core.activity." + System.getProperty("cls")));
            String ex = System.getProperty("extras", "");
            for (String kv : ex.split(",")) {
                if (kv.isEmpty()) continue;
                String[] p = kv.split("=");
                if (p[1].matches("-?\\d+")) intent.putExtra(p[0], Integer.parseInt(p[1])); else intent.putExtra(p[0], p[1]);
            }
            host.current().startActivity(intent);
            host.settle();
            host.run(System.getProperty("steps", ""));
        } finally {
            host.stop();
        }
    }
}
