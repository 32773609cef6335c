package com.velnevia.miaolegebi.data.sqlite.entity;

import com.orm.dsl.Table;

/**
 * The spelling SqliteOperator and UMetroAndRegionSelector use for BusinessDistrictEntity: the same
 * row of the same table. Sugar's @Table is not inherited, so it is repeated here.
 */
@Table(name = "BusinessDistrict")
public class BusinessDistrictEntiry extends BusinessDistrictEntity {
}
