/*
 * Carries a list of strings as one query value: CSVParams keeps the list and its toString joins
 * the items with commas, which is what a Retrofit @Query parameter would send.
 */
package io.swagger.client;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Query parameters that carry a list in one value.
 */
public class CollectionFormats {

    /**
     * Comma separated values: ["a", "b"] is sent as "a,b".
     */
    public static class CSVParams {

        protected List<String> params;

        public CSVParams(List<String> params) {
            this.params = params;
        }

        public CSVParams(String... params) {
            // Arrays.asList gives a fixed-size list backed by the varargs array, so add or remove
            // on getParams() throws.
            this.params = Arrays.asList(params);
        }

        public List<String> getParams() {
            return params;
        }

        public void setParams(List<String> params) {
            this.params = params;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            // A null list is read as empty, so toString gives "".
            for (String param : params != null ? params : new ArrayList<String>()) {
                // The comma goes only before the second and later items: ["a"] gives "a", and
                // ["a", null] gives "a,null".
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(param);
            }
            return sb.toString();
        }
    }
}
