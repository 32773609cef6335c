package com.velnevia.miaolegebi.data.webapi.entity;

import java.io.Serializable;

/**
 * One viewing reservation in UserReserveResult's page. No caller reads its fields yet.
 */
public class UserReserve implements Serializable {
}
