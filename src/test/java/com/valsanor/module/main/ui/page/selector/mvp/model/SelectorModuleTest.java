/*
 * Reads the address data that getAddress parses from the app's assets, through a plain
 * Application, and checks one province's city and district nesting by position.
 */
package com.valsanor.module.main.ui.page.selector.mvp.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.valsanor.module.main.bean.Province;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import stub.host.Host;

/** getAddress reads assets/province.json: provinces, their cities, the cities' districts. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SelectorModuleTest {

    @Test
    public void getAddressEmitsTheProvincesWithTheirCitiesAndDistricts() {
        List<List<Province>> emitted = new ArrayList<>();
        // The first emission is collected through subscribe and then waited for, since it may
        // arrive on another thread.
        new SelectorModule(null).getAddress(RuntimeEnvironment.getApplication()).subscribe(emitted::add);
        assertTrue(Host.until(() -> !emitted.isEmpty(), 5000));
        List<Province> provinces = emitted.get(0);
        assertEquals(5, provinces.size());
        // Index 2 is 广东省. Its city at index 1 is 深圳市, and that city's third district is 南山区.
        Province guangdong = provinces.get(2);
        assertEquals("广东省", guangdong.getPickerViewText());
        assertEquals(3, guangdong.getCity().size());
        assertEquals("深圳市", guangdong.getCity().get(1).getName());
        assertEquals("南山区", guangdong.getCity().get(1).getArea().get(2));
    }
}
