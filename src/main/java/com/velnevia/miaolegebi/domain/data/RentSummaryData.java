package com.velnevia.miaolegebi.domain.data;

/**
 * One rent summary of RentSummaryQueryResult. DataMapper does not copy any field into it yet.
 */
public class RentSummaryData {
}
