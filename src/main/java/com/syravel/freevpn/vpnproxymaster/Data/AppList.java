package com.syravel.freevpn.vpnproxymaster.Data;

import java.util.List;

/**
 * The promoted app list, as the API sends it: {"DATA": [{"name", "packageName"}]}.
 */
public class AppList {
    private List<DATum> DATA;

    public List<DATum> getDATA() {
        return DATA;
    }

    public static class DATum {
        private String name;
        private String packageName;

        public String getName() {
            return name;
        }

        public String getPackageName() {
            return packageName;
        }
    }
}
