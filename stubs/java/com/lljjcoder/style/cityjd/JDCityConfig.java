/*
 * Stand-in for com.lljjcoder.style.cityjd.JDCityConfig (citypickerview, which no registry
 * serves). Written from this project's callers: the picker's configuration, i.e. how deep the
 * picking goes (province - city - district), which is the only depth the stand-in picks.
 */
package com.lljjcoder.style.cityjd;

public class JDCityConfig {

    public enum ShowType {
        PRO_CITY_DIS
    }

    public void setShowType(ShowType showType) {
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
