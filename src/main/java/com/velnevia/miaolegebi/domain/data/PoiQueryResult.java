/*
 * Holds the list of place records returned by a place search, on top of the shared QueryResult
 * fields.
 */
package com.velnevia.miaolegebi.domain.data;

import java.util.List;

public class PoiQueryResult extends QueryResult {
    private List<PoiData> data;

    public List<PoiData> getData() {
        return data;
    }

    public void setData(List<PoiData> data) {
        this.data = data;
    }
}
