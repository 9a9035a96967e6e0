/*
 * Checks that a CacheRequest serves only stored answers. It returns nothing before any call,
 * returns the answer once the common service has posted to the same path with the same parameters,
 * and keys its entries by those parameters. The backend is started on the port of the app's API
 * base URL, so the real service reaches it.
 */
package com.ralrivel.http.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.ralrivel.blessonstu.R;
import com.ralrivel.blessonstu.common.ICommonService;
import com.ralrivel.blessonstu.modules.takecourse.vo.OrganizationVo;
import com.ralrivel.http.ApiServiceManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import backend.BackendStandIn;
import okhttp3.HttpUrl;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J40: a CacheRequest miss goes to the backend; the answer is stored and serves the next request. */
@RunWith(RobolectricTestRunner.class)
public class J40CacheRequestTest {

    private static final String PATH = "mobile/salecenter/organizationList.do";
    private BackendStandIn backend;

    @Before
    public void startBackend() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The port is taken from api_base_url, so requests the app builds from that base land on
        // this backend.
        backend = BackendStandIn.start(HttpUrl.get(app.getString(R.string.api_base_url)).port());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void missGoesToBackendThenTheStoredAnswerIsServed() throws Exception {
        Map<String, String> params = Collections.singletonMap("gradeCode", "G1");
        CacheRequest<OrganizationVo> request = new CacheRequest<>(PATH, params, OrganizationVo.class);
        // A null result is a miss: nothing has been stored yet for this path with gradeCode G1.
        assertNull(request.request());

        // The stored answer comes from this service call, not from CacheRequest itself.
        ApiServiceManager.getService(ICommonService.class).post(PATH, params).execute();
        assertEquals(1, backend.hits(PATH));

        CacheRequest.Result<OrganizationVo> cached = request.request();
        assertEquals("示例小学", cached.getResult().getList().get(0).getName());
        // The count is still one, so the cached read made no request of its own.
        assertEquals(1, backend.hits(PATH));

        // other parameters are another entry: still a miss
        Map<String, String> other = new HashMap<>(params);
        other.put("gradeCode", "G2");
        assertNull(new CacheRequest<>(PATH, other, OrganizationVo.class).request());
    }
}
