/*
 * Reports a click on a list item with its position and view.
 */
package com.velnevia.miaolegebi.presentation.view.listener;

import android.view.View;

public interface UItemClickListener {
    void onClick(int position, View view);
}
