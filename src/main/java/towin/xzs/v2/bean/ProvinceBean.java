/*
 * Models a three-level region tree parsed by Gson: a province list, each province with a child
 * list of ChildBeanX, each of those with a child list of ChildBean. Every level carries a region
 * id and name and a getPickerViewText method that returns the name as the label to show. It does
 * not extend Result, so only provinceList is mapped from the root object.
 */
package towin.xzs.v2.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Provinces, cities and areas (assets/province.json) for the region picker.
 */
public class ProvinceBean {
    /**
     * Null when the root has no provinceList key, which leaves nothing to show in the picker.
     */
    @SerializedName("provinceList")
    @Expose
    private List<ProvinceListBean> provinceList;

    public List<ProvinceListBean> getProvinceList() {
        return provinceList;
    }

    public void setProvinceList(List<ProvinceListBean> provinceList) {
        this.provinceList = provinceList;
    }

    public static class ProvinceListBean {
        @SerializedName("region_id")
        @Expose
        private String region_id;
        @SerializedName("region_name")
        @Expose
        private String region_name;
        /**
         * Null for a province whose JSON has no child key; code indexing into children must check
         * for this rather than assume every province has them.
         */
        @SerializedName("child")
        @Expose
        private List<ChildBeanX> child;

        /**
         * Returns region_name as is, so a missing name gives null; the same rule holds at the two
         * lower levels.
         */
        public String getPickerViewText() {
            return region_name;
        }

        public String getRegion_id() {
            return region_id;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public String getRegion_name() {
            return region_name;
        }

        public void setRegion_name(String region_name) {
            this.region_name = region_name;
        }

        public List<ChildBeanX> getChild() {
            return child;
        }

        public void setChild(List<ChildBeanX> child) {
            this.child = child;
        }

        public static class ChildBeanX {
            @SerializedName("region_id")
            @Expose
            private String region_id;
            @SerializedName("region_name")
            @Expose
            private String region_name;
            /**
             * Third level of the tree; the same child key is reused at each level, and the element
             * type comes from the field's declared type.
             */
            @SerializedName("child")
            @Expose
            private List<ChildBean> child;

            public String getPickerViewText() {
                return region_name;
            }

            public String getRegion_id() {
                return region_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public String getRegion_name() {
                return region_name;
            }

            public void setRegion_name(String region_name) {
                this.region_name = region_name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            /**
             * Leaf level: it has no child field, so any deeper child key in the JSON is ignored by
             * Gson.
             */
            public static class ChildBean {
                @SerializedName("region_id")
                @Expose
                private String region_id;
                @SerializedName("region_name")
                @Expose
                private String region_name;

                public String getPickerViewText() {
                    return region_name;
                }

                public String getRegion_id() {
                    return region_id;
                }

                public void setRegion_id(String region_id) {
                    this.region_id = region_id;
                }

                public String getRegion_name() {
                    return region_name;
                }

                public void setRegion_name(String region_name) {
                    this.region_name = region_name;
                }
            }
        }
    }
}
