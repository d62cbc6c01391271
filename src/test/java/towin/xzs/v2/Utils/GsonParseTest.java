/*
 * Checks GsonParse.parseJson in both forms, by class and by reflected Type: a well-formed reply
 * fills the bean's string, int and list fields, while truncated or empty input comes back as null
 * instead of throwing.
 */
package towin.xzs.v2.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.junit.Test;

import towin.xzs.v2.match_intro.bean.StatusBean;

public class GsonParseTest {

    @Test
    public void serverReplyBecomesBean() {
        StatusBean bean = GsonParse.parseJson(
                "{\"join\":\"1\",\"icon_type\":2,\"opus\":[\"a.jpg\",\"b.jpg\"]}", StatusBean.class);
        assertEquals("1", bean.getJoin());
        assertEquals(2, bean.getIcon_type());
        assertEquals("b.jpg", bean.getOpus().get(1));
    }

    @Test
    public void badReplyGivesNull() {
        assertNull(GsonParse.parseJson("{\"join\":", StatusBean.class));
        // The anonymous TypeToken subclass keeps List's element type past erasure, which the Type
        // overload needs.
        List<String> none = GsonParse.parseJson("", new TypeToken<List<String>>() { }.getType());
        assertNull(none);
        List<String> broken = GsonParse.parseJson("[1,", new TypeToken<List<String>>() { }.getType());
        assertNull(broken);
    }
}
