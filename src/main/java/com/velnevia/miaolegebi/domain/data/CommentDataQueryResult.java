/*
 * Holds the list of comment records returned by a query, on top of the fields shared by every
 * QueryResult.
 */
package com.velnevia.miaolegebi.domain.data;

import java.util.List;

public class CommentDataQueryResult extends QueryResult{
    private List<CommentData> data;

    public void setData(List<CommentData> data) {
        this.data = data;
    }

    public List<CommentData> getData() {
        return data;
    }
}
