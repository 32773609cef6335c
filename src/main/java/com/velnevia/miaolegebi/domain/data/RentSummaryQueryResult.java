/*
 * Holds rental summary records under a property called dataSet rather than data, unlike the other
 * QueryResult subclasses.
 */
package com.velnevia.miaolegebi.domain.data;

import java.util.List;

public class RentSummaryQueryResult extends QueryResult {
    private List<RentSummaryData> dataSet;

    public List<RentSummaryData> getDataSet() {
        return dataSet;
    }

    public void setDataSet(List<RentSummaryData> dataSet) {
        this.dataSet = dataSet;
    }
}
