/*
 * Signs in as a salesman, adds customers by sending the app's own save request, then opens the
 * customer phone book and reads its adapter to check their order. Each entry is turned into its
 * sort letter (followed by its name in the first test), and the whole list is compared to the
 * expected text. settle() runs after the screen starts so that its list is loaded before it is
 * read.
 */
package com.bririvex.yshSalesman.core.activity;

import static org.junit.Assert.assertEquals;

import com.bririvex.yshSalesman.core.bean.Customer;
import com.bririvex.yshSalesman.host.Host;
import com.bririvex.yshSalesman.net.ApiRequests;
import com.bririvex.yshSalesman.net.ServerSetting;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The customer phone book's order: by the pinyin initial of the name, names without a letter initial last. */
@RunWith(RobolectricTestRunner.class)
public class CustomerContactsRulesTest {
    private final Host host = new Host();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void customersAreOrderedByInitialWithNonLettersLast() throws Exception {
        host.launch().run("tap:同意;type:et_username=chenjing;type:et_password=123456;tap:登录");
        // two more customers of chenjing's, saved through the app's own request
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();
        for (String name : new String[]{"8号药房", "爱心药房"}) {
            // Only the name and short name change between the saved customers; every other
            // argument is the same.
            client.newCall(ApiRequests.saveAppCustomer(0, name, name, "李四", "13900000099", 1, "", "", "", "", "", "",
                    "", 1, "", 1, "", 1f, "", 1, 0, "杭州市")).execute().close();
        }
        // The phone book is started from the current activity, and settle() waits for its list
        // before the adapter is read.
        MyCustomerContactsActivity.start(host.current());
        host.settle();

        List<String> names = new ArrayList<>();
        for (Object c : ((MyCustomerContactsActivity) host.current()).adapter.getCustomers()) {
            names.add(((Customer) c).getSortLetters() + " " + ((Customer) c).getCustomerName());
        }
        // Letter initials come first, A to X; the name starting with "8" comes last, even though
        // '8' sorts before 'A' in character order.
        assertEquals(host.screen(), "[A 爱心药房, K 康宁诊所, R 仁和大药房（解放路店）, X 新华医药商店, 8 8号药房]", names.toString());
    }

    @Test
    public void namesWithTheSameNonLetterInitialStandTogether() throws Exception {
        host.launch().run("tap:同意;type:et_username=chenjing;type:et_password=123456;tap:登录");
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ServerSetting()).build();
        for (String name : new String[]{"1号药房", "@药房", "1号药店"}) {
            client.newCall(ApiRequests.saveAppCustomer(0, name, name, "李四", "13900000099", 1, "", "", "", "", "", "",
                    "", 1, "", 1, "", 1f, "", 1, 0, "杭州市")).execute().close();
        }
        MyCustomerContactsActivity.start(host.current());
        host.settle();

        List<String> letters = new ArrayList<>();
        for (Object c : ((MyCustomerContactsActivity) host.current()).adapter.getCustomers()) {
            letters.add(((Customer) c).getSortLetters());
        }
        // The two names starting with "1" end up next to each other although they were saved
        // apart, after all the letter entries and before "@".
        assertEquals(host.screen(), "[K, R, X, 1, 1, @]", letters.toString());
    }
}
