/*
 * Queries the seniors-card refund by card number and ID number through the Request client, against
 * a ReplacementServer started before each test and closed after it. A card matched with its
 * holder's ID gives that card's QueryBean, while the same ID given with another card makes the
 * call end with an error and no value.
 */
package com.valteren.whpe.seniorscardrefund;

import static org.junit.Assert.assertEquals;

import com.valteren.whpe.seniorscardrefund.bean.QueryBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.ReplacementServer;

/** The seniors-card refund command's query against the replacement server (stubs/server/data/seniors.json). */
@RunWith(RobolectricTestRunner.class)
public class RequestTest {
    private ReplacementServer server;
    private Request request;

    @Before
    public void setUp() throws Exception {
        server = new ReplacementServer();
        request = Request.Companion.getInstance("http://127.0.0.1:8080/GJCard/cardManage/");
    }

    @After
    public void tearDown() {
        server.close();
    }

    @Test
    public void heldCardWithItsIdGivesItsRefundAndAWrongIdTheRefusal() {
        QueryBean refund = request.queryRefundByCard("1000000000000001", "110000199001010000").blockingFirst();
        assertEquals("1000000000000001", refund.getPublishCardNo());
        assertEquals("张三", refund.getName());
        assertEquals(12050, refund.getRefundAmount());

        // The mismatched pair emits no QueryBean; the call ends with an error whose message is
        // "identity check failed".
        request.queryRefundByCard("1000000000000002", "110000199001010000").test().assertNoValues().assertErrorMessage("identity check failed");
    }
}
