/*
 * Maps the nested province, city and district lists of the region file, each level holding a code,
 * a name and its children. toString returns the name at every level, so pickers that print items
 * show names.
 */
package com.tordefen.flowmall.bean;

import java.util.List;

/**
 * The region tree of assets/area.json: {"area": [{code, name, city: [{code, name, district:
 * [{code, name}]}]}]}. Each level is shown in the address picker by its name.
 */
public class Area {

    /**
     * Null when the JSON has no area key.
     */
    private List<AreaBean> area;

    public List<AreaBean> getArea() {
        return area;
    }

    /**
     * Each nested class is static, so Gson can build it without an outer instance.
     */
    public static class AreaBean {

        private String code;
        private String name;
        private List<CityBean> city;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public List<CityBean> getCity() {
            return city;
        }

        @Override
        public String toString() {
            // Picker adapters that rely on toString show the name alone.
            return name;
        }

        public static class CityBean {

            private String code;
            private String name;
            /**
             * Null for a city whose JSON lacks a district list.
             */
            private List<DistrictBean> district;

            public String getCode() {
                return code;
            }

            public String getName() {
                return name;
            }

            public List<DistrictBean> getDistrict() {
                return district;
            }

            @Override
            public String toString() {
                return name;
            }

            public static class DistrictBean {

                private String code;
                private String name;

                public String getCode() {
                    return code;
                }

                public String getName() {
                    return name;
                }

                @Override
                public String toString() {
                    return name;
                }
            }
        }
    }
}
