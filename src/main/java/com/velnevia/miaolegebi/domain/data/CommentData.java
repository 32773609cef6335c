package com.velnevia.miaolegebi.domain.data;

/**
 * One comment of CommentDataQueryResult. No caller reads its fields yet.
 */
public class CommentData {
}
